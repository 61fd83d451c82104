package unnamed;

import java.util.Map;

/**
 * The attributes of a type, by the id of their kind.
 */
public final class AttributeSet {
    public static final AttributeRegistry registry = new AttributeRegistry();
    public final Map<Integer, Object> entries;

    public AttributeSet(Map<Integer, Object> entries) {
        this.entries = entries;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }
}

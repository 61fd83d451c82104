/*
 * Gives each attribute class an integer id and builds attribute sets keyed by those ids.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gives each kind of attribute its id.
 */
public final class AttributeRegistry {
    /**
     * Only AnnotationsAttribute is registered, with id 0.
     */
    public final ConcurrentHashMap<Class<?>, Integer> ids = new ConcurrentHashMap<>(Map.of(AnnotationsAttribute.class, 0));

    public static AttributeSet createAttributes(List<?> attributes) {
        HashMap<Integer, Object> entries = new HashMap<>();
        for (Object attribute : attributes) {
            // A class missing from ids yields a null key, and two attributes of one class keep
            // only the last.
            entries.put(AttributeSet.registry.ids.get(attribute.getClass()), attribute);
        }
        return new AttributeSet(entries);
    }
}

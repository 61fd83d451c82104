/*
 * Identifies a component by its qualifier and type; two keys are equal when both classes match,
 * and hashCode uses the same two fields, so keys work in hash maps.
 */
package unnamed;

import java.util.Objects;

/**
 * A component's type with the qualifier annotation it is registered under.
 */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Both fields must be non-null here, since equals is called on them.
        return other instanceof QualifiedKey && qualifier.equals(((QualifiedKey) other).qualifier)
                && type.equals(((QualifiedKey) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}

package unnamed;

/**
 * Something that has a type.
 */
public interface TypedSource {
    TypeRef getType();
}

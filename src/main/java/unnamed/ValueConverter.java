package unnamed;

/**
 * Converts a value into the kind it names.
 */
public interface ValueConverter {
    ReturnKind getReturnType();

    Object convert(Object value);
}

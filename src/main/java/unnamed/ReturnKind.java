package unnamed;

/**
 * The kind of value a ValueConverter gives.
 */
public enum ReturnKind {
    BOOLEAN_ARRAY,
    INT_ARRAY,
    STRING
}

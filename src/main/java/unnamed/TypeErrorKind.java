/*
 * Kinds of type errors; a recursive alias is the only one listed.
 */
package unnamed;

public enum TypeErrorKind {
    RECURSIVE_TYPE_ALIAS
}

/*
 * The three overflow modes that ViewHelper parses strings into.
 */
package unnamed;

public enum OverflowMode {
    VISIBLE,
    SCROLL,
    HIDDEN
}

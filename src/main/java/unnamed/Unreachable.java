/*
 * Throws IllegalStateException when a dispatch on a value finds no matching branch.
 */
package unnamed;

public final class Unreachable {
    public static void noWhenBranchMatched() {
        throw new IllegalStateException("No branch matched the value");
    }
}

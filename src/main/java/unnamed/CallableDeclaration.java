/*
 * An empty class that marks a callable declaration; it holds no state.
 */
package unnamed;

public final class CallableDeclaration {
}

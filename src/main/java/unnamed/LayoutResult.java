/*
 * An empty class with no members; it carries no data.
 */
package unnamed;

public class LayoutResult {
}

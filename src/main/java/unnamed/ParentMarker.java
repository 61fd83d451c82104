package unnamed;

/**
 * Marks a parent whose child layouts count as hit even when they have no background.
 */
public interface ParentMarker {
}

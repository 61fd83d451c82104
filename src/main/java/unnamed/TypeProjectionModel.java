package unnamed;

/**
 * A type argument: a type with its projection kind, or a star.
 */
public interface TypeProjectionModel {
    boolean isStarProjection();

    TypeRef getType();

    ProjectionVariance getProjectionKind();
}

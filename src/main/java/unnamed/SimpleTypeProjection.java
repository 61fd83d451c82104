/*
 * A type argument that is never a star; it returns the type and variance it was built with.
 */
package unnamed;

public final class SimpleTypeProjection implements TypeProjectionModel {
    private final TypeRef type;
    private final ProjectionVariance variance;

    public SimpleTypeProjection(TypeRef type, ProjectionVariance variance) {
        this.type = type;
        this.variance = variance;
    }

    @Override
    public boolean isStarProjection() {
        // Always false; star arguments come from TypeUtilities.makeStarProjection instead.
        return false;
    }

    @Override
    public TypeRef getType() {
        return type;
    }

    @Override
    public ProjectionVariance getProjectionKind() {
        return variance;
    }
}

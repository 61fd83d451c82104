/*
 * A type parameter that holds only its declared variance.
 */
package unnamed;

public final class TypeParameterModel implements ClassifierModel {
    private final ProjectionVariance variance;

    /**
     * variance is the one declared at the parameter.
     */
    public TypeParameterModel(ProjectionVariance variance) {
        this.variance = variance;
    }

    public ProjectionVariance getVariance() {
        return variance;
    }

    /**
     * Returns itself, since this model keeps no separate original parameter.
     */
    public TypeParameterModel getOriginal() {
        return this;
    }
}

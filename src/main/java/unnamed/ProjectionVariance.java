/*
 * Projection kinds; only IN_VARIANCE has allowsOutPosition false, the other two true.
 */
package unnamed;

public enum ProjectionVariance {
    INVARIANT(true),
    IN_VARIANCE(false),
    OUT_VARIANCE(true);

    public final boolean allowsOutPosition;

    ProjectionVariance(boolean allowsOutPosition) {
        this.allowsOutPosition = allowsOutPosition;
    }
}

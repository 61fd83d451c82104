/*
 * Immutable pair of a flexibility kind and a raw flag; withFlexibility returns a new copy that
 * changes only the flexibility.
 */
package unnamed;

public final class ErasureAttributes {
    public final FlexibilityKind flexibility;
    public final boolean isRaw;

    public ErasureAttributes(FlexibilityKind flexibility, boolean isRaw) {
        this.flexibility = flexibility;
        this.isRaw = isRaw;
    }

    public ErasureAttributes withFlexibility(FlexibilityKind flexibility) {
        return new ErasureAttributes(flexibility, isRaw);
    }
}

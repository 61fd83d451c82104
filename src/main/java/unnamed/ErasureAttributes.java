package unnamed;

public final class ErasureAttributes {
    public final FlexibilityKind flexibility;
    public final boolean isRaw;

    public ErasureAttributes(FlexibilityKind flexibility, boolean isRaw) {
        this.flexibility = flexibility;
        this.isRaw = isRaw;
    }

    /**
     * A copy that takes each given value whose bit in mask is clear, and the original's where it
     * is set: bit 1 flexibility, bit 2 isRaw. a and b (bits 3 and 4) stand for values this model
     * doesn't hold.
     */
    public static ErasureAttributes copyDefault(ErasureAttributes original, FlexibilityKind flexibility, boolean isRaw, Object a, Object b, int mask) {
        return new ErasureAttributes((mask & 2) == 0 ? flexibility : original.flexibility, (mask & 4) == 0 ? isRaw : original.isRaw);
    }
}

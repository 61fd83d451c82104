package unnamed;

import android.graphics.Matrix;

/**
 * Scratch values shared by the hit-testing helpers, so calls must not overlap.
 */
public final class PointCache {
    public static final float[] coordinates = new float[2];
    public static final Matrix inverseMatrix = new Matrix();
}

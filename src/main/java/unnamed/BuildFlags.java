/*
 * Holds a flag value that is nonzero only on SDK level 31 and above.
 */
package unnamed;

import android.os.Build;

public abstract class BuildFlags {
    public static final int MUTABLE_PENDING_FLAG;

    static {
        MUTABLE_PENDING_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}

package unnamed;

import android.app.Activity;

/**
 * Hears when scrolling reaches a limit.
 */
public interface ScrollListener {
    void onScrollLimit(int i, int i1, int i2, boolean z);

    float getDensity(Activity activity);
}

/*
 * Maps a layout input and a safe-area rectangle to a layout result.
 */
package unnamed;

import android.graphics.Rect;

public interface LayoutResolver {
    LayoutResult resolveLayout(LayoutInput input, Rect safeArea);
}

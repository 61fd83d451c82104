package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * A gesture node on a view. ids holds its pointer slots, -1 where it tracks no pointer;
 * overlapIds the ids of the nodes it may run at the same time as.
 */
public class ViewNode {
    public final int id;
    public final View view;
    public int[] ids;
    public int[] overlapIds = new int[0];
    public boolean isFixed;
    public int nodeType;
    public IdMap idMap;

    public ViewNode(int id, View view, int... ids) {
        this.id = id;
        this.view = view;
        this.ids = ids;
    }

    /**
     * Nodes are numbered in the order they are made.
     */
    public boolean isBefore(ViewNode other) {
        return id < other.id;
    }

    public boolean overlaps(ViewNode other) {
        for (int overlapId : overlapIds) {
            if (overlapId == other.id) {
                return true;
            }
        }
        return false;
    }

    public boolean isChildOf(ViewNode other) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == other.view) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Robolectric tests of gesture-node rules: when one node is cancelled by or waits for another,
 * whether a point hits a view, and how a point maps into a child's coordinates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static class MarkerLayout extends FrameLayout implements ParentMarker {
        MarkerLayout(Context context) {
            super(context);
        }
    }

    @Test
    public void cancelsOnASharedPointerUnlessOverlappingOrOrdered() {
        // a and b both hold pointer 5; c shares no pointer with a, and -1 marks a slot with no
        // pointer.
        ViewNode a = new ViewNode(1, null, 5, -1);
        ViewNode b = new ViewNode(2, null, 5, -1);
        ViewNode c = new ViewNode(3, null, -1, 7);
        assertTrue(ViewHelper.shouldBeCancelledBy(a, b));
        assertFalse(ViewHelper.shouldBeCancelledBy(a, c));
        // A node is never cancelled by itself.
        assertFalse(ViewHelper.shouldBeCancelledBy(a, a));

        // An overlap listed on either side prevents cancellation.
        a.overlapIds = new int[] {2};
        assertFalse(ViewHelper.shouldBeCancelledBy(a, b));
        a.overlapIds = new int[0];
        b.overlapIds = new int[] {1};
        assertFalse(ViewHelper.shouldBeCancelledBy(a, b));
        b.overlapIds = new int[0];

        // With a fixed and b of node type 4, cancellation holds in one direction only.
        a.isFixed = true;
        b.nodeType = 4;
        assertTrue(ViewHelper.shouldBeCancelledBy(a, b));
        assertFalse(ViewHelper.shouldBeCancelledBy(b, a));
    }

    @Test
    public void waitsForListedNodesAndChildren() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        ViewNode a = new ViewNode(1, parent);
        ViewNode b = new ViewNode(2, child);
        ViewNode c = new ViewNode(3, new View(context));
        // A node on a parent view waits for a node on its child view, not the reverse, and does
        // not wait for a node on an unrelated view.
        assertTrue(ViewHelper.shouldWaitFor(a, b));
        assertFalse(ViewHelper.shouldWaitFor(b, a));
        assertFalse(ViewHelper.shouldWaitFor(a, c));

        // Listing c's id 3 under a's id 1 in a's idMap makes a wait for c; a still never waits for
        // itself.
        a.idMap = new IdMap();
        a.idMap.map.put(1, new int[] {3});
        assertTrue(ViewHelper.shouldWaitFor(a, c));
        assertFalse(ViewHelper.shouldWaitFor(a, a));
    }

    @Test
    public void hitsInsideBoundsAndLayoutsOnlyWhenMarkedOrPainted() {
        View view = new View(context);
        view.layout(0, 0, 100, 50);
        // The right and bottom edges count as inside: (100, 50) hits, while one pixel past the
        // right or the left edge misses.
        assertTrue(ViewHelper.isViewHit(view, new float[] {100, 50}));
        assertFalse(ViewHelper.isViewHit(view, new float[] {101, 0}));
        assertFalse(ViewHelper.isViewHit(view, new float[] {-1, 0}));

        FrameLayout layout = new FrameLayout(context);
        layout.layout(0, 0, 100, 50);
        new FrameLayout(context).addView(layout);
        // A layout with no background misses until it is painted, or when its parent implements
        // ParentMarker.
        assertFalse(ViewHelper.isViewHit(layout, new float[] {10, 10}));
        layout.setBackgroundColor(0xFF00FF00);
        assertTrue(ViewHelper.isViewHit(layout, new float[] {10, 10}));

        FrameLayout marked = new FrameLayout(context);
        marked.layout(0, 0, 100, 50);
        new MarkerLayout(context).addView(marked);
        assertTrue(ViewHelper.isViewHit(marked, new float[] {10, 10}));
    }

    @Test
    public void transformsPointIntoChild() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        parent.scrollTo(10, 5);
        child.layout(20, 30, 120, 130);
        PointF out = new PointF();
        ViewHelper.transformPointToChildCoords(50, 50, parent, child, out);
        // Trace: x is 50 plus scrollX 10 minus left 20, giving 40; y is 50 plus scrollY 5 minus
        // top 30, giving 25.
        assertEquals(new PointF(40, 25), out);

        child.setPivotX(0);
        child.setPivotY(0);
        child.setScaleX(2);
        child.setScaleY(2);
        ViewHelper.transformPointToChildCoords(50, 50, parent, child, out);
        // Scaling by 2 about the origin halves the point in child space: 40 / 2 = 20 and 25 / 2 =
        // 12.5.
        assertEquals(new PointF(20, 12.5f), out);
    }
}

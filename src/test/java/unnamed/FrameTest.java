/*
 * Robolectric tests of the view helpers: the mutable pending-intent flag, focus forwarding in
 * FocusOwner, case-insensitive overflow parsing, building signatures and qualified names, the
 * descriptor null check, and converting values by return kind.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.view.View;

import com.facebook.react.bridge.WritableArray;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @Test
    public void mutablePendingFlagIsThePlatformFlag() {
        assertEquals(PendingIntent.FLAG_MUTABLE, BuildFlags.MUTABLE_PENDING_FLAG);
        // Checks the raw value too, so a change on either the platform side or the BuildFlags side
        // is caught.
        assertEquals(33554432, BuildFlags.MUTABLE_PENDING_FLAG);
    }

    @Test
    public void childFocusReachesOwnerListener() {
        FocusOwner owner = new FocusOwner(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        child.setFocusableInTouchMode(true);
        owner.addView(child);
        // Focus is taken before the listener is set, so the first event heard is the clear below.
        assertTrue(child.requestFocus());

        List<Object> heard = new ArrayList<>();
        owner.setOnFocusChangeListener((view, hasFocus) -> {
            heard.add(view);
            heard.add(hasFocus);
        });
        child.clearFocus();
        assertTrue(child.requestFocus());
        // The child's loss and its gain both arrive with the owner as the view, through the
        // listener FocusOwner gives each added child.
        assertEquals(List.of(owner, false, owner, true), heard);

        // Once the owner's listener is cleared, further child focus changes add nothing to heard.
        owner.setOnFocusChangeListener(null);
        child.clearFocus();
        assertEquals(4, heard.size());
    }

    @Test
    public void parsesOverflowWhateverTheCase() {
        OverflowMode fallback = OverflowMode.SCROLL;
        // Mixed, upper and lower case all parse; null or an unknown word gives back the very
        // fallback instance.
        assertEquals(OverflowMode.HIDDEN, ViewHelper.parseOverflow("Hidden", OverflowMode.VISIBLE));
        assertEquals(OverflowMode.SCROLL, ViewHelper.parseOverflow("SCROLL", OverflowMode.VISIBLE));
        assertEquals(OverflowMode.VISIBLE, ViewHelper.parseOverflow("visible", OverflowMode.HIDDEN));
        assertSame(fallback, ViewHelper.parseOverflow(null, fallback));
        assertSame(fallback, ViewHelper.parseOverflow("auto", fallback));
        // parseOverflowOrVisible yields VISIBLE for a null first value, even with clip given
        // second.
        assertEquals(OverflowMode.VISIBLE, ViewHelper.parseOverflowOrVisible(null, "clip"));
    }

    @Test
    public void buildsSignaturesAndNames() {
        // Each descriptor becomes one constructor signature returning V, in argument order; no
        // descriptors give an empty array.
        assertArrayEquals(new String[] {"<init>(I)V", "<init>(Ljava/lang/String;)V"},
                ViewHelper.constructorSignatures("I", "Ljava/lang/String;"));
        assertEquals(0, ViewHelper.constructorSignatures().length);
        // Names are prefixed with the class, keep first-seen order and drop the repeated b.
        assertEquals(List.of("A.b", "A.a"), new ArrayList<>(ViewHelper.qualifiedNames("A", "b", "a", "b")));
        // javaLang and javaUtil prefix the package path in slash form.
        assertEquals(List.of("java/lang/String.length"), new ArrayList<>(ViewHelper.javaLang("String", "length")));
        assertEquals(List.of("java/util/List.size"), new ArrayList<>(ViewHelper.javaUtil("List", "size")));
    }

    @Test
    public void reportCannotInferVisibilityNeedsDescriptor() {
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> ViewHelper.INSTANCE_MODE_2.reportCannotInferVisibility(null));
        // The message names the null parameter; a real descriptor is accepted without throwing.
        assertTrue(error.getMessage().contains("'descriptor'"));
        ViewHelper.INSTANCE_MODE_2.reportCannotInferVisibility(new CallableDeclaration());
    }

    @Test
    public void convertsByMode() throws Exception {
        // Arrays become WritableArray values with their elements in the same order.
        WritableArray booleans = (WritableArray) ViewHelper.BOOLEAN_ARRAY_CONVERTER.convert(new boolean[] {true, false});
        assertEquals(List.of(true, false), booleans.toArrayList());
        assertEquals(ReturnKind.BOOLEAN_ARRAY, ViewHelper.BOOLEAN_ARRAY_CONVERTER.getReturnType());
        WritableArray ints = (WritableArray) ViewHelper.INT_ARRAY_CONVERTER.convert(new int[] {3, 1});
        assertEquals(List.of(3, 1), ints.toArrayList());
        assertEquals(ReturnKind.INT_ARRAY, ViewHelper.INT_ARRAY_CONVERTER.getReturnType());

        ViewHelper owned = new ViewHelper(new Owner());
        // A URL converts to its string form; null converts to null for both converter kinds.
        assertEquals("https://example.com/a", owned.convert(new URL("https://example.com/a")));
        assertEquals(ReturnKind.STRING, owned.getReturnType());
        assertNull(owned.convert(null));
        assertNull(ViewHelper.BOOLEAN_ARRAY_CONVERTER.convert(null));
    }
}

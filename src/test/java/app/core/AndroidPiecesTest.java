/*
 * Robolectric tests for several Android-facing classes. They cover CoordinatorLayoutParams reading
 * layout attributes and building a behavior by class name, its blocking flags, SavedSelectionState
 * parceling, MemoizingSupplier's retry-then-cache rule, and the executor that
 * ConstraintsCmdContext takes from its runtime. The params helper builds a fixed 10px by 20px
 * attribute set with an optional behavior name, so each case varies only that name. Probe records
 * both the context it was constructed with and the params it was attached to, which lets tests
 * check both steps of behavior creation.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.WidgetBehavior;
import com.zaldetra.iptv.AppBehavior;
import com.zaldetra.iptv.R;
import java.util.Map;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    public static class Probe extends Behavior {
        public Context context;
        public CoordinatorLayoutParams attached;

        public Probe(Context c, AttributeSet a) {
            context = c;
        }

        /**
         * CoordinatorLayoutParams calls attach with itself after constructing the behavior, which
         * the assertSame checks below confirm.
         */
        @Override
        public void attach(CoordinatorLayoutParams p) {
            attached = p;
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    private CoordinatorLayoutParams params(String behavior) {
        Robolectric.AttributeSetBuilder b = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px")
                .addAttribute(android.R.attr.layout_height, "20px");
        if (behavior != null) b.addAttribute(R.attr.layout_behavior, behavior);
        return new CoordinatorLayoutParams(ctx, b.build());
    }

    @Test
    public void layoutParamsReadAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px")
                .addAttribute(android.R.attr.layout_height, "20px")
                .addAttribute(android.R.attr.layout_gravity, "center")
                .addAttribute(R.attr.layout_anchor, "@android:id/text1")
                .addAttribute(R.attr.layout_keyline, "3")
                .addAttribute(R.attr.layout_anchorGravity, "48")
                .addAttribute(R.attr.layout_dodgeInsetEdges, "5")
                .addAttribute(R.attr.layout_insetEdge, "7")
                .addAttribute(R.attr.layout_behavior, ".AppBehavior")
                .build();
        CoordinatorLayoutParams p = new CoordinatorLayoutParams(ctx, attrs);
        // "center" parses to the combined gravity value 17. The keyline, anchor gravity and inset
        // values are given as plain integers and come back unchanged.
        assertEquals(17, p.gravity);
        assertEquals(android.R.id.text1, p.anchorId);
        assertEquals(3, p.keyline);
        assertEquals(48, p.anchorGravity);
        assertEquals(5, p.dodgeInsetEdges);
        assertEquals(7, p.insetEdge);
        assertTrue(p.hasBehaviorClass);
        // The leading dot in ".AppBehavior" is resolved against the application package. Both
        // casts succeed on the same object, so AppBehavior extends Probe.
        assertSame(p, ((AppBehavior) p.behavior).attached);
        assertSame(ctx, ((Probe) p.behavior).context);
    }

    @Test
    public void behaviorNamesResolveAndFailures() {
        // A bare name with no dot resolves inside CoordinatorLayout's own package.
        assertTrue(params("WidgetBehavior").behavior instanceof WidgetBehavior);
        String full = Probe.class.getName();
        CoordinatorLayoutParams p = params(full);
        assertEquals(Probe.class, p.behavior.getClass());
        assertSame(p, ((Probe) p.behavior).attached);
        // Resolved constructors are cached under their fully qualified names. Both the full Probe
        // name and the expanded bare name therefore appear as keys.
        Map kept = (Map) CoordinatorLayout.CONSTRUCTORS.get();
        assertTrue(kept.containsKey(full));
        assertTrue(kept.containsKey("androidx.coordinatorlayout.widget.WidgetBehavior"));
        assertNull(params("").behavior);
        // With no behavior attribute at all, no behavior class is recorded.
        assertFalse(params(null).hasBehaviorClass);
        // A relative name that matches no class fails with a RuntimeException, and its message
        // carries the fully expanded class name.
        try {
            params(".Missing");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Could not inflate Behavior subclass com.zaldetra.iptv.Missing", e.getMessage());
        }
    }

    @Test
    public void blockingDirection() {
        // touchBlocked answers only for direction 0 and nestedScrollBlocked only for direction 1.
        // Direction 2 is blocked by neither flag.
        CoordinatorLayoutParams p = new CoordinatorLayoutParams();
        p.touchBlocked = true;
        assertTrue(p.isBlockingDirection(0));
        assertFalse(p.isBlockingDirection(1));
        assertFalse(p.isBlockingDirection(2));
        p.touchBlocked = false;
        p.nestedScrollBlocked = true;
        assertFalse(p.isBlockingDirection(0));
        assertTrue(p.isBlockingDirection(1));
        assertFalse(p.isBlockingDirection(2));
    }

    @Test
    public void savedSelectionStateRoundTrip() {
        SavedSelectionState s = new SavedSelectionState(AbsSavedState.EMPTY_STATE);
        s.selectedIndex = 4;
        s.selected = true;
        Parcel p = Parcel.obtain();
        // The state is written twice, once alone and once inside a typed array. After rewinding to
        // position 0, it must be read back in that same order.
        p.writeParcelable(s, 0);
        p.writeTypedArray(new SavedSelectionState[] {s}, 0);
        p.setDataPosition(0);
        SavedSelectionState r = p.readParcelable(getClass().getClassLoader());
        SavedSelectionState[] a = p.createTypedArray(SavedSelectionState.CREATOR);
        assertEquals(4, r.selectedIndex);
        assertTrue(r.selected);
        // The super state comes back as the same EMPTY_STATE instance, not as an equal copy.
        assertSame(AbsSavedState.EMPTY_STATE, r.getSuperState());
        assertEquals(4, a[0].selectedIndex);
        p.recycle();
    }

    @Test
    public void memoizingSupplierRetriesThenCaches() {
        int[] calls = {0};
        Supplier d = () -> {
            // Only the first call throws; every later call returns "v". The counter therefore
            // shows how many times the delegate actually ran.
            if (calls[0]++ == 0) throw new IllegalStateException("first");
            return "v";
        };
        MemoizingSupplier m = new MemoizingSupplier(d);
        assertEquals("Suppliers.memoize(" + d + ")", m.toString());
        // The failed call caches nothing. The second call runs the delegate again, and the third
        // is served from the cache, leaving the count at 2.
        assertThrows(IllegalStateException.class, m::get);
        assertEquals("v", m.get());
        assertEquals("v", m.get());
        assertEquals(2, calls[0]);
        // After a success, toString reports the cached value instead of the delegate.
        assertEquals("Suppliers.memoize(<supplier that returned v>)", m.toString());
    }

    @Test
    public void constraintsContextUsesRuntimeExecutor() {
        // A direct executor identifies the instance, so the assertion can check that exactly this
        // executor was handed down.
        Executor e = Runnable::run;
        ConstraintsCmdContext c = new ConstraintsCmdContext(ctx, null, 3, new AppComponents(new AppRuntime(e)));
        // The controller's executor is the very one given to AppRuntime inside AppComponents.
        assertSame(e, c.constraintsController.executor);
        assertEquals(3, c.startId);
    }
}

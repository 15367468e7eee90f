/*
 * A Probe subclass placed in CoordinatorLayout's own package, so that the bare behavior name
 * "WidgetBehavior" resolves to it in tests.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WidgetBehavior extends app.core.AndroidPiecesTest.Probe {
    public WidgetBehavior(Context c, AttributeSet a) {
        super(c, a);
    }
}

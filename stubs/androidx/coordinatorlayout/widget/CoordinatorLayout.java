// Stand-in: the served library keeps these members package-private.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike AndroidX's CoordinatorLayout, which extends ViewGroup, this stub extends nothing and
 * declares no constructors or layout behaviour.
 */
public class CoordinatorLayout {
    public static final ThreadLocal CONSTRUCTORS = new ThreadLocal();
    public static final String WIDGET_PACKAGE_NAME = "androidx.coordinatorlayout.widget";
    public static final Class[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};
}

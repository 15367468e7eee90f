/*
 * Layout params for children of a CoordinatorLayout that add anchor, gravity, keyline, inset-edge,
 * dodge and behavior settings to margins. The XML constructor reads these from styled attributes.
 * When a behavior class name is given, it resolves the full name, reuses or reflectively looks up
 * a matching constructor cached in CoordinatorLayout.CONSTRUCTORS, creates the behavior and
 * attaches it. The three copying constructors take only the base size and margin values and start
 * the coordinator fields at their defaults.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int offsetX;
    public int offsetY;
    public View anchorView;
    public View anchorChild;
    public boolean touchBlocked;
    public boolean nestedScrollBlocked;
    public boolean hasBehaviorClass = false;
    public int gravity;
    public int keyline;
    public int insetEdge;
    public int anchorId;
    public int dodgeInsetEdges;
    public int anchorGravity;
    /**
     * Allocated in every constructor and never reassigned, so it works as scratch space owned by
     * these params.
     */
    public final Rect tempRect;
    public Behavior behavior;

    public CoordinatorLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        // Defaults are no gravity, keyline 0, inset edge -1, no anchor (View.NO_ID) and no dodge
        // edges or anchor gravity.
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = View.NO_ID;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
    }

    /**
     * Direction 0 reports the touch block and 1 the nested-scroll block; any other value, for
     * example 2, returns false.
     */
    public final boolean isBlockingDirection(int direction) {
        if (direction == 0) return this.touchBlocked;
        if (direction != 1) return false;
        return this.nestedScrollBlocked;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = View.NO_ID;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
        // Indices are positions in Attrs.layoutParams: 0 gravity, 1 anchor, 2 keyline, 3 behavior,
        // 4 anchor gravity, 5 dodge edges, 6 inset edge. Each default matches the field default,
        // so a missing attribute leaves that field unchanged.
        TypedArray a = context.obtainStyledAttributes(attrs, Attrs.layoutParams);
        this.gravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, View.NO_ID);
        this.keyline = a.getInteger(2, 0);
        this.insetEdge = a.getInteger(6, -1);
        this.dodgeInsetEdges = a.getInt(5, 0);
        this.anchorGravity = a.getInt(4, 0);
        // A behavior attribute that is present but empty leaves behavior null instead of failing.
        this.hasBehaviorClass = a.hasValue(3);
        if (this.hasBehaviorClass) {
            String className = a.getString(3);
            if (TextUtils.isEmpty(className)) {
                this.behavior = null;
            } else {
                // A leading dot is prefixed with the package name, so ".Foo" in package a.b
                // becomes "a.b.Foo". A name without a dot gets the widget package as prefix when
                // that is non-empty.
                String fullClassName = className.startsWith(".") ? context.getPackageName() + className : (className.indexOf('.') >= 0 || TextUtils.isEmpty(CoordinatorLayout.WIDGET_PACKAGE_NAME)) ? className : CoordinatorLayout.WIDGET_PACKAGE_NAME + '.' + className;
                try {
                    // Constructors are cached by full class name, so each class is resolved by
                    // reflection once per map; the map is created on first use.
                    Map constructors = (Map) CoordinatorLayout.CONSTRUCTORS.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        CoordinatorLayout.CONSTRUCTORS.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(fullClassName);
                    if (constructor == null) {
                        // The class is loaded without being initialized. The constructor must take
                        // the parameter types in CONSTRUCTOR_PARAMS, because newInstance passes
                        // context and attrs.
                        constructor = Class.forName(fullClassName, false, context.getClassLoader()).getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(fullClassName, constructor);
                    }
                    this.behavior = (Behavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    throw new RuntimeException("Could not inflate Behavior subclass " + fullClassName, e);
                }
            }
        }
        // Recycled only after every read, including the class name.
        a.recycle();
        Behavior b = this.behavior;
        if (b != null) {
            // Attachment happens last, after every field has been set from the attributes.
            b.attach(this);
        }
    }

    /**
     * Only the margin and size values of p are taken; its anchor, gravity and behavior fields are
     * reset to defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = View.NO_ID;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = View.NO_ID;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
    }

    /**
     * Plain layout params supply only width and height, so all margins start at zero.
     */
    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = View.NO_ID;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
    }
}

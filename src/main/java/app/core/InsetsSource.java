/*
 * Edge insets by density; left and right also take the layout direction, and top and bottom don't.
 */
package app.core;

public interface InsetsSource {
    int left(DisplayDensity density, Direction direction);

    int top(DisplayDensity density);

    int right(DisplayDensity density, Direction direction);

    int bottom(DisplayDensity density);
}

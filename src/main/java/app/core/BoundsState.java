/*
 * Holds a Bounds value in state created by RoomFactory.stateOf and exposes its four edges as
 * InsetsSource insets. Each edge method reads the current state value and ignores density and
 * direction, so a value passed to setBounds is returned by every later read.
 */
package app.core;

public final class BoundsState implements InsetsSource {
    public final String name;
    public final MutableStateRef boundsState;

    public BoundsState(Bounds initialBounds, String name) {
        this.name = name;
        this.boundsState = RoomFactory.stateOf(initialBounds, EqualityPolicy.INSTANCE);
    }

    public final Bounds getBounds() {
        return (Bounds) this.boundsState.getValue();
    }

    @Override
    public int left(DisplayDensity density, Direction direction) {
        return getBounds().left;
    }

    @Override
    public int right(DisplayDensity density, Direction direction) {
        return getBounds().right;
    }

    @Override
    public int bottom(DisplayDensity density) {
        return getBounds().bottom;
    }

    @Override
    public int top(DisplayDensity density) {
        return getBounds().top;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoundsState)) return false;

        // Two instances with different names are equal when their current bounds match.
        return KotlinChecks.areEqual(getBounds(), ((BoundsState) other).getBounds());
    }

    @Override
    public int hashCode() {
        // Hashes only the name, which never changes, so the hash stays the same across setBounds
        // calls.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name + "(left=" + getBounds().left + ", top=" + getBounds().top +
                ", right=" + getBounds().right + ", bottom=" + getBounds().bottom + ')';
    }

    public final void setBounds(Bounds value) {
        boundsState.setValue(value);
    }
}

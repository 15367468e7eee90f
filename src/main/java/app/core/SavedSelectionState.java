/*
 * Adds an index and a flag to the saved state, written to the parcel after the superclass data and
 * read back in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved-state holder for a selected index and a selection flag. */
public final class SavedSelectionState extends SavedStateBase {
    public static final Parcelable.Creator<SavedSelectionState> CREATOR =
            new ParcelCreator(10);
    public int selectedIndex;
    public boolean selected;

    public SavedSelectionState(Parcel source, ClassLoader loader) {
        super(source, loader);
        selectedIndex = source.readInt();
        // The flag is stored as an int, 1 for true and 0 for false; any nonzero value reads as
        // true.
        selected = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selectedIndex);
        dest.writeInt(selected ? 1 : 0);
    }

    /**
     * Starts with selectedIndex 0 and selected false until they are set.
     */
    public SavedSelectionState(Parcelable superState) {
        super(superState);
    }
}

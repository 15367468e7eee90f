/*
 * Recreates SavedSelectionState from a parcel. The form that takes a loader passes its class
 * loader through, and the other form passes null. newArray sizes the typed array.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator<SavedSelectionState> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedSelectionState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedSelectionState(source, loader);
    }

    @Override
    public SavedSelectionState createFromParcel(Parcel source) {
        return new SavedSelectionState(source, null);
    }

    @Override
    public SavedSelectionState[] newArray(int size) {
        return new SavedSelectionState[size];
    }
}

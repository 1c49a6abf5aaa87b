/*
 * Parcelable creator that rebuilds a SlidingPanel.SavedState from a Parcel and allocates typed
 * arrays of that state.
 */
package com.mivorio.dev532368.app502974;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}

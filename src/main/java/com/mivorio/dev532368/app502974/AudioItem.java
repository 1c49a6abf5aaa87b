package com.mivorio.dev532368.app502974;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable item made by AudioItemCreator; it carries no fields of its own.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so AudioItemCreator gets nothing back from the parcel.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}

package com.mivorio.dev532368.app502974;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator class for AudioItem objects used in Parcelable operations.
 * This class provides methods to create AudioItem instances,
 * either as single items or arrays.
 */
final class AudioItemCreator implements Parcelable.Creator {
    /**
     * Creates a new AudioItem; the parcel's contents are not read here.
     * 
     * @param parcel The parcel passed in for deserialization
     * @return A new AudioItem instance
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The parcel is not read, so every unparcelled AudioItem gets only its defaults.
        return new AudioItem();
    }

    /**
     * Creates a new array of AudioItems with the specified size.
     * 
     * @param size The size of the array to create
     * @return A new array of AudioItems
     */
    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}

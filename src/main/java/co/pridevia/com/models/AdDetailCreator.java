/*
 * Rebuilds AdDetail objects from a Parcel through AdDetail's Parcel constructor and allocates
 * AdDetail arrays of the requested size for Android's Parcelable machinery.
 */
package co.pridevia.com.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AdDetailCreator implements Parcelable.Creator<AdDetail> {
    @Override
    public AdDetail createFromParcel(Parcel in) {
        return new AdDetail(in);
    }

    @Override
    public AdDetail[] newArray(int size) {
        return new AdDetail[size];
    }
}

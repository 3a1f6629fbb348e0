/*
 * Holds a record id, image string, title and category id, and implements Parcelable so instances
 * can be written to and rebuilt from an Android Parcel. The write and read sides must list the
 * fields in the same order.
 */
package com.pridevia.news.data.model

import android.os.Parcel
import android.os.Parcelable

data class SliderModel(val record_id: Int, val img: String, val title: String, val category_id: Int) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel writes them; a null string read here throws
     * because of !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(record_id)
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeInt(category_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serves as the CREATOR field that Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SliderModel> {
        override fun createFromParcel(parcel: Parcel): SliderModel {
            return SliderModel(parcel)
        }

        override fun newArray(size: Int): Array<SliderModel?> {
            return arrayOfNulls(size)
        }
    }
}

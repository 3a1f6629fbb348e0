/*
 * Makes a category model Parcelable by hand. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Each
 * nullable boolean is written as a presence int, followed by its value only when it is present.
 */
package com.pridevia.news.data.model

import android.os.Parcel
import android.os.Parcelable

data class IrCatsMainModel(
    val id: String,
    val name: String,
    val show: Boolean,
    val hasSlider: Boolean?,
    val hasCentralBanner: Boolean?,
    val color: String,
    val isPishkhan: Boolean,
    val isKasbokar: Boolean,
    val isFootball: Boolean = false
) : Parcelable {

    /**
     * Reads must stay in writeToParcel's order. Reordering or adding a field here or there shifts
     * every later read.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt((if (show) 1 else 0))
        // For example, hasSlider = true writes 1 then 1, while null writes a single 0 and the
        // reader skips the value read.
        if (hasSlider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (hasSlider) 1 else 0))
        }
        if (hasCentralBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (hasCentralBanner) 1 else 0))
        }
        parcel.writeString(color)
        parcel.writeInt((if (isPishkhan) 1 else 0))
        parcel.writeInt((if (isKasbokar) 1 else 0))
        parcel.writeInt((if (isFootball) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<IrCatsMainModel> {
        override fun createFromParcel(source: Parcel): IrCatsMainModel {
            return IrCatsMainModel(source)
        }

        override fun newArray(size: Int): Array<IrCatsMainModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Builds FileEditModel instances from a Parcel through its Parcel constructor, and makes empty
 * arrays for Android's Parcelable machinery.
 */
package app.file

import android.os.Parcel
import android.os.Parcelable

object FileEditModelCreator : Parcelable.Creator<FileEditModel> {
    override fun createFromParcel(parcel: Parcel): FileEditModel {
        return FileEditModel(parcel)
    }

    override fun newArray(size: Int): Array<FileEditModel?> {
        return arrayOfNulls(size)
    }
}

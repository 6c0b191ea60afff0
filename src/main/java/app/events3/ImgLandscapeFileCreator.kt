/*
 * Rebuilds an ImgLandscapeFile from a parcel by reading three strings, so the writer must put them
 * in the same order.
 */
package app.events3

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.ImgLandscapeFile

class ImgLandscapeFileCreator : Parcelable.Creator<ImgLandscapeFile> {
    override fun createFromParcel(parcel: Parcel): ImgLandscapeFile {
        return ImgLandscapeFile(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    /**
     * Every slot in the returned array starts as null.
     */
    override fun newArray(size: Int): Array<ImgLandscapeFile?> {
        return arrayOfNulls(size)
    }
}

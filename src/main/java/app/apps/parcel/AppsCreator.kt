/*
 * Rebuilds an Apps from a parcel. A leading int of 0 means the list is null; any other value is
 * followed by a count and then that many ListOfApp entries, each read in turn with their parcelize
 * creator.
 */
package app.apps.parcel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.navigation_drawer.apps.model.Apps
import kotlinx.parcelize.parcelableCreator

class AppsCreator : Parcelable.Creator<Apps> {
    public override fun createFromParcel(parcel: Parcel): Apps {
      return  Apps(
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            ArrayList<ListOfApp>(count).apply {
                for (i in 0 until count) add(parcelableCreator<ListOfApp>().createFromParcel(parcel))
            }
        }
    )
    }

    public override fun newArray(size: Int): Array<Apps?> = arrayOfNulls(size)
}

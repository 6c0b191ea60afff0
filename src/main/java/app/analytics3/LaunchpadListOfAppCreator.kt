/*
 * Parcelable creator that rebuilds a ListOfApp from three strings read in sequence, so they must
 * be read in the order they were written.
 */
package app.analytics3

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp

class LaunchpadListOfAppCreator : Parcelable.Creator<ListOfApp> {
    override fun createFromParcel(parcel: Parcel): ListOfApp {
       return ListOfApp(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<ListOfApp?> {
        return arrayOfNulls(size)
    }
}

/*
 * Rebuilds a ListOfItems from a Parcel by reading its 25 constructor arguments in a fixed order. A
 * Parcel carries no field names, so each read must match the type and position the writer used.
 * Any change to the constructor must be mirrored here step by step.
 */
package sites.files.model

import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfItems
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfSite
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.Owner
import kotlinx.parcelize.parcelableCreator

class ListOfItemsCreator : Parcelable.Creator<ListOfItems> {
    override fun createFromParcel(parcel: Parcel): ListOfItems {
        // Each nullable value is preceded by an int flag, where 0 means null. Booleans are stored
        // as ints, with nonzero meaning true, so flag 1 followed by 0 reads as false. The site
        // list is a count followed by that many ListOfSite entries, read through the parcelize
        // creators.
        return ListOfItems(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Owner>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { size -> ArrayList<ListOfSite>(size).apply { var remaining = size; while (remaining != 0) { add(parcelableCreator<ListOfSite>().createFromParcel(parcel)); remaining-- } } },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
    }

    /**
     * Returns an array of the requested size filled with nulls.
     */
    override fun newArray(size: Int) = arrayOfNulls<ListOfItems?>(size)
}

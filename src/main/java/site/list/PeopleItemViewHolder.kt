package site.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.PeopleListItemBinding3 as SfListItemHomeCelebrationAndHireBinding

/**
 * A person tile of SiteListAdapter's people mode. [itemWidth] is the adapter's cached tile side at
 * creation; in grid mode a measured width makes the tile square, otherwise the layout's own size
 * stays. A tap hands the bound person to [callback].
 */
class PeopleItemViewHolder(
    val binding: SfListItemHomeCelebrationAndHireBinding,
    val callback: IRecyclerViewClickListener<*>,
    val context: Context,
    val imageLoader: Picasso?,
    val parent: ViewGroup,
    val gridMode: Boolean,
    val itemWidth: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PeopleListItemEntity) {
        if (gridMode && itemWidth > 0) {
            val params = itemView.layoutParams
            if (params != null) {
                params.width = itemWidth
                params.height = itemWidth
                itemView.layoutParams = params
            }
        }
        // The row's binding shows the person (name, celebration and days) and hands it to the callback on a tap.
        binding.mPerson = item
        binding.setListener(callback)
        binding.setImageTarget(imageLoader)
        binding.j()
        binding.executePendingBindings()
    }
}

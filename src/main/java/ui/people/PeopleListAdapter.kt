/*
 * Renders PeopleListItemEntity entries in a RecyclerView as two kinds of tile. getItemViewType
 * marks non-null entries that are not show-all as type 1, bound through CelebrationViewHolder, and
 * everything else as type 2, bound through MiscTileViewHolder as a section tile built from
 * sectionId, title and titleMaxLines. onCreateViewHolder inflates the layout for the type and
 * onBindViewHolder fills it, adding a dp_10 end margin to whichever tile is last in items. Callers
 * fill the public items list directly. demoEnabled and selectedIndex are read only when a holder
 * is created, so later changes reach new holders only.
 */
package ui.people

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.content5.MiscTileViewHolder
import app.databinding3.AbstractPeopleListItemBinding
import app.databinding3.LabelItemBinding
import app.databinding3.PeopleListItemBindingImpl
import app.extensions.hideView
import app.extensions.showView
import app.home.model2.HomeSection
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class PeopleListAdapter(private val clickListener: IRecyclerViewClickListener<*>,
                        private val sectionId: Int,
                        private val title: String,
                        private val titleMaxLines: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are allowed; a null entry renders as a type-2 tile.
     */
    val items: ArrayList<PeopleListItemEntity?>

    init {
        items = ArrayList()
    }

    /**
     * One Picasso instance per adapter, using an OkHttp downloader built by AppUtils, shared by
     * every celebration holder.
     */
    private val picasso: Picasso = Picasso.Builder(AppContext.context)
            .downloader(OkHttp3Downloader(AppUtils.createOkHttpClient()))
            .build()

    /**
     * Copied into each CelebrationViewHolder at creation; a recycled holder keeps the value it was
     * created with.
     */
    var demoEnabled = false
    var selectedIndex = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val celebrationViewHolder = holder as CelebrationViewHolder?
            val item = items?.get(position)
            if (item != null) {
                // Recycled holders can carry a margin from an earlier position, so the last tile
                // gets dp_10 on the right and every other tile is reset to 0.
                if (position == items!!.size - 1) {
                    if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                        var markingLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

                        markingLayoutParams.rightMargin = celebrationViewHolder!!.context.resources.getDimension(R.dimen.dp_10).toInt()
                        holder.itemView.layoutParams = markingLayoutParams


                    }
                } else if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                    val markingLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    markingLayoutParams.rightMargin = 0
                    holder.itemView.layoutParams = markingLayoutParams
                }


                // The cast requires the binding to be a PeopleListItemBindingImpl; any other
                // binding class throws ClassCastException.
                val dataBinding = celebrationViewHolder?.binding as PeopleListItemBindingImpl
                dataBinding.setItem(item)

                celebrationViewHolder!!.binding.setClickListener(celebrationViewHolder.callback)
                celebrationViewHolder.binding.picasso = celebrationViewHolder.picasso
                // A one-shot listener is added on each bind and removes itself after the first layout.
                celebrationViewHolder.binding.container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        celebrationViewHolder.binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Pins the container's measured width as an explicit layout width once the
                        // first layout pass has run.
                        val width = celebrationViewHolder.binding.container.width
                        celebrationViewHolder.binding.container.layoutParams.width = width
                    }
                })
                // The demo view shows only when the holder was created with demo enabled and the
                // item is not two-line content.
                if (celebrationViewHolder.showDemo && !item.isTwoLinerContent) {
                    celebrationViewHolder.binding.demo.showView()
                } else {
                    celebrationViewHolder.binding.demo.hideView()
                }

            }
        } else {
            val viewHolder = holder as MiscTileViewHolder
            // A show-all tile in the last position gets a dp_10 margin on its right.
            if (position == items.size - 1) {
                if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                    var markingLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

                    markingLayoutParams.rightMargin = holder.itemView.resources.getDimension(R.dimen.dp_10).toInt()
                    holder.itemView.layoutParams = markingLayoutParams

                }

            }
            (viewHolder!!.binding as LabelItemBinding).setClickListener(viewHolder.callback)
            (viewHolder!!.binding as LabelItemBinding).setItemViewModel(HomeSection(sectionId, "", null, title, null, null, null, 0, titleMaxLines))
            // Every type-2 tile gets dp_10 top and bottom margins.
            var markingLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

            markingLayoutParams.topMargin = holder.itemView.resources.getDimension(R.dimen.dp_10).toInt()
            markingLayoutParams.bottomMargin = holder.itemView.resources.getDimension(R.dimen.dp_10).toInt()
            // The root layout of the tile is fixed at dp_164 wide.
            viewHolder!!.binding.rootLayout.layoutParams.width=viewHolder.binding.rootLayout.resources.getDimension(R.dimen.dp_164).toInt()

            viewHolder!!.binding.rootLayout.layoutParams.width=viewHolder.binding.rootLayout.resources.getDimension(R.dimen.dp_164).toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // viewType 1 gets the celebration layout and a holder that captures the current
        // demoEnabled and selectedIndex; any other type gets the show-all layout.
        if (viewType == 1) {
            val binding: AbstractPeopleListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_home_celebration_and_hire, parent, false)
            return CelebrationViewHolder(binding, clickListener, parent.context, picasso, parent, demoEnabled, selectedIndex)
        } else {
            val binding: LabelItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_show_all, parent, false)
            return MiscTileViewHolder(binding, clickListener)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, an entry with isShowAll true, or a null entry, yields 2; any other entry yields
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        if (item != null && !item.isShowAll) {
            return 1
        } else {
            return 2
        }
    }


}

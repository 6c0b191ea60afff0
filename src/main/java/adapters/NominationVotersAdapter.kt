package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ProgressViewHolder
import app.databinding2.PeopleItemBinding4
import awards.ClickableViewHolder
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationVotersActivity

/**
 * Voters of a nominee: one people row per voter, and a spinner row for the loader item the view
 * model appends while more pages remain. A row tap goes to the activity.
 */
class NominationVotersAdapter(private val activity: NominationVotersActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The view model's voter list, so a voters event only needs a redraw. */
    val items: ArrayList<PeopleItem>
        get() = activity.getViewModel().selectedItems

    /** Whether a next page is being loaded (the loader row is shown then). */
    var showLoader: Boolean = false

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].isLoaderUi) LOADER_CELL else ITEM_CELL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LOADER_CELL) {
            ProgressViewHolder(inflater.inflate(R.layout.item_progress_bar_common, parent, false))
        } else {
            ClickableViewHolder(PeopleItemBinding4.inflate(inflater, parent, false), activity)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClickableViewHolder) {
            holder.binding.setItem(items[position])
            holder.binding.clickListener = activity
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        const val ITEM_CELL = 0
        const val LOADER_CELL = 1
    }
}

/*
 * Renders the recognition hub dashboard as a list of sections. dashboardItems decides how many
 * rows there are and which kind each row is, while the separate per-section lists supply the
 * content drawn inside them. getItemViewType maps each dashboard model to a section number,
 * onCreateViewHolder inflates the matching layout and holder for that number, and onBindViewHolder
 * fills the holder from the per-section lists at bind time. The shown code only reads the
 * per-section lists and the loaded flag, so they need current data before a bind happens. New
 * dashboard rows arrive through setData or updateData, which diff against the previous rows and
 * dispatch the changes.
 */
package awards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.model.recognition_hub.RecognitionHubDashboardBaseModel
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.oblalin.aurora.sfcore.recognition_hub.viewHolder.NominateColleagueViewHolderBindClosure2
import com.oblalin.aurora.sfcore.recognition_hub.viewHolder.RecentWinnerViewHolderBindClosure2
import app.util.UiHelper
import theme.ThemeUtils
import app.clicks2.ClickActionListener
import app.carousel.CarouselSnapHelper
import app.diff.MixedItemDiffCallback
import app.home.BlankViewHolder
import app.recognition.adapters.AwardsViewHolder
import app.recognition.adapters.ManageAwardClickListener
import app.recognition.adapters.ManageAwardViewHolder
import app.recognition.adapters.NominateColleagueViewHolder
import app.recognition.adapters.RecentWinnerViewHolder
import app.recognition.adapters.TeamMateViewHolder
import app.recognition4.AwardViewHolder
import app.databinding2.CardListBinding
import app.databinding2.ProgressBarBinding2
import app.databinding4.ColorListBindingBase
import app.databinding4.EmptyBaseBinding
import app.databinding4.RecyclerViewBinding
import app.databinding4.CountGroupBindingBase
import app.databinding4.LabelledListBinding
import app.contentlist.ProgressViewHolder

class DashboardAdapter(
    val listener: IManageAwardListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any> {

    /**
     * Row models for the dashboard; its size is the item count and each element's typeOfData picks
     * the section, so every element has to be a RecognitionHubDashboardBaseModel or null.
     */
    val dashboardItems: ArrayList<Any> = ArrayList()
    /**
     * Awards for section 0, which previews at most three of them; whether it is empty also decides
     * the border in section 1 and is passed to section 2.
     */
    val awardItems: ArrayList<Any> = ArrayList()
    val nominationItems: ArrayList<Any> = ArrayList()
    /**
     * Handed whole to the section 3 holder; elements may be null here, unlike the preview lists.
     */
    val awardListItems: ArrayList<Any?> = ArrayList()
    val teammateItems: ArrayList<Any?> = ArrayList()
    val recentWinnerItems: ArrayList<Any> = ArrayList()

    /**
     * Passed to the section 2 holder together with whether awards and nominations are empty.
     */
    var loaded = false
    var refreshing = false

    /**
     * Any element that is not a RecognitionHubDashboardBaseModel makes the cast throw. A model
     * with data available and typeOfData 3 yields 3; a null element or one with isDataAvailable
     * false yields 6, the blank row.
     */
    override fun getItemViewType(position: Int): Int {
        val definition: RecognitionHubDashboardBaseModel? = dashboardItems[position] as RecognitionHubDashboardBaseModel?
        if (definition != null && definition.isDataAvailable) {
            return definition.typeOfData
        }
        // items without data are shown as blank views
        return 6
    }

    /**
     * Each branch checks the holder class before binding, so a holder whose class doesn't match
     * its view type is left unbound, and types 6 and above bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                if (holder is ManageAwardViewHolder) {
                    val items = awardItems
                    holder.binding.color = ThemeUtils.getBrandColor()
                    holder.binding.count = items.size
                    // A fresh layout manager and award adapter are created on every bind in this
                    // section, unlike sections 1 and 5, which keep their adapter on the holder.
                    val manager = LinearLayoutManager(holder.itemView.context)
                    holder.binding.recyclerView.layoutManager = manager
                    val adapter = RecognitionAwardAdapter(holder.listener, 0)
                    // only the first three items are listed
                    if (items.size <= 3) {
                        adapter.setItems(items)
                    } else {
                        // subList is only a view of awardItems, so it is copied; with 5 awards the
                        // header count shows 5 while the list shows the first 3.
                        adapter.setItems(ArrayList(items.subList(0, 3)))
                    }
                    holder.binding.recyclerView.adapter = adapter
                    // The click handlers get a snapshot of all awards, so later changes to
                    // awardItems don't alter what this bind hands on; the text uses mode 0 and the
                    // icon mode 1.
                    val allItems = ArrayList(items)
                    holder.binding.viewAllText.setOnClickListener(ManageAwardClickListener(holder, allItems, 0))
                    holder.binding.viewAllIcon.setOnClickListener(ManageAwardClickListener(holder, allItems, 1))
                }
            }
            1 -> {
                if (holder is NominateColleagueViewHolder) {
                    val items = nominationItems
                    val noAwards = awardItems.isEmpty()
                    val binding = holder.binding
                    binding.color = ThemeUtils.getBrandColor()
                    binding.count = items.size
                    // The nominations adapter is created once per holder and reused on rebinds;
                    // setData below refreshes its contents on every bind.
                    if (holder.adapter == null) {
                        val adapter = NominationsAdapter(holder.context, holder.listener, false)
                        holder.adapter = adapter
                        binding.recyclerView.adapter = adapter
                    }
                    holder.adapter?.setData(items)
                    // The border is hidden while awards are empty and shown again otherwise, so a
                    // recycled holder reflects the current state.
                    if (noAwards) {
                        UiHelper.hideView(binding.clBorderAbove)
                    } else {
                        binding.clBorderAbove.visibility = View.VISIBLE
                    }
                    // The layout manager is replaced on each bind and built from the current
                    // nominations.
                    binding.recyclerView.layoutManager = NominateColleagueViewHolderBindClosure2(items)
                    val snapHelper = CarouselSnapHelper(0)
                    // attachToRecyclerView throws if the RecyclerView already has a fling
                    // listener, so clearing the one left by an earlier bind lets a recycled holder
                    // attach a new snap helper.
                    binding.recyclerView.onFlingListener = null
                    snapHelper.attachToRecyclerView(binding.recyclerView)
                    val allItems = ArrayList(items)
                    binding.viewAll.setOnClickListener(ClickActionListener(7, holder, allItems))
                }
            }
            2 -> {
                if (holder is AwardViewHolder) {
                    // This section receives only flags; no item list is passed to its holder.
                    holder.bind(loaded,
                        awardItems.isEmpty(), nominationItems.isEmpty())
                }
            }
            3 -> {
                if (holder is AwardsViewHolder) {
                    // Sections 3 and 4 leave all drawing to their holders, which receive the whole
                    // list.
                    holder.bindItems(awardListItems)
                }
            }
            4 -> {
                if (holder is TeamMateViewHolder) {
                    holder.bindItems(teammateItems)
                }
            }
            5 -> {
                if (holder is RecentWinnerViewHolder) {
                    val items = recentWinnerItems
                    val binding = holder.binding
                    binding.color = ThemeUtils.getBrandColor()
                    binding.count = items.size
                    if (holder.adapter == null) {
                        val adapter = RecognitionAwardAdapter(holder.listener, 1)
                        holder.adapter = adapter
                        binding.recyclerView.adapter = adapter
                    }
                    // only the first three items are listed
                    if (items.size <= 3) {
                        // Same three-item cap as section 0: with 2 winners both show, with 7 the
                        // first 3 show while the count reads 7.
                        holder.adapter?.setItems(items)
                    } else {
                        holder.adapter?.setItems(ArrayList(items.subList(0, 3)))
                    }
                    val context = holder.context
                    binding.recyclerView.layoutManager = RecentWinnerViewHolderBindClosure2(items)
                    binding.recyclerView.onFlingListener = null
                    CarouselSnapHelper(0).attachToRecyclerView(binding.recyclerView)
                    binding.viewAll.setOnClickListener(ClickActionListener(8, holder, items))
                    // Sections 1 and 5 inflate the same layout, so the recent-winners title is set
                    // here on each bind.
                    binding.tvTitle.text = context.getString(R.string.recognition_hub_recent_winners)
                }
            }
        }
    }

    /**
     * Types 0 to 5 get section holders and 6 a blank row; any other value, such as a typeOfData
     * outside 0 to 6, falls through to a progress-bar row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ColorListBindingBase>(LayoutInflater.from(parent.context), R.layout.manage_award_parent_layout, parent, false)
                ManageAwardViewHolder(binding,parent.context,listener)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<CardListBinding>(LayoutInflater.from(parent.context), R.layout.recognition_hub_dashboard_nomination, parent, false)
                NominateColleagueViewHolder(binding,parent.context,listener)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<CountGroupBindingBase>(LayoutInflater.from(parent.context), R.layout.recognition_hub_dashboard_peer, parent, false)
                AwardViewHolder(binding,parent.context,listener)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<RecyclerViewBinding>(LayoutInflater.from(parent.context), R.layout.list_awards_recogntion_hub, parent, false)
                AwardsViewHolder(binding,listener,parent.context)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<LabelledListBinding>(LayoutInflater.from(parent.context), R.layout.recognition_hub_dashboard_teammate, parent, false)
                TeamMateViewHolder(binding, listener,parent.context)
            }
            5 -> {
                val binding = DataBindingUtil.inflate<CardListBinding>(LayoutInflater.from(parent.context), R.layout.recognition_hub_dashboard_nomination, parent, false)
                RecentWinnerViewHolder(binding,parent.context,listener)
            }
            6 -> {
                val binding= DataBindingUtil.inflate<EmptyBaseBinding>(LayoutInflater.from(parent.context), R.layout.list_item_blank_view, parent, false)
                BlankViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ProgressBarBinding2>(LayoutInflater.from(parent.context), R.layout.sf_item_progress_bar, parent, false)
                ProgressViewHolder(binding)
            }
        }
    }

    /**
     * method to update the data on the view
     *
     * @param data updated data for the adapter
     */
    fun updateData(data: ArrayList<Any>) {
        // The diff is computed before dashboardItems is cleared because the callback is handed
        // dashboardItems itself; clearing first would compare an empty list with data.
        val diffResult = DiffUtil.calculateDiff(MixedItemDiffCallback(dashboardItems, data, 4))
        dashboardItems.clear()
        dashboardItems.addAll(data)
        // Dispatching after the swap means the notified RecyclerView reads the new rows through
        // getItemCount and bind calls.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return dashboardItems.size
    }

    /**
     * data must be an ArrayList; null or any other type fails the cast and throws, and element
     * types are not checked here, so a wrong element only fails later in getItemViewType.
     */
    override fun setData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        updateData(data as ArrayList<Any>)
    }
}

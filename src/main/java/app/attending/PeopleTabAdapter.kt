package app.attending

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import com.simpplr.cb.arcfield.R
import app.network.model.ListItem
import app.util.CommonUtils
import base.AppContext
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.contentdetail.event.AttendingOrganizerFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import app.orgchart4.OrganizationChild
import app.profile.ui.PeopleViewHolder as DirectReportRowHolder
import com.oblalin.aurora.zeus.content_detail.event.AttendingOrganizerFragment as ZeusAttendingOrganizerFragment
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.MentionPeopleNewAdapter.MentionSelection as ZeusMentionSelection
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.MentionViewHolder as ZeusMentionViewHolder
import util.AppUtils
import androidx.databinding.DataBindingUtil
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.MentionItemViewHolder
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.`MentionPeopleNewAdapter$MentionSelection` as MentionSelection
import model.response.ContentListItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import app.databinding2.ExpertiseItemBinding
import app.expertise2.ExpertiseViewModel
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.content.FilterViewHolder as ZeusFilterViewHolder
import app.contentfilter.FilterViewHolder as SfFilterViewHolder
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment as SfSiteDashboardContentFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment as ZeusSiteDashboardContentFragment

/**
 * The list adapter of the people-style lists: which list it is shows in [kind] (5 the content
 * filter options of a site dashboard, 6 an event's attendees or organizers; [source] is the screen it serves, which the row holders and
 * click listeners cast to the screen they expect). [callback] is the context the row holders set.
 */
class PeopleTabAdapter private constructor(
    @JvmField val source: Any?,
    @JvmField var context: Context?, // set from the list when the first row is created
    items: List<Any?>?,
    @JvmField val kind: Int,
    private val variant: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows shown, in order. The mention picker shows the screen's own suggestion list, which
     * the screen refills and then notifies, so that list is kept rather than copied.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<Any?> =
        (if (kind == KIND_MENTION) items as? ArrayList<Any?> else null) ?: ArrayList(items ?: emptyList())

    /** Set by the row holders to the context they were created in. */
    @JvmField
    var callback: Any? = null

    /** The screen the list serves, when it is a fragment. */
    val parentFragment: Fragment?
        get() = source as? Fragment

    /** The filter options of the site dashboard content screen (zeus variant). */
    constructor(fragment: ZeusSiteDashboardContentFragment, filters: List<ContentFilter?>?) :
        this(fragment, null, filters, KIND_FILTER, VARIANT_ZEUS)

    /** The filter options of the site dashboard content screen. */
    constructor(fragment: SfSiteDashboardContentFragment, filters: List<ContentFilter?>?) :
        this(fragment, null, filters, KIND_FILTER, VARIANT_SF)

    /** The attendees or organizers of an event (rows open the person's profile). */
    constructor(fragment: AttendingOrganizerFragment, context: Context?, people: List<Any?>?) :
        this(fragment, context, people, KIND_PEOPLE, VARIANT_SF)

    /** The attendees or organizers of an event, on the zeus event screen. */
    constructor(fragment: ZeusAttendingOrganizerFragment, context: Context?, people: List<Any?>?) :
        this(fragment, context, people, KIND_PEOPLE, VARIANT_ZEUS)

    /** The direct reports of a profile (rows open the person's profile). */
    constructor(fragment: ProfileDirectReportsFragment, context: Context?, reports: List<Any?>?) :
        this(fragment, context, reports, KIND_DIRECT_REPORT, VARIANT_SF)

    /** The mention suggestions of the post composer; a tap hands the picked one to [selection]. */
    constructor(items: ArrayList<Any>, selection: MentionSelection) :
        this(selection, null, items, KIND_MENTION, VARIANT_SF)

    /** The mention suggestions of the zeus reply screen; a tap hands the picked one to [selection]. */
    constructor(items: ArrayList<Any>, selection: ZeusMentionSelection) :
        this(selection, null, items, KIND_MENTION, VARIANT_ZEUS)

    /** Told of a tap on an expertise row (kind 7). */
    private var expertiseListener: IRecyclerViewClickListener<ExpertiseItem>? = null

    /**
     * The expertise rows of the recognition screen. When [listener] is the screen itself the list
     * shows the view model's loaded expertise (the screen only notifies on a new page); any other
     * listener's list (the selected panel) shows the rows handed to [setItems].
     */
    constructor(viewModel: ExpertiseViewModel, listener: IRecyclerViewClickListener<ExpertiseItem>) :
        this(viewModel, null, null, KIND_EXPERTISE, VARIANT_SF) {
        expertiseListener = listener
        showsLoadedExpertise = listener is Fragment
    }

    private var showsLoadedExpertise = false

    /** The rows shown: the view model's list for the screen's own expertise list, else [items]. */
    private val rows: List<Any?>
        get() = if (showsLoadedExpertise) (source as ExpertiseViewModel).expertiseList else items

    /** Loads the people rows' photos. */
    private val picasso: Picasso
        get() = sharedPicasso

    /** Replaces the rows with [list], led by [first] when it is given. */
    fun setItems(list: List<Any?>?) = replaceItems(null, list)

    /**
     * Replaces the rows with [list]; [loadMore] marks a later page of the same list, so only the
     * rows past the old end are announced.
     */
    fun setItems(list: List<Any?>?, loadMore: Boolean) {
        val oldSize = items.size
        items.clear()
        items.addAll(list ?: emptyList())
        if (loadMore && items.size >= oldSize) {
            notifyItemRangeChanged(0, oldSize)
            notifyItemRangeInserted(oldSize, items.size - oldSize)
        } else {
            notifyDataSetChanged()
        }
    }

    /** Puts [item] at [position] (e.g. after its selection changed) and redraws that row. */
    fun updateItem(position: Int, item: Any?) {
        val list = rows
        if (position < 0 || position >= list.size) return
        if (list is MutableList<Any?>) list[position] = item
        notifyItemChanged(position)
    }

    /** Replaces the rows with the pages loaded so far. */
    fun updateList(list: List<Any?>?) = replaceItems(null, list)

    /** Redraws the last row, e.g. after a later page failed to load. */
    fun repeatLastItem() {
        if (items.isNotEmpty()) notifyItemChanged(items.size - 1)
    }

    fun addFilterItemToTop(first: Any?, list: List<Any?>?) = replaceItems(first, list)

    fun updateItems(first: Any?, list: List<Any?>?) = replaceItems(first, list)

    /** Replaces the rows with [list]; the form the selection screens call. */
    fun updateItems(list: List<Any?>?) = replaceItems(null, list)

    private fun replaceItems(first: Any?, list: List<Any?>?) {
        val rows = ArrayList<Any?>(list ?: emptyList())
        items.clear()
        if (first != null) items.add(first)
        items.addAll(rows)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        // The loader row at the end of a page of expertise gets the progress row.
        if (kind == KIND_EXPERTISE && (rows[position] as? ExpertiseItem)?.isLoaderUi == true) return KIND_LOADER
        return kind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The list's context is known once the first row is created.
        if (context == null) context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == KIND_LOADER) {
            return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.sf_item_progress_bar, parent, false)) {}
        }
        if (kind == KIND_EXPERTISE) {
            val binding = DataBindingUtil.inflate<ExpertiseItemBinding>(inflater, R.layout.expertise_list_item, parent, false, null)
            return ExpertiseRowHolder(binding)
        }
        if (kind == KIND_ENDORSEMENT) return app.profile.listeners.ExpertiseViewHolder(this, inflater.inflate(R.layout.sf_profile_expertise_item, parent, false))
        if (kind == KIND_MENTION) {
            // The zeus reply screen's suggestions are Person rows, which its own holder reads.
            if (variant == VARIANT_ZEUS) return ZeusMentionViewHolder(this, inflater.inflate(R.layout.sf_search_others_adapter_row, parent, false))
            return MentionItemViewHolder(this, inflater.inflate(R.layout.sf_search_others_adapter_row, parent, false))
        }
        if (kind == KIND_DIRECT_REPORT) {
            return DirectReportRowHolder(this, inflater.inflate(R.layout.sf_people_adapter, parent, false))
        }
        if (kind == KIND_PEOPLE) {
            return PeopleViewHolder(this, inflater.inflate(R.layout.sf_people_adapter, parent, false))
        }
        if (kind == KIND_USER) {
            val holder = PeopleViewHolder(this, inflater.inflate(R.layout.sf_people_adapter, parent, false))
            // A tap picks or drops the person instead of opening the profile.
            holder.itemView.findViewById<View>(R.id.peopleLayout).setOnClickListener {
                val position = holder.adapterPosition
                if (position >= 0) toggleItemSelection(items[position] as PeopleItem, position)
            }
            return holder
        }
        return if (variant == VARIANT_ZEUS) {
            ZeusFilterViewHolder(this, inflater.inflate(R.layout.people_tab_filter_list_layout, parent, false))
        } else {
            SfFilterViewHolder(this, inflater.inflate(R.layout.sf_people_tab_filter_list_layout, parent, false))
        }
    }

    /** A filter row shows its label, with the check mark on the selected option only. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExpertiseRowHolder) {
            val expertise = rows[position] as ExpertiseItem? ?: return
            holder.binding.mExpertiseItem = expertise
            holder.binding.setIsSelected(expertise.isSelected)
            holder.binding.invalidateAll()
            holder.itemView.setOnClickListener {
                if (showsLoadedExpertise) toggleSelection(expertise, holder.adapterPosition)
                expertiseListener?.onItemClick(expertise)
            }
            return
        }
        if (kind == KIND_EXPERTISE) return
        if (holder is app.profile.listeners.ExpertiseViewHolder) {
            // An endorsed skill: its name, the endorsement count, and the endorse icon filled in the brand colour once endorsed.
            val endorsement = items[position] as endorse.model.Endorsement? ?: return
            val endorsed = endorsement.isEndorsed == true
            holder.nameView?.text = endorsement.expertise?.name
            holder.countView?.text = endorsement.count?.toString()
            holder.selectView?.setImageResource(if (endorsed) R.drawable.content_liked else R.drawable.content_like)
            holder.selectView?.setColorFilter(if (endorsed) app.core.state.AppPreferences.getBrandColorInt() else holder.itemView.context.getColor(R.color.black_90), android.graphics.PorterDuff.Mode.SRC_IN)
            return
        }
        if (holder is MentionItemViewHolder) {
            // A suggestion row: the person's, site's or topic's photo and name (the holder handles the tap).
            val mention = items[position] as ContentListItem? ?: return
            holder.contentTitle.text = mention.name
            AppUtils.loadProfileImage(mention.img, context ?: holder.itemView.context, holder.circularImageTitle, picasso)
            return
        }
        if (holder is ZeusMentionViewHolder) {
            val mention = items[position] as api.model2.Person? ?: return
            holder.contentTitle.text = mention.name
            AppUtils.loadProfileImage(mention.img, context ?: holder.itemView.context, holder.circularImage, picasso)
            return
        }
        if (holder is DirectReportRowHolder) {
            // A direct report: photo, name, and the title and location when the person has them.
            val user = (items[position] as OrganizationChild? ?: return).user
            AppUtils.loadProfileImage(user.img, context ?: holder.itemView.context, holder.profilePicView, picasso)
            holder.titleView.text = user.name
            holder.designationView.text = user.title
            holder.designationView.visibility = if (user.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.locationView.text = user.location
            holder.locationView.visibility = if (user.location.isNullOrEmpty()) View.GONE else View.VISIBLE
            return
        }
        if (kind == KIND_USER && holder is PeopleViewHolder) {
            // A person to pick: photo, name, title and location; a picked row shows activated.
            val person = items[position] as PeopleItem? ?: return
            AppUtils.loadProfileImage(person.img, context ?: holder.itemView.context, holder.profilePic, picasso)
            holder.titleView.text = person.name
            holder.designationView.text = person.title
            holder.designationView.visibility = if (person.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.locationView.text = person.location
            holder.locationView.visibility = if (person.location.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.itemView.isActivated = selectionMap()?.containsKey(person.peopleId) == true
            return
        }
        if (holder is PeopleViewHolder) {
            // A person row: photo and name; these lists carry no title or location.
            // The second variant's event screen lists its people as AlbumListItem records.
            val person = items[position] ?: return
            val (img, name) = if (person is app.cache.AlbumListItem) person.img to person.name else (person as ListItem).let { it.img to it.name }
            AppUtils.loadProfileImage(img, context ?: holder.itemView.context, holder.profilePic, picasso)
            holder.titleView.text = name
            holder.designationView.visibility = View.GONE
            holder.locationView.visibility = View.GONE
            return
        }
        val filter = items[position] as ContentFilter? ?: return
        val checkVisibility = if (filter.selected) View.VISIBLE else View.INVISIBLE
        when (holder) {
            is ZeusFilterViewHolder -> {
                holder.nameText.text = filter.label
                holder.checkImage.visibility = checkVisibility
            }
            is SfFilterViewHolder -> {
                holder.departmentNameTextView.text = filter.label
                holder.selectedCheckImageView.visibility = checkVisibility
            }
        }
    }

    /**
     * A tap on a row of the loaded expertise picks or drops it: the view model's selection map
     * (keyed by id, in picking order) is republished so the title and the selected panel follow.
     */
    private fun toggleSelection(item: ExpertiseItem, position: Int) {
        val viewModel = source as ExpertiseViewModel
        val selected = viewModel.selectedItemsLiveData.value ?: LinkedHashMap<String, ExpertiseItem>()
        item.isSelected = !item.isSelected
        if (item.isSelected) selected[item.id.orEmpty()] = item else selected.remove(item.id.orEmpty())
        viewModel.selectedItemsLiveData.setValue(selected)
        if (position >= 0) notifyItemChanged(position)
    }

    /** An expertise row, drawn by its data binding. */
    class ExpertiseRowHolder(val binding: ExpertiseItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val KIND_FILTER = 5
        const val KIND_PEOPLE = 6
        const val KIND_EXPERTISE = 7
        private const val KIND_LOADER = 8
        const val KIND_MENTION = 9
        const val KIND_DIRECT_REPORT = 10
        const val KIND_USER = 11
        private const val VARIANT_SF = 0
        private const val VARIANT_ZEUS = 1

        /** The one photo loader that every list of this adapter uses. */
        private val sharedPicasso: Picasso by lazy {
            Picasso.Builder(AppContext.context)
                .downloader(OkHttp3Downloader(CommonUtils.getOkHttpClient()))
                .build()
        }
    }

    /** Told after each pick or drop on the people-to-pick list. */
    private var onSelectionChanged: (() -> Unit)? = null

    /** The people to pick on the zeus recognition screen; [onChanged] runs after each pick or drop. */
    constructor(viewModel: people2.PeopleViewModel, onChanged: () -> Unit) :
        this(viewModel, null, null, KIND_USER, VARIANT_ZEUS) {
        onSelectionChanged = onChanged
    }

    /** The people to pick on the recognition screen; [onChanged] gets the person, the row and whether it is now picked. */
    constructor(viewModel: app.people8.PeopleViewModel, onChanged: (PeopleItem, Int, Boolean) -> Unit) :
        this(viewModel, null, null, KIND_USER, VARIANT_SF) {
        onPicked = onChanged
    }

    private var onPicked: ((PeopleItem, Int, Boolean) -> Unit)? = null

    /** The picked people of the view model served, keyed by people id. */
    @Suppress("UNCHECKED_CAST")
    private fun selectionMap(): MutableMap<String?, Any?>? = when (val vm = source) {
        is people2.PeopleViewModel -> vm.filterMap as MutableMap<String?, Any?>
        is app.people8.PeopleViewModel -> vm.filterMap as MutableMap<String?, Any?>
        else -> null
    }

    /** Picks [item] when it is not picked yet, else drops it; the row at [position] is redrawn. */
    fun toggleItemSelection(item: PeopleItem, position: Int) {
        val map = selectionMap() ?: return
        val picked = !map.containsKey(item.peopleId)
        if (picked) map[item.peopleId] = item else map.remove(item.peopleId)
        if (position >= 0) notifyItemChanged(position)
        onSelectionChanged?.invoke()
        onPicked?.invoke(item, position, picked)
    }

    /** The endorsed skills of a profile's expertise screen (a tap on the icon endorses or withdraws). */
    constructor(fragment: com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment, context: Context?, endorsements: ArrayList<Any>) :
        this(fragment, context, endorsements, KIND_ENDORSEMENT, VARIANT_SF)
}

/** The kind of the profile's endorsed-skill list. */
private const val KIND_ENDORSEMENT = 12

/*
 * Backs a RecyclerView of SiteItem rows that appear either as site cards or as link rows, chosen
 * once by isGrid. setItems and setSiteItems replace the whole list and redraw it.
 * updateFollowerState and updateSingle change one row and redraw only that row. getItemViewType,
 * onCreateViewHolder and bindHolder share the codes 1 and 2, so the holder casts in bindHolder
 * hold. The secondary constructor wraps sfcore callbacks and turns app SiteItems into sfcore
 * SiteItems through a Gson JSON round trip.
 */
package app.contentlist

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ui2.ListItemViewHolder
import app.content.ui2.SiteViewHolder
import base.AppContext
import app.core.session.ExceptionLogger
import app.databinding3.HomeLinksItemBinding
import app.databinding3.SiteItemBinding6
import app.site.dashboard.SiteMembershipButtonHelper
import app.imageload.AppDispatchers
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.home.model.site.SiteItem
import com.oblalin.aurora.zeus.show_all.fragment.ISiteRequestFollowMemberCallback
import org.json.JSONObject

class SiteListAdapter(
    private val callback: IRecyclerViewClickListener<*>,
    private val isGrid: Boolean,
    val siteViewModel: SiteMembershipButtonHelper,
    val layoutManager: LinearLayoutManager,
    val lifecycleOwner: LifecycleOwner,
    val fragmentCallback: ISiteRequestFollowMemberCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and bindHolder both read this list. Direct edits to it are not drawn until some
     * notify call runs; setItems, updateFollowerState and updateSingle make that call themselves.
     */
    val items = ArrayList<SiteItem>()
    /**
     * Built once per adapter and handed to every SiteViewHolder, so all cards share one Picasso
     * instance.
     */
    private val picasso = Picasso.Builder(AppContext.instance).build()


    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        bindHolder(h, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 1 = site grid card, 2 = link row
    override fun getItemViewType(position: Int): Int {
        // The type depends only on isGrid, so one adapter never mixes cards and link rows.
        return if (isGrid) 1 else 2
    }


    private fun bindHolder(h: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (getItemViewType(position)) {
            1 -> {
                // This cast holds because onCreateViewHolder builds a SiteViewHolder for type 1.
                val siteHolder = h as SiteViewHolder
                // The follow or membership button is bound and given a click listener only on
                // tablets. On other devices this step is skipped entirely.
                if (AppUtils.isTablet()) {
                    siteViewModel.bindButton(
                        siteHolder.binding.membershipRequested,
                        siteHolder.binding.btnFollow,
                        AppContext.instance,
                        item.siteResultData,
                        screenName = "home_dashbaord",
                        isFromSiteList = AppDispatchers.SCHEDULER_IO
                    )
                    // The listener gets the item, the binding, this adapter and the position at
                    // the time of binding.
                    siteHolder.binding.btnFollow.setOnClickListener(
                        SiteMembershipClickListener(
                            item,
                            siteHolder.binding,
                            this,
                            position,
                            1
                        )
                    )
                }

                // Only the last card gets a right margin of the dp_10 dimension. Every other card
                // has its margin reset to 0, because holders are recycled and a reused last-card
                // holder would otherwise keep the extra margin in the middle of the list.
                if (position == items.lastIndex) {

                    val layoutParam = h.itemView.layoutParams
                    if (layoutParam is RecyclerView.LayoutParams) {
                        val params: RecyclerView.LayoutParams = layoutParam
                        params.rightMargin = AppContext.instance.resources.getDimension(R.dimen.dp_10).toInt()
                        // Setting the params again makes the view lay itself out with the new
                        // margin.
                        h.itemView.layoutParams = params
                    }

                } else if (h.itemView.layoutParams is RecyclerView.LayoutParams) {
                    val params = h.itemView.layoutParams as RecyclerView.LayoutParams
                    params.rightMargin = 0
                    h.itemView.layoutParams = params
                }

                AppUtils.tintBlack90Icon(R.drawable.lock, siteHolder.context)
                AppUtils.tintBlack90Icon(R.drawable.user, siteHolder.context)
                AppUtils.tintBlack90Icon(R.drawable.mandatory, siteHolder.context)
                // These binding variables are what the card layout reads to draw the item, load
                // its image and route clicks.
                siteHolder.binding.siteItem = item
                siteHolder.binding.setPicasso(siteHolder.picasso)
                siteHolder.binding.clickListener = siteHolder.callback
                siteHolder.binding.context = siteHolder.context
                AppUtils.tintBlack90Icon(R.drawable.site_icon_without_border, AppContext.instance)

            }

            2 -> {
                // The else branch of onCreateViewHolder builds a ListItemViewHolder, so this cast
                // holds. Link rows set only the click listener here and no item data.
                val linkViewHolder = h as ListItemViewHolder
                linkViewHolder.binding.clickListener = linkViewHolder.callback
                AppUtils.tintBlack90Icon(R.drawable.url_placeholder, AppContext.instance)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // attachToParent is false because RecyclerView attaches item views itself.
                val binding = SiteItemBinding6.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SiteViewHolder(binding, callback, picasso, siteViewModel, parent.context)

            }
            else -> {
                val binding = HomeLinksItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                ListItemViewHolder(binding, callback)
            }
        }
    }

    /**
     * Matches on either id or siteId, case-sensitively, and the first match wins. A null siteId
     * matches only items whose id or siteId is also null. A site not in the list changes nothing.
     */
    fun updateFollowerState(siteId: String?, follow: Boolean) {
        // Linear scan with -1 meaning not found. For example, with items [A(id "1"), B(siteId
        // "2")], updateFollowerState("2", true) stops at index 1, sets B.isFollower and redraws
        // row 1 only.
        var index: Int = -1
        for ((iItem, item) in items.withIndex()) {
            if (item.id.equals(siteId, ignoreCase = false) || item.siteId.equals(siteId, ignoreCase = false)) {
                index = iItem
                break
            }
        }
        if (index < 0) return
        // The item is changed in place rather than replaced.
        items[index].isFollower = follow
        notifyItemChanged(index)
    }


    fun sendSiteAction(analyticsEvent: AnalyticsEvent, siteName: String?, action: String?, id: String?) {
        // org.json leaves out a key whose value is null, so a null siteName or action is simply
        // absent from the payload.
        val map = JSONObject()
        try {
            map.put("site_name", siteName)
            map.put("action", action)
            map.put("action_source", "home_dashbaord")
        } catch (e: Exception) {
            e.printStackTrace()
            ExceptionLogger.logException(e)
        }
        // Tracking runs even when building the map failed, so the event is sent with whatever keys
        // were added.
        AnalyticsTracker.track(analyticsEvent, map)
    }

    fun setItems(data: List<SiteItem>) {
        // The list keeps its own copy of the entries, so later changes to the caller's list don't
        // show. The full redraw drops any row animations.
        this.items.clear()
        this.items.addAll(data)
        this.notifyDataSetChanged()
    }


    /**
     * sfcore show-all screens: a click hands the row over as the sfcore SiteItem those screens
     * read (both models carry the same serialized fields), and a failed request reaches the
     * screen's own callback.
     */
    constructor(
        callback: com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<Any?>,
        isGrid: Boolean,
        siteViewModel: SiteMembershipButtonHelper,
        layoutManager: LinearLayoutManager,
        lifecycleOwner: LifecycleOwner,
        fragmentCallback: com.oblalin.aurora.sfcore.show_all.fragment.ISiteRequestFollowMemberCallback
    ) : this(
        object : IRecyclerViewClickListener<Any?> {
            // App SiteItems reach the sfcore listener as sfcore SiteItems rebuilt from JSON; any
            // other data passes through unchanged.
            override fun <T> onItemClick(data: T) {
                callback.onItemClick(
                    if (data is SiteItem) com.google.gson.Gson().let {
                        it.fromJson(it.toJson(data), com.oblalin.aurora.sfcore.home.model.site.SiteItem::class.java)
                    } else data
                )
            }
        },
        isGrid, siteViewModel, layoutManager, lifecycleOwner,
        object : ISiteRequestFollowMemberCallback {
            // Only the network failure signal is forwarded to the sfcore callback.
            override fun showNetworkFailure() = fragmentCallback.showNetworkFailure()
        }
    )

    /**
     * Shows rows given as sfcore SiteItems (or SiteItems already): each is carried over field by
     * field through its serialized form; other entries are skipped.
     */
    fun setSiteItems(data: List<*>) {
        // For [app item a, sfcore item b, "x", null], the list becomes [a, b converted].
        // mapNotNull drops both the null and the string.
        val gson = com.google.gson.Gson()
        setItems(data.mapNotNull {
            when (it) {
                is SiteItem -> it
                is com.oblalin.aurora.sfcore.home.model.site.SiteItem -> gson.fromJson(gson.toJson(it), SiteItem::class.java)
                else -> null
            }
        })
    }

    /**
     * Applies a site favourite event (a TitledToggle: site id in title, new state in selected) to
     * its row: the row at [index] when it is that site, else the first row with that id.
     */
    fun updateSingle(event: Any?, index: Int) {
        // A null event or one that is not a TitledToggle is ignored.
        val toggle = event as? app.models.TitledToggle ?: return
        val matches = { item: SiteItem -> item.id == toggle.id || item.siteId == toggle.id }
        // index is only a hint and is used when it is in range and names the same site. For
        // example, index 5 with three rows falls back to the first row whose id or siteId equals
        // toggle.id.
        val position = if (index in items.indices && matches(items[index])) index else items.indexOfFirst(matches)
        if (position < 0) return
        // Unlike updateFollowerState, the row is replaced by a data-class copy and not changed in
        // place.
        items[position] = items[position].copy(isFavorited = toggle.isSelected)
        notifyItemChanged(position)
    }
}

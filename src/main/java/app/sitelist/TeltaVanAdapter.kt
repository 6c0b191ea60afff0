package app.sitelist

import analytics2.AnalyticsEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.listener2.ActionClickListener
import app.click.ListItemClickListener
import app.clicks2.ClickActionListener
import app.holder.ProgressViewHolder
import app.home2.SiteMembershipPresenter
import app.imageload.AppDispatchers
import app.people10.ClickDispatcher
import app.site.dashboard.SiteMembershipButtonHelper
import app.sites.SiteViewHolder
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref
import site.SiteDetail
import base.AppContext
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.home.Latest as HomeLatest
import com.oblalin.aurora.sfcore.favourites.FavouriteListener as SfFavouriteListener
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite as SfOnClickListenerSite
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite

/**
 * Vertical list of sites for the site listing screens, one row a site with its name, category,
 * member count, featured tag, favourite state and follow/membership button. Variant 0 (sfcore)
 * holds home Latest items in SiteListViewHolder rows; variant 1 (zeus) holds table Latest items in
 * SiteViewHolder rows. The list is the view model's own list, so in-place edits show after a
 * notify call.
 */
class TeltaVanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val layoutManager: LinearLayoutManager
    val fragment: Fragment
    val siteFollowMemberViewModel: Any
    val siteList: ArrayList<Any?>
    val context: Context
    val navigationOnClick: Any
    val screenName: String
    val favouriteListener: Any
    val listType: Int
    val variant: Int
    private val picasso: Picasso

    /** The membership view model, as the click listeners name it. */
    val viewModel: Any
        get() = siteFollowMemberViewModel

    @Suppress("UNCHECKED_CAST")
    constructor(
        layoutManager: LinearLayoutManager,
        fragment: Fragment,
        siteFollowMemberViewModel: SiteMembershipPresenter,
        siteList: ArrayList<*>,
        context: Context,
        navigationOnClick: SfOnClickListenerSite,
        screenName: String,
        favouriteListener: SfFavouriteListener,
        listType: Int
    ) : super() {
        this.variant = 0
        this.layoutManager = layoutManager
        this.fragment = fragment
        this.siteFollowMemberViewModel = siteFollowMemberViewModel
        this.siteList = siteList as ArrayList<Any?>
        this.context = context
        this.navigationOnClick = navigationOnClick
        this.screenName = screenName
        this.favouriteListener = favouriteListener
        this.listType = listType
        this.picasso = buildPicasso()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(
        layoutManager: LinearLayoutManager,
        fragment: Fragment,
        siteFollowMemberViewModel: SiteMembershipButtonHelper,
        siteList: ArrayList<*>,
        context: Context,
        navigationOnClick: OnClickListenerSite,
        screenName: String,
        favouriteListener: FavouriteListener,
        listType: Int
    ) : super() {
        this.variant = 1
        this.layoutManager = layoutManager
        this.fragment = fragment
        this.siteFollowMemberViewModel = siteFollowMemberViewModel
        this.siteList = siteList as ArrayList<Any?>
        this.context = context
        this.navigationOnClick = navigationOnClick
        this.screenName = screenName
        this.favouriteListener = favouriteListener
        this.listType = listType
        this.picasso = buildPicasso()
    }

    private fun buildPicasso(): Picasso = sharedPicasso

    /**
     * A membership change of the site [siteId]: its member count goes up by one when [isMember]
     * (down by one otherwise, not below zero) and its row is redrawn.
     */
    fun updateMemberCount(siteId: String?, isMember: Boolean) {
        for (position in siteList.indices) {
            val item = siteList[position]
            if (item is Latest && item.id == siteId) {
                item.setMember(isMember)
                item.memberCount = if (isMember) item.memberCount + 1 else maxOf(0, item.memberCount - 1)
                notifyItemChanged(position)
                return
            } else if (item is HomeLatest && item.id == siteId) {
                item.memberCount = if (isMember) item.memberCount + 1 else maxOf(0, item.memberCount - 1)
                notifyItemChanged(position)
                return
            }
        }
    }

    override fun getItemCount(): Int = siteList.size

    companion object {
        const val PROGRESS = 5

        /** One image loader for all site lists, built on first use. */
        private val sharedPicasso: Picasso by lazy {
            Picasso.Builder(AppContext.appContext)
                .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
                .build()
        }
    }

    /** A page's trailing "progress" item (itemType on sfcore, tag on zeus) is the loading row of the next page. */
    override fun getItemViewType(position: Int): Int = when (val item = siteList[position]) {
        is HomeLatest -> if (item.itemType == "progress") PROGRESS else 0
        is Latest -> if (item.tag == "progress") PROGRESS else 0
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == PROGRESS) {
            ProgressViewHolder(inflater.inflate(if (variant == 0) R.layout.sf_item_progress_bar else R.layout.item_progress_bar, parent, false))
        } else if (variant == 0) {
            SiteListViewHolder(inflater.inflate(R.layout.sf_site_listing_row, parent, false))
        } else {
            SiteViewHolder(inflater.inflate(R.layout.site_listing_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = siteList[position]
        if (holder is SiteListViewHolder && item is HomeLatest) {
            bindSfSite(holder, item, position)
        } else if (holder is SiteViewHolder && item is Latest) {
            bindZeusSite(holder, item, position)
        }
    }

    private fun bindSfSite(holder: SiteListViewHolder, latest: HomeLatest, position: Int) {
        holder.titleText.text = latest.name
        holder.categoryNameText.text = latest.categoryName
        holder.memberCountText.text = latest.memberCount.toString()
        holder.featuredTagText.visibility = if (latest.isFeatured) View.VISIBLE else View.GONE
        loadIcon(latest.img, holder)
        showFavourite(holder.favoriteImage, latest.isFavorited)
        holder.parentLayout.setOnClickListener(ClickActionListener(12, this, latest))
        // The favourite handler reads the star through the site row holder; this row has the same views.
        holder.favoriteLayout.setOnClickListener(ActionClickListener(15, SiteViewHolder(holder.itemView), this, latest))
        // The presenter draws the membership button from the row's site (from a list it sets no click);
        // the row's action (ListItemClickListener kind 5) reads the same site through a Ref.
        val site = Ref.ObjectRef<SiteDetail>()
        site.element = SiteDetail().apply {
            siteId = latest.siteId; id = latest.id; name = latest.name; title = latest.name; access = latest.access
            members = latest.memberCount; followerCount = latest.followerCount; setIsMember(latest.isMember)
            isFollower = latest.isFollower; setIsAccessRequested(latest.isAccessRequested); isIsOwner = latest.isOwner
            isIsManager = latest.isManager; isIsMandatory = latest.isMandatory || latest.isInMandatorySubscription
        }
        (siteFollowMemberViewModel as SiteMembershipPresenter).bind(
            holder.membershipRequested, holder.btnFollow, context, site.element, screenName, AppDispatchers.SCHEDULER_DEFAULT
        )
        holder.btnFollow.setOnClickListener(ListItemClickListener(holder, this, site, position, 5))
    }

    private fun bindZeusSite(holder: SiteViewHolder, latest: Latest, position: Int) {
        holder.titleText.text = latest.name
        holder.categoryNameText.text = latest.categoryName
        holder.peopleCountText.text = latest.memberCount.toString()
        holder.featuredTag.visibility = if (latest.isFeatured) View.VISIBLE else View.GONE
        loadIcon(latest.img, holder)
        showFavourite(holder.favoriteImage, latest.isFavorited)
        (siteFollowMemberViewModel as SiteMembershipButtonHelper).bindButton(
            holder.membershipRequestedText, holder.followText, context, latest, screenName,
            AppDispatchers.SCHEDULER_DEFAULT
        )
        holder.followText.setOnClickListener(ListItemClickListener(holder, this, latest, position, 10))
        holder.parentLayout.setOnClickListener(ClickDispatcher(12, this, latest))
        holder.favoriteLayout.setOnClickListener(ActionClickListener(-1, holder, this, latest)) // kinds past 23: the site favourite
    }

    /** The site's image, or the plain site icon while it loads or when it has none. */
    private fun loadIcon(url: String?, holder: RecyclerView.ViewHolder) {
        val target = when (holder) {
            is SiteListViewHolder -> holder.titleImage
            is SiteViewHolder -> holder.titleImage
            else -> return
        }
        if (url.isNullOrEmpty()) {
            target.setImageResource(R.drawable.site_icon_without_border)
        } else {
            picasso.load(url).placeholder(R.drawable.site_icon_without_border).into(target)
        }
    }

    /** The star shows the favourite state; its tag ("enabled"/"disabled") is what clicks read. */
    private fun showFavourite(image: android.widget.ImageView, favourite: Boolean) {
        image.tag = if (favourite) "enabled" else "disabled"
        image.setBackgroundResource(
            if (favourite) R.drawable.favourites_profile_selected else R.drawable.favourites_profile_unselected
        )
    }

    /** Sends a site action event (follow, member, leave...) with the site name and the screen. */
    fun trackSiteAction(event: AnalyticsEvent, siteName: String?, action: String, screenName: String) {
        when (val helper = siteFollowMemberViewModel) {
            is SiteMembershipPresenter -> helper.trackSiteAction(event, siteName, action, screenName)
            is SiteMembershipButtonHelper -> helper.trackSiteAction(event, siteName ?: "", action, screenName)
        }
    }

    fun logSiteAction(event: AnalyticsEvent, siteName: String?, action: String, screenName: String) =
        trackSiteAction(event, siteName, action, screenName)
}

/*
 * Shows the home or site dashboard list and turns taps on its rows into navigation and tracking
 * calls. In onViewCreated the arguments set the mode. A non-empty siteId makes it a site page,
 * whose adapter gets a SiteMembershipPresenter. onViewCreated calls fetchData itself only on the
 * home page, and only when no tile JSON was passed. The HomeViewModel's LiveData feed the
 * HomeFeedAdapter and several HomeStateObserver callbacks, and event-bus subscriptions,
 * swipe-to-refresh and three result launchers call refeshScreen to reload. onItemClick picks a
 * branch from the row's class and typeOfData, opens an activity, fragment or link, then records
 * the tap through trackFix, trackDynamic or trackCustomType. The binding exists only between
 * onCreateView and onDestroyView, and mAdapter is assigned before any observer or subscription
 * that uses it is registered.
 */
package com.oblalin.aurora.sfcore.home.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.oblalin.aurora.sfcore.home.adapter.HomeAdapter as HomeFeedAdapter
import app.analytics.AnalyticsTracker
import app.util.AppUtils
import app.util.ErrorReporter
import app.util.NavigationTab
import app.activity.model.ActivityItem2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.interfaces.UpdateSiteTilesData
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.model.home.model.media.MediaData
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.FacebookShareInfo
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.LinkedinShareInfo
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.SocialShareData
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.TwitterShareInfo
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick
import com.oblalin.aurora.sfcore.show_all.HomeShowAllActivity
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import databinding.SfHomeNewFragmentBinding
import app.feed.model.FeedItem
import homeevents.HomeEventBus
import app.home.model.HomeCarouselModel
import app.home.model.HomeContentModel
import app.home.model.HomeSectionModel
import app.home.model.HomeTileModel
import app.home.model.NorneToOnboardingModel
import app.home.model.NewHireCelebrationModel
import app.home.model.RecommendedPopularModel
import app.home.model.SiteFollowUnFollowData
import io.reactivex.disposables.CompositeDisposable
import app.core.WebViewBridge
import app.core.state.AppPreferences
import app.mention.NavigationEvent
import io.SiteFavouriteEvents
import siteevents.SiteUpdateEvents
import site.SiteDetail as SiteResultData
import strings.StringUtils
import text.StringChecks
import app.home2.HomeViewModel
import app.home.ui.HomeStateObserver
import app.models.TitledToggle
import app.models.UrlState
import app.home.ui.HomeRepoProvider
import app.home2.SiteMembershipPresenter
import java.util.ArrayList

/**
 * Acts as its own row click listener, shared-post span listener and site-tile updater, which is
 * why the adapter is built with this passed twice.
 */
class HomeNewFragment :
    HomeBaseFragment(),
    NavigationOnClick,
    IRecyclerViewClickListener<HomeBaseModel?>,
    SharedSpanClickInterface,
    UpdateSiteTilesData {
    /**
     * Non-null from onCreateView until onDestroyView; onViewCreated and refeshScreen dereference
     * it with !!, so they must run inside that window, while the LiveData observers use ?. and
     * tolerate a null binding.
     */
    private var mBinding: SfHomeNewFragmentBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * so every observer and bus subscription that touches it is registered after the assignment.
     */
    lateinit var mAdapter: HomeFeedAdapter
    /**
     * When this is null openLink opens nothing, but it still logs the link event.
     */
    var webViewBridge: WebViewBridge? = null

    override fun navigateToShareSocialCamapaign(campaignId: String) {}

    override fun makeActivityNotificatiosAsRead(activityId: String?, position: Int) {}

    override fun setPullToRefresh(pullToRefresh: Boolean) {}

    override fun getContentTypeApi(hashMap: Map<String, String>) {}

    /**
     * Holds the event-bus subscriptions made in onViewCreated. clear() disposes them but leaves
     * the container usable, so a later onViewCreated on the same fragment can add new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * Declared as a property initializer so the launcher is registered while the fragment is being
     * constructed, as the Activity Result API requires. On RESULT_OK it reloads through
     * refeshScreen; a cancelled or failed return leaves the list as it is. It is launched for
     * social campaign shares from the carousel.
     */
    private val shareCampaignLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) refeshScreen()
        }
    /**
     * Passed to openDetailActivity only for typeOfData 14, 16 and 17, so those detail screens are
     * the ones whose RESULT_OK return reloads the list.
     */
    private val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) refeshScreen()
        }
    /**
     * Used only for HomeSectionModel rows with type 12; other show-all screens are started without
     * a result.
     */
    private val showAllLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) refeshScreen()
        }

    /**
     * Created on first access and cast, so a provider result of another type throws
     * ClassCastException there. In this file it is read only while building the adapter for a site
     * page, so the home page never asks the provider for it.
     */
    private val siteMembershipPresenter: SiteMembershipPresenter by lazy {
        HomeRepoProvider(this, 0).invoke() as SiteMembershipPresenter
    }

    /**
     * Created on first use, which in this file is the binding setup in onViewCreated; the taps and
     * helpers below also read siteId from it.
     */
    private val viewModel: HomeViewModel by lazy {
        HomeRepoProvider(this, 1).invoke() as HomeViewModel
    }

    // The names its observers and result callbacks read the view model and the binding by.
    val homeViewModel: HomeViewModel get() = viewModel
    /**
     * Null outside the view's lifetime, so readers must check it.
     */
    val binding: SfHomeNewFragmentBinding? get() = mBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        mBinding = SfHomeNewFragmentBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    /**
     * The binding is cleared in onDestroyView and again here.
     */
    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the binding is dropped, so a late bus event cannot
        // reach refeshScreen and its mBinding!! after the view is gone.
        disposables.clear()
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Checks run top to bottom and the first match wins: HomeSectionModel first, then typeOfData
     * values. Most typeOfData branches also require a specific class, so a row whose class does
     * not match does nothing and is not tracked. For example, typeOfData 10 on an item that is not
     * a ContentEntity is ignored.
     */
    override fun onItemClick(item: HomeBaseModel?) {
        // A null item fails the type check, so null returns here before any branch runs.
        if (item !is HomeBaseModel) return

        when {
            // Section headers open HomeShowAllActivity with the tile's metadata in a nested Bundle
            // under "tile_data". The outer intent carries the type and site id.
            item is HomeSectionModel -> {
                if (activity != null) {
                    val bundle = Bundle().apply {
                        putString("tile_variant_type", item.variantId)
                        putString("tile_tile", item.title)
                        putString("tile_sub_type", item.tileSubType)
                        putString("tile_id", item.tileId)
                        putInt("tile_position", item.position)
                        putString("tile_layout_type", item.layoutType)
                        when {
                            // tile_items is added for types 7, 8, 10, 11, 12 and 19 when items is
                            // an ArrayList or null. Type 17 adds it without that check, and any
                            // other type sends no items. The "is ArrayList<*>?" test also passes
                            // for null, so a null list is stored as a null entry.
                            item.type == 8 && item.items is ArrayList<*>? ->
                                putParcelableArrayList(
                                    "tile_items",
                                    item.items as ArrayList<Parcelable>?
                                )

                            (item.type == 11 || item.type == 12) && item.items is ArrayList<*>? ->
                                putParcelableArrayList(
                                    "tile_items",
                                    item.items as ArrayList<Parcelable>?
                                )

                            item.type == 7 && item.items is ArrayList<*>? ->
                                putParcelableArrayList(
                                    "tile_items",
                                    item.items as ArrayList<Parcelable>?
                                )

                            item.type == 10 && item.items is ArrayList<*>? ->
                                putParcelableArrayList(
                                    "tile_items",
                                    item.items as ArrayList<Parcelable>?
                                )

                            item.type == 17 -> putParcelableArrayList(
                                "tile_items",
                                item.items as ArrayList<Parcelable>?
                            )

                            item.type == 19 -> {
                                if (item.items is ArrayList<*>?) {
                                    putParcelableArrayList(
                                        "tile_items",
                                        item.items as ArrayList<Parcelable>?
                                    )
                                }
                            }
                        }
                    }
                    val intent = Intent(activity, HomeShowAllActivity::class.java).apply {
                        putExtra("tile_type", item.type)
                        putExtra("tile_data", bundle)
                        // On the home page this is the empty siteId read from the arguments.
                        putExtra("site_id", viewModel.siteId)
                    }
                    // Example: a type 12 section goes through showAllLauncher, so a RESULT_OK
                    // return reloads the list; a type 8 section is started plainly and its result
                    // is ignored.
                    if (item.type == 12) {
                        showAllLauncher.launch(intent)
                    } else startActivity(intent)
                }
            }

            // Carousel slides are tried in this order: stream URL in buttonText, category
            // containing the checked provider name, content link, campaign link, video content
            // type, and finally an external URL. A content slide whose buttonText is a stream URL
            // therefore opens as a stream video.
            item.typeOfData == 0 -> {
                if (item is HomeCarousalEntity) {
                    if (AppUtils.isMicrosoftStreamUrl(item.buttonText)) {
                        AppUtils.openStreamVideo(context, item.buttonText)
                        trackFix(item.description.orEmpty(), "video", "carousel")
                    } else {
                        // "== true" makes a null category count as not containing the name.
                        val containsPanopto = item.category?.contains("Panopto") == true
                        if (containsPanopto) {
                            AppUtils.openUrlIfPresent(context, item.buttonText)
                            trackFix(item.description.orEmpty(), "link", "carousel")
                        } else if (item.linkType?.contains("content") == true) {
                            val desc = item.description.orEmpty()
                            val headline = item.headline.orEmpty()
                            // Two different text checks choose the screen name here and the
                            // tracker label below; both only test whether siteId has text.
                            val screenName =
                                if (StringChecks.hasText(viewModel.siteId)) "site_carousel" else "home_carousel"
                            val type = item.contentType
                            // With a null contentType no detail screen opens, but the tap is still
                            // recorded below, with the name made from an empty type.
                            if (type != null) {
                                AnalyticsTracker.getInstance().trackEvent(
                                    desc, type, if (AppUtils.isValidText(viewModel.siteId)) {
                                        "Site carousel"
                                    } else "Home carousel", ""
                                )
                                // Started without a launcher, so returning from this detail screen
                                // does not reload the list.
                                openDetailActivity(
                                    type,
                                    headline,
                                    desc,
                                    screenName,
                                    null
                                )
                            }
                            trackFix(
                                item.description.orEmpty(),
                                tileanalytics.TileAnalytics.contentTypeName(item.contentType.orEmpty()),
                                "carousel"
                            )
                        } else if (item.linkType?.contains("campaign") == true) {
                            // Each slide flag adds one share-info entry to the SocialShareData.
                            // For example, isPinned true with isHidden and isLiked false gives
                            // share data holding only the first network. The oembed preview is
                            // attached only when isEnabled is true.
                            val feed = ActivityItem2().apply {
                                defaultDescription = item.sourceName
                                val shareData = SocialShareData()
                                if (item.isPinned) {
                                    shareData.setFacebook(FacebookShareInfo())
                                }
                                if (item.isHidden) {
                                    shareData.setTwitter(TwitterShareInfo())
                                }
                                if (item.isLiked) {
                                    shareData.setLinkedin(LinkedinShareInfo())
                                }
                                networks = shareData
                                url = item.campaignUrl
                                campaignId = item.contentId
                                if (item.isEnabled) {
                                    oembed = FeedItem().apply {
                                        thumbnailUrl = item.imageUrl
                                        title = item.headline
                                        setUrl(item.campaignUrl)
                                    }
                                }
                            }
                            // The campaign travels as a Gson JSON string in the "sharedData"
                            // extra, so the receiving activity must parse the same ActivityItem2
                            // shape.
                            val socialShareRes = Gson().toJson(
                                feed
                            )
                            val campaignIntent = Intent(activity, ShareCampaignActivity::class.java)
                            campaignIntent.putExtra("sharedData", socialShareRes)
                            shareCampaignLauncher.launch(campaignIntent)
                            trackFix(item.contentId.orEmpty(), "social_campaign", "carousel")
                        } else if (item.contentType?.contains("video") == true) {
                            val feedItem = FeedItem().apply {
                                html = item.actionText
                                providerName = item.category
                                vBrickVideoUrl = item.buttonText
                                url = item.buttonText
                            }
                            when {
                                else -> {
                                    // The URL sent to the player is chosen by provider. A category
                                    // containing "vbrick" keeps buttonText, with null turned into
                                    // an empty string. Otherwise, if actionText has text, the
                                    // iframe src extracted from it replaces the URL. If neither
                                    // applies, buttonText is passed as is, possibly null.
                                    val html = item.actionText
                                    val category = item.category
                                    var url = item.buttonText
                                    // Without an attached activity nothing is started, but the tap
                                    // is still tracked.
                                    if (activity != null) {
                                        val intent = Intent(activity, LinkVideosViewActivity::class.java)
                                        intent.putExtra("provider", category)
                                        intent.putExtra("comingFrom", "carousal")
                                        if (category?.contains("vbrick") == true) {
                                            url = url ?: ""
                                        } else if (StringChecks.hasText(html)) {
                                            url = AppUtils.extractIframeSrc(
                                                html
                                            )
                                        }
                                        intent.putExtra("url", url)
                                        startActivity(intent)
                                    }
                                    trackFix(item.description.orEmpty(), "video", "carousel")
                                }
                            }
                        } else {
                            val uri = Uri.parse(item.buttonText ?: "")
                            val parseUri = if (item.buttonText?.startsWith("http://") == false &&
                                item.buttonText?.startsWith("https://") == false
                            ) {
                                Uri.parse("http://${item.buttonText}")
                            } else {
                                uri
                            }
                            val intent = Intent(Intent.ACTION_VIEW).apply { data = parseUri }
                            // If no installed app handles the view intent, the exception is
                            // caught, nothing is shown and the tap is still tracked below.
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                            trackFix(item.description.orEmpty(), "link_external", "carousel")
                        }
                    }
                }
            }

            // Custom link rows open through openLink, which adds the https prefix, and are
            // recorded as dynamic "custom_links".
            item.typeOfData == 10 -> {
                if (item is ContentEntity) {
                    openLink(item.url.orEmpty(), item.name.orEmpty())
                    trackDynamic(item.id.orEmpty(), "link", "custom_links")
                }
            }

            // The category screen is added on top of this fragment in R.id.container_layout rather
            // than replacing it, and the back-stack entry lets Back remove it again. With no
            // activity the transaction is null and every step is skipped, but the tap is still
            // tracked.
            item.typeOfData == 11 -> {
                if (item is SiteItem) {
                    val bundle = Bundle().apply {
                        putString("categoryName", item.name)
                        putString("categoryId", item.siteId)
                        putInt("listType", 5)
                        putString("site_source", "home_dashbaord")
                        putString("comingFrom", "home_dashbaord")
                    }

                    val fragment = TeltaVanFragment().apply {
                        arguments = bundle
                    }
                    val transaction = activity?.supportFragmentManager?.beginTransaction()
                    transaction?.add(R.id.container_layout, fragment, null)
                    transaction?.addToBackStack(TeltaVanFragment::class.java.name)
                    transaction?.commit()
                    trackDynamic(item.siteId.orEmpty(), "custom_category_site", "custom_catogories")
                }
            }

            item.typeOfData == 9 -> {
                if (item is MediaData) {
                    // An image with a non-empty link opens the link. An external video goes to a
                    // player or browser. Anything else opens LanleTecActivity at position 0
                    // with item.openJson.
                    if (StringUtils.isNotEmpty(item.link) && item.isImage == true) {
                        openLink(item.link.orEmpty(), "")
                        trackDynamic(item.id.orEmpty(), "image", "custom_image_external")
                    } else if (item.isExternalVideo == true) {
                        // The when yields the tracking variant. A stream URL or a provider
                        // containing the checked name opens outside the app and yields
                        // "custom_video_external". Any other video opens the in-app player and
                        // yields "custom_video_internal".
                        when (item.type?.contains("video") == true) {
                            true -> {
                                val url = item.videoUrl
                                val trackType = if (AppUtils.isMicrosoftStreamUrl(url)) {
                                    AppUtils.openStreamVideo(context, item.videoUrl)
                                    "custom_video_external"
                                } else if (StringChecks.hasText(item.providerName) && (item.providerName?.contains(
                                        "Panopto"
                                    ) == true)
                                ) {
                                    AppUtils.openUrlIfPresent(
                                        context,
                                        url
                                    )
                                    "custom_video_external"
                                } else {
                                    AppUtils.startLinkVideosViewActivity(
                                        requireContext(),
                                        item.videoUrl,
                                        item.html,
                                        item.providerName,
                                        item.vBrickVideoUrl,
                                        item.imgThumb,
                                        AppUtils.getComingFromValue(NavigationTab.HOME)
                                    )
                                    "custom_video_internal"
                                }
                                trackDynamic(item.id.orEmpty(), "video", trackType)
                            }

                            // An external item whose type does not contain "video" is handed to
                            // openIntentSafely and tracked as an external video.
                            false -> {
                                val url = item.videoUrl
                                AppUtils.openIntentSafely(context, url)
                                trackDynamic(
                                    item.id.orEmpty(),
                                    "video",
                                    "custom_video_external"
                                )
                            }
                        }
                    } else {
                        startActivity(
                            Intent(context, LanleTecActivity::class.java)
                                .putExtra("IS_SCREEN_FEED_REPLY", true)
                                .putExtra("myjsons", item.openJson)
                                .putExtra("comingFrom", "home_dashbaord")
                                .putExtra("position", 0)
                        )
                        // Only an explicit false counts as video; a null or true isImage is
                        // tracked as an image.
                        if (item.isImage == false) {
                            trackDynamic(item.id.orEmpty(), "video", "custom_video_internal")
                        } else {
                            trackDynamic(item.id.orEmpty(), "image", "custom_image_internal")
                        }
                    }
                }
            }

            // Site rows open the site page through openSite, which picks the extras from the id's
            // form.
            item.typeOfData == 12 -> {
                if (item is SiteItem) {
                    openSite(item.siteId.orEmpty(), item.name.orEmpty())
                    trackDynamic(item.siteId.orEmpty(), "site", "custom_sites")
                }
            }

            // Page categories open the show-all screen with a fixed tile type and the category id.
            // They are started without a result, so returning does not reload.
            item.typeOfData == 19 -> {
                if (item is PageCategoryItem) {
                    if (activity != null) {
                        val bundle = Bundle().apply {
                            putString("tile_tile", item.categoryName)
                        }

                        startActivity(Intent(activity, HomeShowAllActivity::class.java).apply {
                            putExtra("tile_type", 20)
                            putExtra("site_id", viewModel.siteId)
                            putExtra("page_category_id", item.categoryId)
                            putExtra("tile_data", bundle)
                        })
                    }
                    trackDynamic(
                        item.categoryId.orEmpty(),
                        "custom_catogories_page",
                        "custom_catogories"
                    )
                }
            }

            // Celebration people rows open the self or other profile depending on the signed-in
            // user id.
            item.typeOfData == 6 -> {
                if (item is PeopleListItemEntity) {
                    openProfile(item.peopleId.orEmpty())
                    trackFix(item.peopleId.orEmpty(), "people", "celebrations")
                }
            }

            // Tiles with typeOfData 8 or 18 open the show-all screen keyed by tileType. The items
            // list is added for tileType 7, 8, 10, 11 and 12 in the same way as for sections.
            // tileType 18 carries site_about_data instead, when it is set. Only typeOfData 8 is
            // tracked; 18 records nothing here.
            item.typeOfData == 8 || item.typeOfData == 18 -> {
                if (item is HomeTileModel) {
                    if (activity != null) {
                        val bundle = Bundle().apply {
                            putString("tile_variant_type", item.variant)
                            putString("tile_sub_type", item.type)
                            putString("tile_tile", item.title)
                            putString("tile_id", item.id)
                            when {
                                item.tileType == 8 && item.items is ArrayList<*>? ->
                                    putParcelableArrayList(
                                        "tile_items",
                                        item.items as ArrayList<Parcelable>?
                                    )

                                (item.tileType == 11 || item.tileType == 12) && item.items is ArrayList<*>? ->
                                    putParcelableArrayList(
                                        "tile_items",
                                        item.items as ArrayList<Parcelable>?
                                    )

                                item.tileType == 7 && item.items is ArrayList<*>? ->
                                    putParcelableArrayList(
                                        "tile_items",
                                        item.items as ArrayList<Parcelable>?
                                    )

                                item.tileType == 10 && item.items is ArrayList<*>? ->
                                    putParcelableArrayList(
                                        "tile_items",
                                        item.items as ArrayList<Parcelable>?
                                    )

                                item.tileType == 18 &&
                                        item.siteAboutData != null -> this.putParcelable(
                                    "site_about_data",
                                    item.siteAboutData
                                )
                            }

                        }
                        startActivity(Intent(activity, HomeShowAllActivity::class.java).apply {
                            putExtra("tile_type", item.tileType)
                            putExtra("site_id", viewModel.siteId)
                            putExtra("tile_data", bundle)
                        })
                    }
                    if (item.typeOfData == 8)
                        trackDynamic(
                            item.id.orEmpty(),
                            "custom_category_people",
                            "custom_people"
                        )
                }
            }

            // Records the must-read listing event, opens the detail screen without a result, and
            // chooses dynamic or fixed tracking from the tile's feed type.
            item.typeOfData == 4 || item.typeOfData == 5 -> {
                if (item is ContentEntity) {
                    AnalyticsTracker.getInstance()
                        .trackEvent(item.contentId, item.type, "must_read_listing", "")
                    openDetailActivity(
                        item.type.orEmpty(),
                        item.title.orEmpty(),
                        item.contentId.orEmpty(),
                        "norneto",
                        null
                    )
                    trackCustomType(
                        item.contentId.orEmpty(),
                        tileanalytics.TileAnalytics.contentTypeName(item.type.orEmpty()),
                        tileanalytics.TileAnalytics.tileFeedType(item.tileType)
                    )
                }
            }

            // Same as the typeOfData 4 and 5 branch, except that detailLauncher is passed, so a
            // RESULT_OK return from the detail screen reloads the list.
            item.typeOfData == 14 || item.typeOfData == 16 ||
                    item.typeOfData == 17 -> {
                if (item is ContentEntity) {
                    AnalyticsTracker.getInstance()
                        .trackEvent(item.contentId, item.type, "must_read_listing", "")
                    openDetailActivity(
                        item.type.orEmpty(),
                        item.title.orEmpty(),
                        item.contentId.orEmpty(),
                        "norneto",
                        detailLauncher
                    )
                    trackCustomType(
                        item.contentId.orEmpty(),
                        tileanalytics.TileAnalytics.contentTypeName(item.type.orEmpty()),
                        tileanalytics.TileAnalytics.tileFeedType(item.tileType)
                    )
                }
            }


            else -> Unit
        }
    }
    
    /**
     * A null event is ignored. "site", "post" and "people" are handled; any other type, or a
     * "people" event with a null peopleId, does nothing.
     */
    override fun onSharedPostClick(sharedPost: NavigationEvent?) {
        sharedPost?.let {
            when (it.type) {
                "site" -> openSite(it.siteId.orEmpty(), it.siteName.orEmpty())
                "post" -> {
                    val contentId = it.feedId
                    if (activity != null) {
                        val intent = Intent(activity, FeedBaseActivity::class.java)
                            .putExtra("contentType", "ContentFeedItem_sharedpost")
                            .putExtra("feedId", contentId)
                        startActivity(intent)
                    }
                }
                "people" -> it.peopleId?.let { id -> openProfile(id) }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the view's lifecycle owner set, the binding expressions bound to pageModel stop
        // updating once the view is destroyed.
        mBinding!!.run {
            mBinding!!.pageModel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // requireArguments throws IllegalStateException when no arguments were set, so this screen
        // must be created with a Bundle.
        val pageEntity = requireArguments()
        // getString with a default returns "" when the key is missing or holds null, so siteId is
        // never null here. Its emptiness decides site versus home mode below.
        viewModel.siteId = pageEntity.getString("siteId", "")
        // site_result_data is parsed only when present and non-empty; otherwise siteResult keeps
        // whatever value the view model already has.
        if (StringUtils.isNotEmpty(pageEntity.getString("site_result_data"))) {
            val json = pageEntity.getString("site_result_data")
            val siteDetails = Gson().fromJson(
                json,
                SiteResultData::class.java
            )
            viewModel.siteResult = siteDetails
        }
        // The first-load flag comes from the site carousel preference on a site page and from the
        // home carousel preference on the home page.
        viewModel.isFirstLoad =
            if (StringChecks.hasText(viewModel.siteId)) AppPreferences.isSiteCarousalOn() else AppPreferences.isHomeCarousalOn()

        // Site pages give the adapter the membership presenter; the home page passes null.
        mAdapter = if (StringChecks.hasText(viewModel.siteId)) {
            HomeFeedAdapter(this, this, siteMembershipPresenter, mBinding!!.rootLayout)
        } else {
            HomeFeedAdapter(this, this, null, mBinding!!.rootLayout)
        }
        mBinding!!.recyclerView.adapter = mAdapter
        // Typed models, site tiles, paged results and data updates each get two observers: one
        // redraws the whole adapter, and one passes the value to a HomeStateObserver registered
        // below. Any refreshing2 value stops the spinner.
        viewModel.refreshing2.observe(viewLifecycleOwner) { mBinding?.refreshLayout?.isRefreshing = false }
        viewModel.dataLiveData.observe(viewLifecycleOwner) { mAdapter.setData(viewModel.models) }
        viewModel.siteTiles.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        viewModel.pagedResults.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        viewModel.typedModels.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        viewModel.dataUpdates.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        // Each loaded section or tile replaces its row, new tiles are appended after the sections,
        // a starting refresh scrolls to the top and the error event shows the error view.
        viewModel.typedModels.observe(viewLifecycleOwner) { HomeStateObserver(this, 0).invoke(it) }
        viewModel.siteTiles.observe(viewLifecycleOwner) { HomeStateObserver(this, 0).invoke(it) }
        viewModel.dataUpdates.observe(viewLifecycleOwner) { HomeStateObserver(this, 0).invoke(it) }
        viewModel.pagedResults.observe(viewLifecycleOwner) { HomeStateObserver(this, 2).invoke(it) }
        viewModel.refreshing2.observe(viewLifecycleOwner) { HomeStateObserver(this, 4).invoke(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { HomeStateObserver(this, 5).invoke(it) }

        // The seven placeholder rows are added only while models is empty. If the same view model
        // keeps its list across a recreated view, it is not seeded twice. Posting models to
        // dataLiveData lets the observer above hand them to mAdapter.setData.
        viewModel.apply {
            if (models.isEmpty()) {
                models.add(HomeCarouselModel())
                models.add(SiteFollowUnFollowData())
                models.add(NorneToOnboardingModel(type = 2))
                models.add(RecommendedPopularModel(type = 3))
                models.add(HomeContentModel(type = 4))
                models.add(HomeContentModel(type = 5))
                models.add(NewHireCelebrationModel())
                models.size
                isFetching = false
            }
            dataLiveData.setValue(models)
        }
        mBinding!!.refreshLayout.setOnRefreshListener { refeshScreen() }

        // These subscriptions take no scheduler, so each callback runs on the thread that emits
        // the event. Because the callbacks touch the adapter and the binding, emitters must use
        // the main thread. A HomeEventBus event reloads the whole screen.
        disposables.add(HomeEventBus.getInstance().subject.subscribe { refeshScreen() })
        // SiteFavouriteEvents has two subscribers: this one redraws every row, and the next one
        // routes the typed changes.
        disposables.add(SiteFavouriteEvents.getInstance().subject.subscribe { mAdapter.notifyDataSetChanged() })
        // The site page's favourite (TitledToggle) and follow (UrlState) changes redraw its site row.
        disposables.add(SiteFavouriteEvents.getInstance().subject.subscribe { if (it is TitledToggle) HomeStateObserver(this, 6).invoke(it) else if (it is UrlState) HomeStateObserver(this, 7).invoke(it) })
        disposables.add(SiteUpdateEvents.getInstance().subject.subscribe { mAdapter.notifyDataSetChanged() })

        // Gson returns null for a null JSON string, so a missing site_tile_result_data argument
        // yields null. The home page then calls fetchData(false, false), while a site page with no
        // tile JSON fetches nothing here.
        val norneToData = Gson().fromJson<ArrayList<HomeTileModel>>(
            arguments?.getString("site_tile_result_data"),
            object : TypeToken<ArrayList<HomeTileModel>>() {}.type
        )
        if (norneToData != null) {
            viewModel.onDataReceived(norneToData, false)
        } else if (!StringChecks.hasText(viewModel.siteId)) viewModel.fetchData(false, false)
    }

    /**
     * Shows the spinner, scrolls to the first row, and resets isFetching before calling
     * fetchData(true, false). It is reached from swipe-to-refresh, HomeEventBus and the three
     * result launchers, and it needs a live binding.
     */
    override fun refeshScreen() {
        mBinding!!.refreshLayout.isRefreshing = true
        mBinding!!.recyclerView.scrollToPosition(0)
        viewModel.isFetching = false
        viewModel.fetchData(true, false)
    }

    /**
     * Tiles pushed from elsewhere go through the same onDataReceived(…, false) path as the tile
     * JSON read from the arguments.
     */
    override fun updateSiteTileData(data: ArrayList<HomeBaseModel>) {
        viewModel.onDataReceived(data, false)
    }

    /**
     * Passes the id, the literal "dynamic", the type, the variant and the current siteId to O, in
     * that order.
     */
    private fun trackDynamic(id: String, type: String, variant: String) {
        retrofit2.a_2.O(id, "dynamic", type, variant, viewModel.siteId)
    }

    /**
     * Same call as trackDynamic except the second argument, which is "fix".
     */
    private fun trackFix(id: String, type: String, variant: String) {
        retrofit2.a_2.O(id, "fix", type, variant, viewModel.siteId)
    }

    // Custom tile variants are tracked as dynamic, all others as fixed.
    private fun trackCustomType(id: String, type: String, variant: String) {
        // Example: "custom_links" goes to trackDynamic, while "custom_people" is not listed and
        // goes to trackFix.
        when (variant) {
            "custom_content", "custom_links", "custom_catogories" -> {
                trackDynamic(id, type, variant)
            }

            else -> {
                trackFix(id, type, variant)
            }
        }
    }

    private fun openDetailActivity(
        type: String, title: String, contentId: String, screenName: String,
        callback: ActivityResultLauncher<Intent>?
    ) {
        // Each test asks whether the literal contains type, not the reverse. So "page" maps to
        // PageDetail, and both "BlogPost" and "blog_post" map to BlogDetail. A type contained in
        // none of the literals, such as "news", leaves screen at its initial value.
        var screen = ""
        if ("album".contains(type)) {
            screen = "AlbumDetail"
        } else if ("page".contains(type)) {
            screen = "PageDetail"
        } else if ("BlogPost".contains(type) || "blog_post".contains(type)) {
            screen = "BlogDetail"
        } else if ("event".contains(type)) {
            screen = "EventDetail"
        }
        if (activity != null) {
            val intent = Intent(activity, DetailActivity_All::class.java)
                .putExtra("contentType", screen)
                .putExtra("showApprovreject", false)
                .putExtra("title", title)
                .putExtra("contentId", contentId)
                .putExtra("mediaId", "")
                .putExtra("screenName", screenName)
            // A null launcher starts the detail screen without a result; otherwise the launcher's
            // RESULT_OK callback reloads the list.
            if (callback == null)
                startActivity(intent)
            else
                callback.launch(intent)
        }
    }

    private fun openLink(linkUrl: String, linkTitle: String) {
        // A null or blank result from ensureHttpsPrefix means nothing is opened or logged.
        val fixURLPrefix = AppUtils.ensureHttpsPrefix(linkUrl)

        if (fixURLPrefix?.isNotBlank() == true) {
            try {
                // Opening needs both an attached activity and a bridge; if either is missing the
                // link is skipped but the event below is still logged.
                activity?.let { act ->
                    webViewBridge?.let { bridge ->
                        bridge.openClickedLink(act, fixURLPrefix)
                    }
                }
                AnalyticsTracker.getInstance()
                    .logEvent("link", linkTitle)
            } catch (exception: Exception) {
                // Any exception from the bridge or the tracker shows the "unable to open" message
                // instead of escaping the click handler.
                ErrorReporter.getInstance().showError(
                    activity,
                    getString(R.string.link_unable_to_open)
                )
            }
        }
    }

    private fun openProfile(peopleId: String) {
        if (activity != null) {
            val intent = Intent(activity, DetailActivity_All::class.java)
            intent.putExtra("comingFrom", "contentFeed")
            // Only the other-profile branch adds peopleId to the intent.
            if (peopleId == AppPreferences.getSfUserId()) {
                intent.putExtra("contentType", "SelfProfile")
            } else {
                intent.putExtra("peopleId", peopleId)
                intent.putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile")
            }
            startActivity(intent)

        }
    }

    private fun openSite(siteId: String, title: String) {
        if (activity != null) {
            val intent = Intent(activity, SiteDetailBase_Activity::class.java)
            intent.putExtra(
                "contentType",
                "SiteRequest"
            )
            intent.putExtra("site_source", "home_dashbaord")
            intent.putExtra("title", title)
            // Ids for which AppUtils.hasPrefix0f is true are sent as chatterGroupId with landTo
            // "0". Any other id is sent as siteId with empty categoryName and both flags false.
            if (AppUtils.hasPrefix0f(siteId)) {
                intent.putExtra("chatterGroupId", siteId)
                intent.putExtra("landTo", "0")
            } else {
                intent.putExtra("siteId", siteId)
                intent.putExtra("categoryName", "")
                intent.putExtra("isAccessRequested", false)
                intent.putExtra("isFeatured", false)
            }
            startActivity(intent)
        }
    }

    companion object {
        /** Request code of a launch whose result this screen does not read. */
        const val REQUEST_CODE_UNUSED = 0
    }
}

/*
 * Shows the home dashboard, or one site's dashboard when a siteId argument is passed, as a
 * RecyclerView list backed by a CarouselViewModel and a HomeAdapter. onCreateView must run before
 * onViewCreated: it creates the binding that onViewCreated uses to wire the view model, adapter,
 * LiveData observers, swipe-to-refresh and three event-bus subscriptions, before seeding
 * placeholder sections and starting the first load. The adapter reports taps back through
 * onItemClick. onItemClick picks a handler from the item's class and typeOfData. The handler opens
 * a detail screen, a show-all screen, a site or profile, a video player, a share-campaign screen
 * or an external link. Handlers also record the tap through TileAnalytics as either a fixed
 * ("fix") or a dynamic tile. The view model's siteId is read throughout to tell the site dashboard
 * from the home one, both for screen names and for analytics.
 */
package com.oblalin.aurora.zeus.home.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import bo.EventPublisher
import relays.EventRelay

import app.api.model3.UrlPreview

import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.model.home.model.media.MediaData
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.home.model.site.SiteItem
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.FacebookShare
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.LinkedinShare
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ShareSettings
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.TwitterShare
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick
import com.oblalin.aurora.zeus.show_all.HomeShowAllActivity
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan

import activity.model.ActivityItem2

import app.analytics.AnalyticsTracker

import contentmodel2.ExternalLink

import app.core.prefs.AppPrefs

import home.HomeActivityResultHandler
import home.HomeFragmentCallback
import home.HomeLazyProvider
import home.LiveDataObserver

import favourites.ActionConsumer

import app.home.model2.HomeCarouselModel
import app.home.model2.HomeContentListModel
import app.home.model2.HomeNewHireCelebrationModel
import app.home.model2.HomeOnboardingModel
import app.home.model2.HomeRecommendedPopularModel
import app.home.model2.HomeSection
import app.home.model2.HomeTileModel
import app.home.model2.SiteFollowUnfollowData

import util.AppUtils
import app.util2.FeedDialogHelper
import app.util2.FeedType2

import app.site.dashboard.SiteTileHelper

import app.carousel2.CarouselViewModel

import app.attach.ObserverCallback

import app.databinding3.ProfileListBinding

import app.mention.NavigationEvent as SharedPostEvent
import tileanalytics.TileAnalytics

import app.home.adapter.HomeAdapter

import app.data2.WebViewLinkHandler

import stringchecks.StringChecker

import app.net.AppPreferences

import app.handlers.RxBus
import io.reactivex.disposables.CompositeDisposable

/**
 * Receives list taps as the adapter's click listener and shared-post span clicks, and implements
 * NavigationOnClick. Its overrides getContentTypeApi, setPullToRefresh,
 * navigateToShareSocialCamapaign and makeActivityNotificatiosAsRead have empty bodies.
 */
class HomeNewFragment : HomeBaseFragment(), NavigationOnClick,IRecyclerViewClickListener<HomeBaseModel>, SharedPostSpan.SharedSpanClickInterface{

    /**
     * Created on first access by invoking a HomeLazyProvider built with this fragment and index 1,
     * then cast to CarouselViewModel. Its siteId, set in onViewCreated, is read by the tap
     * handlers and by every analytics call.
     */
    val viewModel by lazy { HomeLazyProvider(this, 1).invoke() as CarouselViewModel }
    /**
     * Non-null from onCreateView until onDestroyView; the binding getter and the mBinding!! uses
     * throw a NullPointerException outside that window.
     */
    private var mBinding: ProfileListBinding? = null

    /** The screen's binding; set from onCreateView on. */
    val binding: ProfileListBinding get() = mBinding!!
    /**
     * Assigned in onViewCreated before any observer is registered; reading the adapter getter
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: HomeAdapter

    /** The home list's adapter; set once the home items are first shown. */
    val adapter: HomeAdapter get() = mAdapter
    /**
     * Holds the three bus subscriptions made in onViewCreated so they can be dropped together when
     * the view goes.
     */
    private val disposables = CompositeDisposable()
    /**
     * Used by openLink to open URLs. While it is null, openLink opens nothing but still records
     * the link event.
     */
    var urlOpener: WebViewLinkHandler? = null
    /**
     * The three launchers are property initializers, so they are registered while the fragment is
     * constructed, as the Activity Result API requires registration before the fragment is
     * created. Results of this one go to HomeActivityResultHandler index 0; it is used for
     * social-campaign carousel taps.
     */
    private val shareCampaignLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultHandler(this, 0))
    /**
     * Used by norneToTap for content tiles with typeOfData 14, 16 or 17; results go to
     * HomeActivityResultHandler index 1.
     */
    private val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultHandler(this, 1))
    /**
     * Used for HomeSection taps of type 12 only; results go to HomeActivityResultHandler index 2.
     */
    private val showAllLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultHandler(this, 2))
    /**
     * Built by HomeLazyProvider index 0 and cast to SiteTileHelper; onViewCreated reads it only
     * when siteId is non-empty, so the home screen never creates it.
     */
    private val siteAdapterLazy by lazy { HomeLazyProvider(this, 0).invoke() as SiteTileHelper }


    /**
     * Opens DetailActivity_All for a content item. Here s is the raw content type, otherStrings
     * the title, mediaId the content id sent as "contentId" (the "mediaId" extra is always empty)
     * and str the screen name. With a launcher the detail screen is started for a result; with
     * null it is started plainly.
     */
    private fun openContentDetail(s: String, otherStrings: String, mediaId: String, str: String, iSInterstitialScreen: ActivityResultLauncher<Intent>?, siteId: String?) {

        // The raw type is matched case-insensitively: "album" gives AlbumDetail, "page"
        // PageDetail, "BlogPost" or "blog_post" BlogDetail, "event" EventDetail. For example
        // "Blog_Post" becomes BlogDetail, while "video" leaves the type empty.
        var type=""
        if (s.equals("album", true)) {
            type = "AlbumDetail"
        } else if (s.equals("page", true)) {
            type = "PageDetail"
        } else if (s.equals("BlogPost", true) || s.equals("blog_post", true)) {
            type = "BlogDetail"
        } else if (s.equals("event", true)) {
            type = "EventDetail"
        }

        // When the fragment is detached, activity is null and nothing opens.
        activity?.let {
            val intent = Intent(it, DetailActivity_All::class.java)
                .putExtra("contentType",type)
                .putExtra("showApprovreject", false)
                .putExtra("title", otherStrings)
                .putExtra("contentId", mediaId).putExtra("mediaId", "")
                .putExtra("screenName", str).putExtra("siteId", siteId)
            // A null launcher means no result comes back to this fragment.
            if (iSInterstitialScreen == null) {
                startActivity(intent)
            } else {
                iSInterstitialScreen.launch(intent)
            }
        }

    }


    /**
     * Dispatches a tap by the first matching branch. A HomeSection is checked before any
     * typeOfData value, so it never reaches those branches. Each typeOfData branch also checks the
     * concrete class, so an item whose class does not match its typeOfData does nothing. Data that
     * is not a HomeBaseModel is ignored.
     */
    override fun <T> onItemClick(data: T) {
        if (data is HomeBaseModel) {
            when {
                data is HomeSection -> {
                    val section = data
                    // Returns from onItemClick itself, so a detached fragment neither builds nor
                    // starts anything.
                    if (activity == null) return

                    // Packs the section's tile metadata into the bundle that HomeShowAllActivity
                    // receives as "tile_data".
                    val bundle = Bundle().apply {
                        putString("tile_variant_type", section.variantId)
                        putString("tile_tile", section.title)
                        putString("tile_sub_type", section.tileSubType)
                        putString("tile_id", section.tileId)
                        putInt("tile_position", section.position)
                        putString("tile_layout_type", section.layoutType)

                        val itemType = section.type
                        // Section types 7, 8, 10, 11, 12 and 19 pass their items only when they
                        // are an ArrayList or null. Any other list type leaves "tile_items" out
                        // instead of failing the cast. The element cast is unchecked, so the
                        // elements must be Parcelable for the intent to carry them.
                        when {
                            (itemType == 8 || itemType == 11 || itemType == 12 ||
                                    itemType == 7 || itemType == 10) -> {
                                val items = section.items
                                if (items is ArrayList<*> || items == null) {
                                    putParcelableArrayList("tile_items", section.items as ArrayList<out Parcelable>?)
                                }
                            }
                            // Type 17 casts without the ArrayList check, so its items are expected
                            // to be an ArrayList or null.
                            itemType == 17 -> {
                                putParcelableArrayList("tile_items", section.items as ArrayList<out Parcelable>?)
                            }
                            itemType == 19 -> {
                                val items = section.items
                                if (items is ArrayList<*> || items == null) {
                                    putParcelableArrayList("tile_items", section.items as ArrayList<out Parcelable>?)
                                }
                            }
                        }
                    }

                    // The section's own type becomes "tile_type"; site_id is the view model's
                    // siteId, empty on the home screen.
                    val intent = Intent(activity, HomeShowAllActivity::class.java).apply {
                        putExtra("tile_type", section.type)
                        putExtra("tile_data", bundle)
                        putExtra("celebration_days", section.celebrationDays)
                        putExtra("site_id", viewModel.siteId)
                    }

                    // Only type 12 sections are started for a result, so a result comes back
                    // through showAllLauncher for them alone.
                    if (section.type == 12) {
                        showAllLauncher.launch(intent)
                    } else {
                        startActivity(intent)
                    }
                }
                // Carousel items are tested in a fixed order: in-app video URL in buttonText,
                // Panopto category, "content" link type, "social_campaign" link type, "video"
                // content type, then external link. The first match wins, so a "content" item
                // whose buttonText is an in-app video URL plays the video instead of opening the
                // content. Every branch records a fixed carousel tap.
                data.typeOfData == 0 -> {
                    if (data is HomeCarousalEntity) {
                        if (AppUtils.isInAppVideoUrl(data.buttonText)) {
                            AppUtils.openInAppVideo(context, data.buttonText)
                            trackFixedTap(
                                data.description ?: "",
                                "video", "carousel"
                            )
                        } else if (data.category?.equals("Panopto", ignoreCase = true) == true) {
                            AppUtils.openPanoptoVideo(context, data.buttonText)
                            trackFixedTap(
                                data.description ?: "",
                                "link","carousel"
                            )
                        } else if (data.linkType.equals("content", ignoreCase = true)) {
                            val description = data.description ?: ""
                            val headLine = data.headline ?: ""
                            // The screen name and the analytics label both depend on whether a
                            // siteId is set: the site dashboard gives "site_carousel" and "Site
                            // carousel", home gives "home_carousel" and "Home carousel".
                            val screenName = if (StringChecker.isNotEmpty(viewModel.siteId)) "site_carousel" else "home_carousel"
                            val contentType = data.contentType
                            // With a null contentType no detail screen opens and no content-open
                            // event is sent, but the tap is still recorded below with an empty
                            // content type name.
                            if (contentType != null) {
                                AnalyticsTracker.getInstance().trackContentOpen(
                                    description,
                                    contentType,
                                    if (AppUtils.isValidString(viewModel.siteId)) "Site carousel" else "Home carousel",
                                    ""
                                )
                                openContentDetail(contentType, headLine, data.contentId ?: "", screenName, null, data.siteId)
                            }
                            trackFixedTap(
                                data.description ?: "",
                                TileAnalytics.contentTypeName(data.contentType ?: ""),
                                "carousel"
                            )
                        } else if (data.linkType.equals("social_campaign", ignoreCase = true)) {
                            // Rebuilds the campaign as an ActivityItem2 from carousel fields.
                            // isPinned turns on the Facebook share, isHidden Twitter and isLiked
                            // LinkedIn, and a network stays null when its flag is false. A URL
                            // preview is added only when isEnabled is true.
                            val activityItem = ActivityItem2().apply {
                                defaultDescription = data.sourceName
                                networks = ShareSettings().apply {
                                    if (data.isPinned) facebook = FacebookShare()
                                    if (data.isHidden) twitter = TwitterShare()
                                    if (data.isLiked) linkedin = LinkedinShare()
                                }
                                url = data.campaignUrl
                                campaignId = data.contentId
                                message = data.headline
                                if (data.isEnabled) {
                                    urlPreview = UrlPreview().apply {
                                        thumbnail_url = data.imageUrl
                                        title = data.headline
                                        url = data.campaignUrl
                                    }
                                }
                            }
                            val myIntent = Intent(activity, ShareCampaignActivity::class.java)
                            // ShareCampaignActivity receives the item as a Gson JSON string under
                            // "sharedData".
                            myIntent.putExtra("sharedData", Gson().toJson(activityItem))
                            shareCampaignLauncher.launch(myIntent)
                            // This branch records the campaign's contentId, where the other
                            // carousel branches record the description.
                            trackFixedTap(
                                data.contentId ?: "",
                                "social_campaign","carousel"
                            )
                        } else if (data.contentType.equals("video", ignoreCase = true)) {
                            val externalLink = ExternalLink().apply {
                                html = data.actionText
                                providerName = data.category
                                setvBrickVideoUrl(data.buttonText)
                                url = data.buttonText
                            }
                            activity?.let {
                                // The URL is chosen in order: for category "vbrick" (any case) it
                                // is buttonText or "". Otherwise, when actionText has text, it is
                                // the URL extracted from that HTML, and failing that it is
                                // buttonText.
                                val intent = Intent(it, LinkVideosViewActivity::class.java)
                                    .putExtra("provider", data.category)
                                    .putExtra("comingFrom", "carousal")
                                    .putExtra("url", when {
                                        data.category.equals("vbrick", ignoreCase = true) -> data.buttonText ?: ""
                                        StringChecker.isNotEmpty(data.actionText) -> AppUtils.extractUrlFromHtml(data.actionText)
                                        else -> data.buttonText
                                    })
                                startActivity(intent)
                            }
                            trackFixedTap(
                                data.description ?: "",
                                "video","carousel"
                            )
                        } else {
                            val link = data.buttonText
                            var buttonUri = Uri.parse(link ?: "")
                            if (link != null && !link.startsWith("http://") && !link.startsWith("https://")) {
                                buttonUri = Uri.parse("http://" + data.buttonText)
                            }
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                setData(buttonUri)
                            }
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the URI (an empty link); the tap then opens nothing.
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                            trackFixedTap(
                                data.description ?: "",
                                "link_external","carousel"
                            )
                        }
                    }
                }
                // A celebrations tile opens the person's profile, or the own-profile screen when
                // the id is the signed-in user's. A null peopleId is passed as "".
                data.typeOfData == 6 -> {
                    if (data is PeopleListItemEntity) {
                        openProfile(data.peopleId ?: "")
                        trackFixedTap(data.peopleId ?: "", "people", "celebrations")
                    }
                }
                // Custom tiles with typeOfData 8 and 18 open HomeShowAllActivity, which is passed
                // the model's tileType, not its typeOfData. Tile types 7, 8, 10, 11 and 12 pass
                // their items under the same ArrayList-or-null rule as sections, and tile type 18
                // passes its site about data when it is present.
                data.typeOfData == 8 || data.typeOfData == 18 -> {
                    if (data is HomeTileModel) {
                        val homeCustomModel = data
                        activity?.let {
                            val bundle = Bundle().apply {
                                putString("tile_variant_type", homeCustomModel.variant)
                                putString("tile_sub_type", homeCustomModel.type)
                                putString("tile_tile", homeCustomModel.title)
                                putString("tile_id", homeCustomModel.id)

                                when (homeCustomModel.tileType) {
                                    8, 7, 10, 11, 12 -> {
                                        if (homeCustomModel.items is ArrayList<*> ||
                                            homeCustomModel.items == null) {
                                            putParcelableArrayList("tile_items", homeCustomModel.items as ArrayList<out Parcelable>?)
                                        }
                                    }
                                    18 -> {
                                        if (homeCustomModel.siteAboutData != null) {
                                            putParcelable("site_about_data", homeCustomModel.siteAboutData)
                                        }
                                    }
                                }
                            }

                            val intent = Intent(it, HomeShowAllActivity::class.java).apply {
                                putExtra("tile_type", homeCustomModel.tileType)
                                putExtra("site_id", viewModel.siteId)
                                putExtra("tile_data", bundle)
                            }
                            startActivity(intent)
                        }

                        // Only typeOfData 8 is recorded; an 18 tap sends no analytics.
                        if (data.typeOfData == 8) {
                            trackCustomTap(
                                homeCustomModel.id, "custom_category_people",
                                "custom_people"
                            )
                        }
                    }
                }
                // Link tiles go through openLink with the entity name as the event label, then
                // record a dynamic "custom_links" tap.
                data.typeOfData == 10 -> {
                    if (data is ContentEntity) {
                        val entityData = data
                        openLink(entityData.url ?: "", entityData.name ?: "")
                        trackCustomTap(
                            entityData.id ?: "",
                            "link", "custom_links"
                        )
                    }
                }
                // Media tiles take one of three paths. An image with a link opens the link. An
                // external video opens a player. Anything else, including an image without a link,
                // opens LanleTecActivity with the media's openJson.
                data.typeOfData == 9 -> {
                    if (data is MediaData) {
                        val mediaData = data
                        if (StringChecker.hasText(mediaData.link) && mediaData.isImage == true) {
                            openLink(mediaData.link ?: "", "")
                            trackCustomTap(
                                mediaData.id ?: "",
                                "image", "custom_image_external"
                            )
                        } else if (mediaData.isExternalVideo == true) {
                            // The tracked label starts as internal and switches to
                            // "custom_video_external" when the video opens through the in-app
                            // player, Panopto or openExternalMedia. For example a "video" with
                            // provider "YouTube" and a URL that is not an in-app one goes through
                            // startIntent and keeps "custom_video_internal".
                            var url = "custom_video_internal"
                            if (mediaData.type.equals("video", ignoreCase = true)) {
                                if (AppUtils.isInAppVideoUrl(mediaData.videoUrl)) {
                                    AppUtils.openInAppVideo(context, mediaData.videoUrl)
                                    url = "custom_video_external"
                                } else if (!StringChecker.isNotEmpty(mediaData.providerName) || !mediaData.providerName.equals("Panopto", ignoreCase = true)) {
                                    // requireContext throws IllegalStateException if the fragment
                                    // is no longer attached.
                                    startIntent(requireContext(), mediaData.imgThumb, mediaData.videoUrl, mediaData.html, mediaData.providerName, FeedType2.HOME, mediaData.vBrickVideoUrl)
                                } else {
                                    AppUtils.openPanoptoVideo(context, mediaData.videoUrl)
                                    url = "custom_video_external"
                                }
                            } else {
                                AppUtils.openExternalMedia(context, mediaData.videoUrl)
                                url = "custom_video_external"
                            }
                            trackCustomTap(mediaData.id ?: "", "video", url)
                        } else {
                            startActivity(
                                Intent(context, LanleTecActivity::class.java)
                                    .putExtra("IS_SCREEN_FEED_REPLY", true)
                                    .putExtra("myjsons", mediaData.openJson)
                                    .putExtra("comingFrom", "home_dashbaord")
                                    .putExtra("position", 0)
                            )
                            // isImage false is recorded as an internal video; true or null is
                            // recorded as an internal image.
                            if (mediaData.isImage == false) {
                                trackCustomTap(
                                    mediaData.id ?: "",
                                    "video", "custom_video_internal"
                                )
                            } else {
                                trackCustomTap(
                                    mediaData.id ?: "",
                                    "image", "custom_image_internal"
                                )
                            }
                        }
                    }
                }
                // Category tiles push a TeltaVanFragment into R.id.container_layout with the
                // category name and id and listType 5.
                data.typeOfData == 11 -> {
                    if (data is SiteItem) {
                        val siteItem = data
                        val args = Bundle().apply {
                            putString("categoryName", siteItem.name)
                            putString("categoryId", siteItem.siteId)
                            putInt("listType", 5)
                            putString("site_source", "home_dashbaord")
                            putString("comingFrom", "home_dashbaord")
                        }

                        val fragment = TeltaVanFragment().apply {
                            arguments = args
                        }

                        // The fragment is added, not replaced, and put on the back stack under its
                        // class name, so Back removes it and this dashboard stays underneath. With
                        // no activity the transaction is null and nothing opens, but the tap is
                        // still recorded.
                        val ft = activity?.supportFragmentManager?.beginTransaction()
                        ft?.add(R.id.container_layout, fragment)
                        ft?.addToBackStack(TeltaVanFragment::class.java.name)
                        ft?.commit()

                        trackCustomTap(
                            siteItem.siteId ?: "",
                            "custom_category_site", "custom_catogories"
                        )
                    }
                }
                // Site tiles open the site detail screen; a null siteId or name is passed as "".
                data.typeOfData == 12 -> {
                    if (data is SiteItem) {
                        val siteItem = data
                        openSiteDetail(siteItem.siteId ?: "", siteItem.name ?: "")
                        trackCustomTap(
                            siteItem.siteId ?: "",
                            "site", "custom_sites"
                        )
                    }
                }
                // Page-category tiles open HomeShowAllActivity with the fixed tile type 20 and the
                // category id as a separate extra; only the category name goes in the tile bundle.
                data.typeOfData == 19 -> {
                    if (data is PageCategoryItem) {
                        val catItem = data
                        if (activity != null) {
                            val bundle = Bundle().apply {
                                putString("tile_tile", catItem.categoryName)
                            }
                            val intent = Intent(activity, HomeShowAllActivity::class.java).apply {
                                putExtra("tile_type", 20)
                                putExtra("site_id", viewModel.siteId)
                                putExtra("page_category_id", catItem.categoryId)
                                putExtra("tile_data", bundle)
                            }
                            startActivity(intent)
                        }
                        trackCustomTap(
                            catItem.categoryId ?: "",
                            "custom_catogories_page", "custom_catogories"
                        )
                    }
                }
                // Content tiles with typeOfData 14, 16 or 17 open their detail screen for a
                // result, while 4 and 5 open it without one.
                data.typeOfData == 17 || data.typeOfData == 16 ||
                        data.typeOfData == 14 -> {
                    if (data is ContentEntity) {
                        norneToTap(data, detailLauncher)
                    }
                }
                data.typeOfData == 4 || data.typeOfData == 5 -> {
                    if (data is ContentEntity) {
                        norneToTap(data, null)
                    }
                }
            }
        }
    }

    /**
     * Records a content open labelled "must_read_listing", opens the detail screen with screen
     * name "norneto" and the given launcher, then records the tap. The entity's tileType is turned
     * into a feed type, and that feed type decides whether the tap counts as custom or fixed.
     */
    private fun norneToTap(contentEntity: ContentEntity, launcher: ActivityResultLauncher<Intent>?) {
         AnalyticsTracker.getInstance().trackContentOpen(
            contentEntity.contentId,
            contentEntity.type,
            "must_read_listing", ""
        )
        openContentDetail(
            contentEntity.type ?: "",
            contentEntity.title ?: "",
            contentEntity.contentId ?: "",
            "norneto", launcher,
            contentEntity.siteId
        )
        trackTileTap(
            contentEntity.contentId ?: "",
            TileAnalytics.contentTypeName(contentEntity.type ?: ""),
            TileAnalytics.tileFeedType(contentEntity.tileType)
        )
    }

    /**
     * A "people" post opens the profile only when peopleId is set. A "post" opens the shared feed
     * item in FeedBaseActivity. A "site" opens the site detail, with null values passed as "". Any
     * other type is ignored.
     */
    override fun onSharedPostClick(sharedPost: SharedPostEvent?) {
        if (sharedPost == null) return
        when(sharedPost.type) {
            "people" -> {
                sharedPost.peopleId?.let {
                    openProfile(it)
                }
            }
            "post" -> {
                val contentId = sharedPost.feedId
                activity?.let {
                    startActivity(Intent(it, FeedBaseActivity::class.java).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", contentId))
                }
            }

            "site" -> { openSiteDetail(sharedPost.siteId ?: "", sharedPost.siteName ?: "") }
        }

    }

    /**
     * Bus subscriptions are made in onViewCreated, so they are disposed here before the view is
     * gone. The set is cleared, not disposed, so the subscriptions made when the view is
     * recreated are kept.
     */
    override fun onDestroyView() {
        disposables.clear()
        // From here until onCreateView runs again, any code reaching the binding throws.
        mBinding = null
        super.onDestroyView()
    }



    override fun onDestroy() {
        // The binding is already cleared in onDestroyView; it is cleared here as well.
        mBinding = null
        super.onDestroy()
    }

    override fun getContentTypeApi(hashMap: Map<String, String?>) {

    }

    /**
     * The layout is inflated without attaching to the container; the container is passed only for
     * layout parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ProfileListBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }


    /**
     * Wires the screen in order: view model and lifecycle owner on the binding, arguments,
     * carousel switch, adapter, observers, placeholder items, first load, refresh listener and bus
     * subscriptions. The adapter is attached before the observers, so the first delivered values
     * find it in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        mBinding!!.viewModel = viewModel
        // Binding expressions then follow the view's lifecycle, not the fragment's, and stop
        // updating once the view is destroyed.
        mBinding!!.lifecycleOwner = viewLifecycleOwner
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        requireArguments().apply {
            // getString with a default returns "" when the key is missing, so siteId is empty on
            // the home screen and non-empty on a site dashboard.
            viewModel.siteId = getString("siteId", "")
            // site_result_data is parsed with Gson into a Latest only when it has text; otherwise
            // the view model's existing value is left as it is.
            if (StringChecker.hasText(getString("site_result_data"))) {
                val json = getString("site_result_data")
                viewModel.siteResultData = Gson().fromJson(json, Latest::class.java)
            }
        }
        viewModel.apply {
            // The carousel switch is read from separate preferences for site and home, and
            // defaults to true when the key was never stored.
            isCarouselEnabled = if (StringChecker.isNotEmpty(siteId)) {
                AppPrefs.preferences.getBoolean("getisSiteCarousalOn", true)
            } else {
                AppPrefs.preferences.getBoolean("getisHomeCarousalOn", true)
            }
        }
        // Only the site dashboard passes the SiteTileHelper to the adapter; home passes null.
        mAdapter = if (StringChecker.isNotEmpty(viewModel.siteId)) {
            HomeAdapter(this, this, siteAdapterLazy, mBinding!!.rootLayout)
        } else {
            HomeAdapter(this, this, null, mBinding!!.rootLayout)
        }
        mBinding!!.recycler.adapter = mAdapter
        with(viewModel) {
            // All six observers use viewLifecycleOwner, so they are removed with the view and
            // registering them again on view recreation does not duplicate deliveries.
            tileUpdates.observe(viewLifecycleOwner, ObserverCallback(27, HomeFragmentCallback(this@HomeNewFragment, 0)))
            homeItemsLiveData.observe(viewLifecycleOwner, ObserverCallback(28, HomeFragmentCallback(this@HomeNewFragment, 1)))
            sectionUpdates.observe(viewLifecycleOwner, ObserverCallback(29, HomeFragmentCallback(this@HomeNewFragment, 2)))
            isLoading.observe(viewLifecycleOwner, LiveDataObserver(0, HomeFragmentCallback(this@HomeNewFragment, 3)))
            refreshEvent.observe(viewLifecycleOwner, LiveDataObserver(1, HomeFragmentCallback(this@HomeNewFragment, 4)))
            errorMessage.observe(viewLifecycleOwner, LiveDataObserver(2, HomeFragmentCallback(this@HomeNewFragment, 5)))
        }

        // Seed the placeholder sections shown before the first load completes
        viewModel.apply {
            // Seeds only an empty list, so when the view is recreated and the view model keeps its
            // loaded sections, those are shown again instead of placeholders. The seven
            // placeholders keep a fixed order: carousel, site follow, onboarding (type 2),
            // recommended/popular (type 3), two content lists (types 4 and 5) and new-hire
            // celebrations.
            if (homeItems.isEmpty()) {
                homeItems.add(HomeCarouselModel())
                homeItems.add(SiteFollowUnfollowData())
                homeItems.add(HomeOnboardingModel(type = 2))
                homeItems.add(HomeRecommendedPopularModel(type = 3))
                homeItems.add(HomeContentListModel(type = 4))
                homeItems.add(HomeContentListModel(type = 5))
                homeItems.add(HomeNewHireCelebrationModel())
                homeItems.size
                isLoaded = false
            }
            // The list is published whether or not it was just seeded; the homeItemsLiveData
            // observer registered above receives it once the view lifecycle reaches started.
            homeItemsLiveData.value = homeItems
        }

        // The first load is a non-refresh load; pull-to-refresh goes through refeshScreen, which
        // loads with isRefresh true.
        loadData(false)
        mBinding!!.swipeRefresh.setOnRefreshListener { refeshScreen() }
        // Each bus's events go to a HomeFragmentCallback with its own index; the subscriptions
        // live in disposables and are cleared in onDestroyView.
        disposables.add(
            RxBus.getInstance().subject.subscribe(
                ActionConsumer(25, HomeFragmentCallback(this@HomeNewFragment, 6))
            )
        )
        disposables.add(
            EventPublisher.getInstance().subject.subscribe(
                ActionConsumer(24, HomeFragmentCallback(this@HomeNewFragment, 7))
            )
        )
        disposables.add(
            EventRelay.getInstance().subject.subscribe(
                ActionConsumer(23, HomeFragmentCallback(this@HomeNewFragment, 8))
            )
        )
    }

    private fun loadData(isRefresh: Boolean) {
        viewModel.loadHomeData(isRefresh)
    }

    override fun setPullToRefresh(b: Boolean) {

    }

    override fun navigateToShareSocialCamapaign(campaignId: String) {

    }

    /**
     * Shows the refresh spinner, jumps to the top and marks the data as not loaded before
     * reloading with isRefresh true. It uses mBinding!!, so it may run only while the view exists.
     */
    override fun refeshScreen() {
        mBinding!!.swipeRefresh.isRefreshing = true
        mBinding!!.recycler.scrollToPosition(0)
        viewModel.isLoaded = false
        loadData(true)
    }

    override fun makeActivityNotificatiosAsRead(contentId: String?, position: Int) {

    }

    /**
     * fixURLPrefix normalises the URL first; a null or blank result opens nothing and records
     * nothing. If handleLinkClick throws, the link event is skipped and an error dialog is shown
     * instead.
     */
    private fun openLink(url: String, str: String) {
        val fixURLPrefix = AppUtils.fixURLPrefix(url)
        if (!fixURLPrefix.isNullOrBlank()) {
            try {
                activity?.let {
                    urlOpener?.handleLinkClick(it, fixURLPrefix)
                }
                AnalyticsTracker.getInstance().trackEvent("link", str)
            } catch (e: Exception) {
                FeedDialogHelper.getInstance().showErrorMessageDialog(activity, getString(R.string.link_unable_to_open))
            }
        }
    }


    /**
     * Opens LinkVideosViewActivity and sets "url" by precedence. A valid YouTube URL comes first
     * and is converted with toYoutubeUrl. Next is a URL extracted from non-empty html, then
     * vBrickVideoUrl for provider "vbrick", then videoUrl. For example a vbrick item with html set
     * uses the html URL.
     */
    private fun startIntent(context: Context, imageThumb: String?, videoUrl: String?, html: String?, providerName: String?, fragmentType: FeedType2, vBrickVideoUrl: String?) {
        // An invalid thumbnail is sent as "" instead of null.
        val imageThumbUrl = if (AppUtils.isValidString(imageThumb)) imageThumb else ""
        val intent = Intent(context, LinkVideosViewActivity::class.java)
            .putExtra("imageUrl", imageThumbUrl)
            .putExtra("comingFrom", AppUtils.feedTypeName(fragmentType))
        intent.putExtra("url", when {
            AppUtils.isValidString(videoUrl) && videoUrl?.contains("youtube.com") == true && AppUtils.isYoutubeVideoUrl(videoUrl) -> AppUtils.toYoutubeUrl(videoUrl)
            AppUtils.isValidString(html) -> AppUtils.extractUrlFromHtml(html)
            providerName.equals("vbrick", true) -> vBrickVideoUrl
            else -> videoUrl
        })
        context.startActivity(intent)
    }

    /**
     * Feed types "custom_links", "custom_catogories" and "custom_content" count as dynamic taps;
     * any other feed type counts as a fixed one.
     */
    private fun trackTileTap(contentId: String, contentType: String, feedType: String) {
        when (feedType) {
            "custom_links", "custom_catogories", "custom_content" ->
                trackCustomTap(contentId, contentType, feedType)
            else ->
                trackFixedTap(contentId, contentType, feedType)
        }
    }

    /**
     * Analytics for home screen's dynamic tabs
     * */
    private fun trackCustomTap(contentId: String, contentType: String, feedType: String) {
        // The view model's siteId goes with every tap and is empty on the home screen.
        TileAnalytics.trackTileClick(contentId, "dynamic", contentType, feedType, viewModel.siteId)
    }

    /**
     * Analytics for home screen's fixed tabs
     * */
    private fun trackFixedTap(contentId: String, contentType: String, feedType: String) {
        TileAnalytics.trackTileClick(contentId, "fix", contentType, feedType, viewModel.siteId)
    }


    /**
     * Compares the id case-insensitively with the signed-in user's id. A match opens "SelfProfile"
     * without a peopleId extra; any other id opens "OtherProfile" with it. Nothing opens while
     * detached.
     */
    private fun openProfile(id: String) {
        if (activity != null) {
            var intent = Intent(activity, DetailActivity_All::class.java)
            intent.putExtra("comingFrom", "contentFeed")
            if (id.equals(AppPreferences.getPeopleId(), ignoreCase = true)) {
                intent.putExtra("contentType", "SelfProfile")
            } else {
                intent.putExtra("peopleId", id)
                intent.putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile")
            }
            startActivity(intent)
        }
    }

    /**
     * An id that AppUtils.isChatterGroupId recognises is sent as "chatterGroupId" with landTo "0".
     * Any other id is sent as "siteId" with access-requested and featured flags set false.
     */
    private fun openSiteDetail(siteId: String, name: String) {
        if (activity != null) {
            var siteDetailIntent = Intent(activity, SiteDetailBase_Activity::class.java)
            siteDetailIntent.putExtra("contentType", "SiteRequest")
            siteDetailIntent.putExtra("site_source", "home_dashbaord")
            siteDetailIntent.putExtra("title", name)
            if (AppUtils.isChatterGroupId(siteId)) {
                siteDetailIntent.putExtra("chatterGroupId", siteId)
                siteDetailIntent.putExtra("landTo", "0")
            } else {
                siteDetailIntent.putExtra("siteId", siteId)
                siteDetailIntent.putExtra("categoryName", "")
                siteDetailIntent.putExtra("isAccessRequested", false)
                siteDetailIntent.putExtra("isFeatured", false)
            }
            startActivity(siteDetailIntent)
        }
    }



    companion object {



        const val TAG = "HomeNewFragment"

        const val DEFAULT_INDEX = 0
    }
}

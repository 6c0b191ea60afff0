/*
 * Full-screen viewer for a list of album or feed media items, images and videos, with a thumbnail
 * strip under a pager. onCreate fills viewModel.albumItems and a parallel viewModel.likeItems list
 * from the JSON in the "myjsons" extra, or asks the view model to fetch one item by content and
 * media id, then builds the thumbnails and pager and calls showImageAt. showImageAt drives
 * everything shown for the current page and relies on each thumbnail's view id being its list
 * index, set in createThumbnailView. Configuration and window-focus callbacks resize tagged
 * WebViews, toggle the header chrome and keep the header clear of a display cutout. onDestroy
 * undoes the running status, orientation, subscriptions, audio focus and image loader set up
 * earlier.
 */
package com.oblalin.aurora.zeus.album.view

import analytics2.AnalyticsEvent
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding3.AlbumDetailBinding
import app.album.listener2.ItemClickListener
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.toListOfImageViewerModel
import com.oblalin.aurora.zeus.model.feed.FeedFile
import com.oblalin.aurora.zeus.model.feed.toListOfImageViewerModel as toListOfImageViewerModelFeed
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.views.SimpplrImageView
import util.AppUtils
import base.AppContext
import crash.CrashReporter
import display.DrawableUtils
import app.core.ads.ListenerBridge
import app.album.viewmodel.RepositoryViewModelFactory
import app.album.ui2.LanleTecClickListener
import app.album.ui2.LanleTecObserver
import app.album.ui2.LanleTecClickListener2 as PositionClickListener
import app.util.EventDateFormatter
import app.util.UiHelper
import imageload.ImageRequest
import app.image2.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import json.JsonParser
import app.album.listeners.ClickSpan
import app.album.listeners.FullscreenChromeClient
import app.album.listeners.MediaPagerAdapter
import app.album.listeners.NavigationClickListener
import app.album.listeners.TextLineLimiter
import app.content4.ImageViewerModel
import app.content4.LikedState
import org.json.JSONObject
import app.net.AppPreferences
import app.videodetail.ConsumerAdapter
import strings.StringUtils
import reporting.AnalyticsUtils
import tracking.Analytics
import screens.ScreenName as Screen
import album.video.AlbumVideoViewModel

class LanleTecActivity : BaseActivity() {
    lateinit var binding: AlbumDetailBinding
    lateinit var viewModel: AlbumVideoViewModel
    private var adapter: MediaPagerAdapter? = null
    var fullscreenChromeClient: FullscreenChromeClient? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var customView: View? = null
    /**
     * Set in onCreate only when the screen came from a push notification and is the sole activity
     * of its task; onBackPressed then opens the home dashboard before finishing.
     */
    private var isFromGcm = false
    /**
     * Media id from the "mediaid" extra, or "nothing" when it is missing or empty; onCreate takes
     * the fetch path only when both this and contentId differ from "nothing".
     */
    private lateinit var idToOpen: String
    lateinit var contentId: String
    /**
     * Captured from the configuration's font scale in onCreate.
     */
    var fontScale = 0f
    /**
     * Opens the author of albumItems[position], which must be a valid index. The own profile opens
     * when the author's peopleId equals the stored people id; any other author opens with its
     * peopleId and sfUserId. Nothing opens when the author or its peopleId is null.
     */
    fun openAuthorProfile(position: Int) {
        val utils = viewModel.albumItems[position]
        val user = utils.authoredBy
        if (user != null && user.peopleId != null) {
            if (user.peopleId.equals(AppPreferences.getPeopleId())) {
                startActivity(
                    Intent(this, DetailActivity_All::class.java).putExtra(
                        "contentType",
                        "SelfProfile"
                    )
                )
            } else {
                val intent = Intent(this, DetailActivity_All::class.java)
                    .putExtra("peopleId", user.peopleId)
                    .putExtra(
                        "sfUserId",
                        viewModel.albumItems[position].authoredBy?.sfUserId
                    )
                    .putExtra("contentType", "OtherProfile")
                startActivity(intent)
            }
        }
    }

    /**
     * Moves the viewer to position. It clears the highlight on the thumbnail whose id is the old
     * viewModel.pageNumber, highlights the new one, then refreshes the author line, date,
     * description, like state and header chrome. Example: going from page 2 to page 3 gives the
     * thumbnail with id 2 the gradient foreground and the one with id 3 the showcase foreground.
     * Each unseen item logs one view event.
     */
    fun showImageAt(position: Int) {
        val previousRelativeLayout: RelativeLayout? = findViewById(viewModel.pageNumber)
        previousRelativeLayout
            ?.findViewById<SimpplrImageView>(R.id.img_showcase)
            ?.foreground = DrawableUtils.getDrawable(this, R.drawable.videoviewer_gradient)
        // The info icon appears only outside paging mode and only for items whose provider is
        // exactly "native_video"; every other case hides it.
        if (!viewModel.isPaging && StringUtils.isNotEmpty(viewModel.albumItems[position].provider)) {
            val provider = viewModel.albumItems[position].provider
            if (provider == "native_video") {
                binding.avatarImage.setImageResource(R.drawable.media_info)
                binding.avatarImage.visibility = View.VISIBLE
                binding.avatarImage.setOnClickListener(PositionClickListener(this, position, 0))
            } else {
                binding.avatarImage.visibility = View.GONE
            }
        } else {
            binding.avatarImage.visibility = View.GONE
        }
        // Updated only after the old thumbnail is un-highlighted, because that lookup needs the
        // previous value.
        viewModel.pageNumber = position
        val relativeLayout: RelativeLayout? = findViewById(position)
        relativeLayout
            ?.findViewById<SimpplrImageView>(R.id.img_showcase)
            ?.foreground = DrawableUtils.getDrawable(this, R.drawable.image_showcase_forground)
        // Jumps without a smooth scroll, so thumbnail taps and the first display land directly on
        // the page.
        binding.pager.setCurrentItem(position, false)
        binding.userInfoLayout.visibility = View.GONE
        val user = viewModel.albumItems[position].authoredBy
        if (user != null) {
            // The author line is shown only when opened for another author's album
            if (viewModel.albumId != null && user.peopleId != viewModel.albumId) {
                binding.userInfoLayout.visibility = View.VISIBLE
            } else {
                binding.userInfoLayout.visibility = View.GONE
            }
            val img = user.img
            // A null image leaves the avatar's visibility as it was. An empty string falls back to
            // a placeholder when the author has a name, and hides the avatar otherwise.
            if (img != null) {
                if (img.length > 0) {
                    binding.imgAuthor.visibility = View.VISIBLE
                    ViewUtils.loadProfileImage(img, this, binding.imgAuthor, picasso)
                } else {
                    val name = user.name
                    if (name != null && name.length > 0) {
                        val placeholder = DrawableUtils.getDrawable(this, R.drawable.profile_redesign_placeholder)
                        binding.imgAuthor.setImageDrawable(placeholder)
                        binding.imgAuthor.visibility = View.VISIBLE
                    } else {
                        binding.imgAuthor.visibility = View.GONE
                    }
                }
            }
            val name = user.name
            if (name != null && name.length > 0) {
                binding.authorName.text = name
            }
            // An empty or null creation time hides the date; otherwise it is shown relative to
            // now.
            var createdAt = viewModel.albumItems[position].createdAt
            if (createdAt != null && createdAt.length > 0) {
                binding.dateText.visibility = View.VISIBLE
                val formatter = EventDateFormatter(1)
                binding.dateText.text = formatter.formatRelativeDate(this, createdAt)
            } else {
                binding.dateText.visibility = View.GONE
            }
        }
        viewModel.updateLikeState(position)
        binding.authorName.setOnClickListener(PositionClickListener(this, position, 1))
        binding.imgAuthor.setOnClickListener(PositionClickListener(this, position, 2))
        binding.userLayout.setOnClickListener(PositionClickListener(this, position, 3))
        binding.detailActions.setOnClickListener(NavigationClickListener(5))
        binding.closeLayout.setOnClickListener(NavigationClickListener(6))
        // A null description hides only the text view, while an empty one also hides the divider.
        // An item with isViewMore false is shown collapsed with direction 1 and a ".. see more"
        // label; an item with isViewMore true is shown expanded with direction -1 and a "see less"
        // label on a new line.
        val description = viewModel.albumItems[position].description
        if (description != null) {
            if (description.length > 0) {
                binding.imageDescription.visibility = View.VISIBLE
                binding.imageDescription.text = viewModel.albumItems[position].description
                val isDown = !viewModel.albumItems[position].isViewMore
                val strMore =
                    if (isDown) ".. " + getString(R.string.image_viewer_see_more) else "\n" + getString(
                        R.string.image_viewer_see_less
                    )
                setExpandableText(
                    binding.imageDescription,
                    if (isDown) 1 else -1,
                    strMore,
                    position
                )
            } else {
                binding.imageDescription.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        } else {
            binding.imageDescription.visibility = View.GONE
        }
        if (binding.detailActions.visibility == View.VISIBLE) {
            binding.backLayout.visibility = View.VISIBLE
            binding.closeLayout.visibility = View.VISIBLE
            binding.detailActions.visibility = View.VISIBLE
        }
        // The approve/reject extras override the user layout's visibility on every page change, in
        // the same way as in onCreate and onConfigurationChanged.
        if (intent != null) {
            if (intent.getBooleanExtra("toShowApproveReject", false)) {
                if (intent.getBooleanExtra("isApproved", false)) {
                    binding.userLayout.visibility = View.VISIBLE
                } else {
                    binding.userLayout.visibility = View.GONE
                }
            }
        }
        // On a phone in any non-portrait orientation the back, close and action bars are hidden,
        // whatever the steps above set.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT && !DrawableUtils.isTablet(
                resources
            )
        ) {
            binding.closeLayout.visibility = View.GONE
            binding.backLayout.visibility = View.GONE
            binding.detailActions.visibility = View.GONE
        }
        // This asks for transient audio focus on every page change, so other apps' playback pauses
        // while an item is shown; the focus is given back when the viewer is destroyed.
        val am: AudioManager? = getSystemService(AUDIO_SERVICE) as AudioManager
        am?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        val focusedLayout: RelativeLayout? = findViewById(position)
        focusedLayout
            ?.parent
            ?.requestChildFocus(focusedLayout, focusedLayout)
        // The first and last pages pin the thumbnail strip to its left or right end.
        if (position == 0) {
            binding.thumbnailsScroll.fullScroll(View.FOCUS_LEFT)
        } else if (position == viewModel.albumItems.size - 1) {
            binding.thumbnailsScroll.fullScroll(View.FOCUS_RIGHT)
        }
        // viewedStatus is set before tracking, so each item logs the view event at most once while
        // it stays in albumItems.
        if (!viewModel.albumItems[position].viewedStatus) {
            viewModel.albumItems[position].viewedStatus = true
            trackVideoView(
                AnalyticsEvent.videoViews,
                viewModel.albumItems[position]
            )
        }
    }


    /**
     * Logs a video status event only when the launching intent has a "comingFrom" extra, which
     * becomes video_source. Error message and code are added only when status is "no". If a put
     * throws, the exception is reported and the event is still sent with the properties added
     * before it.
     */
    fun trackVideoStatus(
        anyEvent: AnalyticsEvent,
        model: ImageViewerModel, status: String, errorMsg: String, errorCode: String
    ) {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                val videoSource = bundle.getString("comingFrom")
                if (videoSource != null) {
                    val propertyObject = JSONObject()
                    try {
                        if (status == "no") {
                            propertyObject.put("error_message", errorMsg)
                            propertyObject.put("error_code", errorCode)
                        }
                        propertyObject.put("status", status)
                        propertyObject.put("video_id", model.videoId)
                        propertyObject.put("video_type", model.videoProvider)
                        propertyObject.put("video_source", videoSource)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashReporter.logException(e)
                    }
                    AnalyticsUtils.logAnalyticsEvent(anyEvent, propertyObject)
                }
            }
        }
    }

    /**
     * Same gating as trackVideoStatus: without a "comingFrom" extra nothing is logged. The event
     * carries only the video id, provider type and source.
     */
    private fun trackVideoView(anyEvent: AnalyticsEvent, model: ImageViewerModel) {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                val videoSource = bundle.getString("comingFrom")
                if (videoSource != null) {
                    val propertyObject = JSONObject()
                    try {
                        propertyObject.put("video_id", model.videoId)
                        propertyObject.put("video_type", model.videoProvider)
                        propertyObject.put("video_source", videoSource)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashReporter.logException(e)
                    }
                    AnalyticsUtils.logAnalyticsEvent(anyEvent, propertyObject)
                }
            }
        }
    }


    /**
     * Gives a WebView a 16:9 box as wide as the display. Example: a 1080-pixel-wide display gives
     * 1080 * 9 / 16 = 607 pixels in height, after integer division. Views whose accessibility
     * class name lacks "WebView", and null views, are left alone.
     */
    fun setWebViewAspectRatio(view: View?) {
        if (view != null) {
            val viewString = view.accessibilityClassName.toString()
            if (viewString.contains("WebView")) {
                val displaymetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displaymetrics)
                val w = displaymetrics.widthPixels
                val h = w * 9 / 16
                val layoutParams = view.layoutParams
                layoutParams.height = h
                view.minimumWidth = w
                view.minimumHeight = h
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }
    }

    /**
     * Same WebView check as setWebViewAspectRatio, but the height becomes the full display height
     * instead of a 16:9 share of the width.
     */
    fun setWebViewFullScreen(view: View?) {
        if (view != null) {
            val viewString = view.accessibilityClassName.toString()
            if (viewString.contains("WebView")) {
                val displaymetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displaymetrics)
                val w = displaymetrics.widthPixels
                val h = displaymetrics.heightPixels
                val layoutParams = view.layoutParams
                layoutParams.height = h
                view.minimumWidth = w
                view.minimumHeight = h
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }
    }

    /**
     * Removing the error observers first means no error callback reaches this screen after back is
     * pressed. A notification launch that left this as the only activity opens the dashboard, so
     * finishing does not exit to nothing.
     */
    override fun onBackPressed() {
        if (isFromGcm) {
            val intent = Intent(this, Home_BaseActivity::class.java)
                .putExtra("comingfrom", "SplashActivity")
                .putExtra("startDashboard", true)
            startActivity(intent)
        }
        viewModel.errorLiveData.removeObservers(this)
        finish()
    }

    /**
     * Reads the orientation from resources.configuration, which already reflects the new
     * configuration. A phone in landscape resizes the WebViews tagged "myview" plus the previous,
     * current and next page index to full screen, hides the chrome and returns early. Every other
     * case sizes the same views to 16:9 and restores the chrome. A missing tagged view ends that
     * resizing pass, and the exception is only reported.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!DrawableUtils.isTablet(resources)) {
                try {
                    var webView: View? = null
                    if (binding.pager.currentItem - 1 >= 0) {
                        webView =
                            binding.pager.findViewWithTag("myview" + (binding.pager.currentItem - 1))
                        setWebViewFullScreen(webView!!)
                    }
                    webView =
                        binding.pager.findViewWithTag("myview" + binding.pager.currentItem)
                    setWebViewFullScreen(webView!!)
                    if (binding.pager.currentItem + 1 <= binding.pager.childCount) {
                        webView =
                            binding.pager.findViewWithTag("myview" + (binding.pager.currentItem + 1))
                        setWebViewFullScreen(webView!!)
                    }
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    e.printStackTrace()
                }
                binding.closeLayout.visibility = View.GONE
                binding.backLayout.visibility = View.GONE
                binding.detailActions.visibility = View.GONE
                super.onConfigurationChanged(newConfig)
                return
            }
        }
        try {
            var webView: View? = null
            if (binding.pager.childCount >= binding.pager.currentItem - 1) {
                webView =
                    binding.pager.findViewWithTag("myview" + (binding.pager.currentItem - 1))
                setWebViewAspectRatio(webView!!)
            }
            webView = binding.pager.findViewWithTag("myview" + binding.pager.currentItem)
            setWebViewAspectRatio(webView!!)
            var count = binding.pager.currentItem + 1
            if (count <= binding.pager.childCount) {
                webView = binding.pager.findViewWithTag("myview" + (binding.pager.currentItem + 1))
                setWebViewAspectRatio(webView!!)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            e.printStackTrace()
        }
        binding.closeLayout.visibility = View.VISIBLE
        binding.backLayout.visibility = View.VISIBLE
        binding.detailActions.visibility = View.VISIBLE
        // The approve/reject extras decide the user layout first. Otherwise it is shown again only
        // when the screen is not in first-load mode; onCreate's feed and paging paths set
        // isFirstLoad and hide it.
        if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
            if (intent.getBooleanExtra("isApproved", false)) {
                binding.userLayout.visibility = View.VISIBLE
            } else {
                binding.userLayout.visibility = View.GONE
            }
        } else if (!viewModel.isFirstLoad) {
            binding.userLayout.visibility = View.VISIBLE
        }
        super.onConfigurationChanged(newConfig)
    }


    /**
     * The view model must exist before the binding is created, because it is assigned to the
     * binding straight away. Each intent extra is read into view model state before the branch
     * that loads items, since that branch depends on isFirstLoad, isPaging and the two ids.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPreferences.getInstance()
        AppPreferences.setAppRunningStatus(1)
        // The notification check scans up to 10 running tasks. It sets isFromGcm when one task's
        // top activity short class name contains "LanleTecActivity" and that task holds exactly
        // one activity.
        if (intent.getBooleanExtra("from_GCM", false)) {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val taskList = am.getRunningTasks(10)
            for (task in taskList) {
                val top = task.topActivity
                val topActivity = top?.shortClassName
                val activityCount = task.numActivities
                if (topActivity != null && topActivity.contains("LanleTecActivity") && activityCount == 1) {
                    isFromGcm = true
                }
            }
        }
        fontScale = resources.configuration.fontScale
        viewModel = ViewModelProvider(
            this, RepositoryViewModelFactory(
                "lanleTecRepository", 2
            )
        ).get(AlbumVideoViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen_view)
        binding.viewModel = viewModel
        binding.likeLine.visibility = View.VISIBLE
        val colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        binding.progressBar.progressTintList = colorStateList
        binding.progressBar.backgroundTintList = colorStateList
        binding.progressBar.indeterminateTintList = colorStateList
        binding.progressBar.isIndeterminate = true
        if (intent != null) {
            if (intent.getBooleanExtra("toShowApproveReject", false)) {
                if (intent.getBooleanExtra("isApproved", false)) {
                    binding.userLayout.visibility = View.VISIBLE
                } else {
                    binding.userLayout.visibility = View.GONE
                }
            }
        }
        val observable = ListenerBridge.getInstance().workStatusPublisher
        // The subscription is added to disposables, which onDestroy disposes, so the callback
        // never outlives the activity.
        // Network states on the bridge are applied to this screen's online/offline views on the UI
        // thread (as the sfcore twin does); other bridge events pass by.
        disposables.add(observable.subscribe(ConsumerAdapter(5) { state -> if (state is app.core.ads.StateHolder) runOnUiThread(androidx.appcompat.app.t0_2(15, state, this)); Unit }))
        val bundle = intent?.extras
        if (bundle != null) {
            viewModel.isFirstLoad = bundle.getBoolean("IS_SCREEN_FEED_REPLY")
        }
        val bundle1 = intent?.extras
        if (bundle1 != null) {
            viewModel.isPaging = bundle1.getBoolean("IS_SCREEN_FILE")
        }
        val extras = intent?.extras
        if (extras != null) {
            val notificationId = extras.getString("fromNotification")
            if (notificationId != null) {
                viewModel.markNotificationRead(notificationId)
            }
        }
        val bundle2 = intent?.extras
        if (bundle2 != null) {
            val id = bundle2.getString("author_people_id")
            if (id != null) {
                viewModel.albumId = id
            }
        }
        // Missing or empty ids become "nothing", the value the branch below compares against.
        var mediaIdExtra = intent?.getStringExtra("mediaid")
        if (mediaIdExtra == null || mediaIdExtra.length <= 0) {
            mediaIdExtra = "nothing"
        }
        idToOpen = mediaIdExtra
        var contentIdExtra = intent?.getStringExtra("contentId")
        if (contentIdExtra == null || contentIdExtra.length <= 0) {
            contentIdExtra = "nothing"
        }
        contentId = contentIdExtra
        AppUtils.isNetworkAvailable()
        binding.coverImage.setOnClickListener(LanleTecClickListener(this, 0))
        AppUtils.tintCloseAllIcon(this@LanleTecActivity)
        // There are four load paths. Feed mode parses FeedFile items. When both ids are set, the
        // item is fetched and the result arrives later through the observers. Paging mode parses
        // AlbumMedia items and switches on isFirstLoad. The default path parses AlbumMedia items
        // as well. A null parse result becomes an empty list through orEmpty.
        if (viewModel.isFirstLoad) {
            binding.userLayout.visibility = View.GONE
            binding.likeLine.visibility = View.GONE
            val gson = JsonParser()
            val feedFile = gson.fromJson(
                Array<FeedFile>::class.java, intent.getStringExtra("myjsons")
            )
            val feedFileList = listOf(*feedFile.orEmpty())
            feedFileList.toListOfImageViewerModelFeed(viewModel.albumItems)
            var isThumbnailNeeded = false
            // Thumbnails are built only when there are at least two items. The index given to each
            // one becomes its view id, which showImageAt looks up by position.
            if (viewModel.albumItems.size > 1) {
                isThumbnailNeeded = true
            }
            var count = 0
            for (itemInfo in viewModel.albumItems) {
                val likeState = itemInfo.likedState
                // likeItems gets one entry per album item in the same order, with false and 0
                // standing in for a missing liked state.
                viewModel.likeItems.add(
                    LikedState(
                        likeState?.isLike ?: false,
                        likeState?.likeCount ?: 0)
                )
                if (isThumbnailNeeded) {
                    binding.thumbnailsContainer.addView(createThumbnailView(itemInfo, count))
                }
                count++
            }
            val position = intent.getIntExtra("position", 0)
            adapter = MediaPagerAdapter(this, 1)
            binding.pager.adapter = adapter
            showImageAt(position)
        } else if (idToOpen != "nothing" && contentId != "nothing") {
            binding.progressBar.visibility = View.VISIBLE
            binding.userInfoLayout.visibility = View.GONE
            binding.likeLine.visibility = View.GONE
            val id = contentId
            val mediaId = idToOpen

            viewModel.fetchMediaDetail(
                id,
                mediaId
            )
        } else if (viewModel.isPaging) {
            // Setting isFirstLoad here also stops onConfigurationChanged from making the user
            // layout visible again.
            viewModel.isFirstLoad = true
            binding.userLayout.visibility = View.GONE
            binding.likeLine.visibility = View.GONE
            val gson = JsonParser()
            val albumMedia = gson.fromJson(
                Array<AlbumMedia>::class.java, intent.getStringExtra("myjsons"))
            viewModel.videoList = mutableListOf(*albumMedia.orEmpty())
            toListOfImageViewerModel(viewModel.videoList, viewModel.albumItems)
            val thumbnails: Boolean = viewModel.albumItems.size > 1
            for ((count, itemInfo) in viewModel.albumItems.withIndex()) {
                val likeState = itemInfo.likedState

                viewModel.likeItems.add(
                    LikedState(
                        likeState?.isLike == true,
                        likeState?.likeCount ?: 0))

                if (thumbnails) {
                    binding.thumbnailsContainer.addView(
                        createThumbnailView(itemInfo, count))
                }
            }
            val position = intent.getIntExtra("position", 0)
            adapter = MediaPagerAdapter(this, 1)
            binding.pager.adapter = adapter
            showImageAt(position)
        } else {
            val gson = JsonParser()
            val albumMedia = gson.fromJson(
                Array<AlbumMedia>::class.java, intent.getStringExtra("myjsons"))
            viewModel.videoList = mutableListOf(*albumMedia.orEmpty())
            toListOfImageViewerModel(viewModel.videoList, viewModel.albumItems)
            val thumbnails: Boolean = viewModel.albumItems.size > 1
            for ((count, itemInfo) in viewModel.albumItems.withIndex()) {
                val likeState = itemInfo.likedState

                viewModel.likeItems.add(
                    LikedState(
                        likeState?.isLike == true,
                        likeState?.likeCount ?: 0))

                if (thumbnails) {
                    binding.thumbnailsContainer.addView(
                        createThumbnailView(itemInfo, count))
                }
            }
            val position = intent.getIntExtra("position", 0)
            adapter = MediaPagerAdapter(this, 1)
            binding.pager.adapter = adapter
            showImageAt(position)
        }
        // The observers attach after the load branch. LiveData delivers the latest value once the
        // activity is started, so a fetch result posted before this point still reaches the
        // screen.
        viewModel.albumLiveData.observe(this, LanleTecObserver(this, 0))
        viewModel.pagingLiveData.observe(this, LanleTecObserver(this, 1))
        viewModel.errorLiveData.observe(this, LanleTecObserver(this, 2))
        viewModel.likeTextLiveData.observe(this, LanleTecObserver(this, 3))
        viewModel.likeCountLiveData.observe(this, LanleTecObserver(this, 4))
        viewModel.likeIconLiveData.observe(this, LanleTecObserver(this, 5))
        Analytics.getInstance().logDelayed(this, Screen.ImageViewer.toString(), null)
        // When offline at start, the cutout margins are applied with isOffline false, which puts
        // the header at a zero top margin.
        if (!AppUtils.isNetworkAvailable()) {
            applyDisplayCutoutMargins(false)
        }
    }

    /**
     * Undoes what onCreate and onResume set: running status 2 instead of 1, portrait instead of
     * sensor orientation, and the cleared preferences instance. It also disposes the bridge
     * subscription, releases the audio focus requested in showImageAt and shuts down this
     * activity's own image loader.
     */
    public override fun onDestroy() {
        AppPreferences.getInstance()
        AppPreferences.setAppRunningStatus(2)
        this.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        AppPreferences.instance = null
        disposables.dispose()
        (getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
        picasso.shutdown()
        super.onDestroy()
    }

    /**
     * Sensor orientation lets the viewer rotate while it is in front; onDestroy locks portrait
     * again.
     */
    public override fun onResume() {
        window.statusBarColor = AppPreferences.getBrandColor()
        this.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        super.onResume()
    }

    /**
     * The immersive flags are applied again whenever the window regains focus, because the
     * hide-navigation and fullscreen flags are cleared when the user reveals the system bars.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = window.decorView
            var uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
            decorView.systemUiVisibility = uiOptions
            applyDisplayCutoutMargins(false)
        }
    }

    /**
     * Runs only on API 28 or later and only when the window reports a cutout. The offline banner
     * always gets the cutout's top inset as its margin. The header gets the inset or 0. Example
     * with a 90-pixel inset: called with false while online, the header gets 90; called with false
     * while offline, it gets 0; called with true, it gets 0 only while the banner is visible.
     */
    fun applyDisplayCutoutMargins(isOffline: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout = window.decorView.rootWindowInsets?.displayCutout
            if (displayCutout != null) {
                var topMargin = displayCutout.safeInsetTop
                // The banner view is looked up once and kept in textViewOfflineText for later
                // calls.
                if (textViewOfflineText == null) {
                    textViewOfflineText = findViewById(R.id.textViewOfflineText)
                }
                val offlineTextParams =
                    textViewOfflineText!!.layoutParams as ViewGroup.MarginLayoutParams
                offlineTextParams.setMargins(0, topMargin, 0, 0)
                textViewOfflineText!!.layoutParams = offlineTextParams
                // The header stays below the cutout only while the offline banner is hidden
                topMargin = if (if (isOffline) textViewOfflineText!!.visibility == View.VISIBLE else !AppUtils.isNetworkAvailable()) 0 else topMargin
                val layoutParams =
                    binding.headerLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, topMargin, 0, 0)
                binding.headerLayout.layoutParams = layoutParams
            }
        }
    }

    /**
     * Builds one strip thumbnail without attaching it; the caller adds it to the container. While
     * online, an image item with no thumbnail URL gets the default drawable, while a video item
     * always goes through an image request with that drawable as placeholder. While offline, every
     * item gets the default drawable. The view id is set to count so that showImageAt can find the
     * thumbnail.
     */
    fun createThumbnailView(itemInfo: ImageViewerModel, count: Int): View {
        val inflator = LayoutInflater.from(this)
        val view = inflator.inflate(R.layout.thumb_image, binding.thumbnailsContainer, false)
        val imageView = view.findViewById<SimpplrImageView>(
            R.id.img_showcase
        )
        if (AppUtils.isNetworkAvailable()) {
            val thumbnailUrl = itemInfo.thumbnailUrl
            if ((thumbnailUrl == null || thumbnailUrl.length <= 0) && !itemInfo.isVideo) {
                imageView.setImageResource(R.drawable.bottom_default_thumb)
            } else {
                val request = ImageRequest(AppUtils.normalizeBaseUrl(itemInfo.thumbnailUrl), imageView, 2)
                request.placeholder = R.drawable.bottom_default_thumb
                request.load()
            }
        } else {
            imageView.setImageResource(R.drawable.bottom_default_thumb)
        }
        imageView.scaleType = ImageView.ScaleType.CENTER
        view.id = count
        val videoImageView = view.findViewById<ImageView>(
            R.id.imageVideo
        )
        val videoView = view.findViewById<View>(R.id.videoBg)
        // The video overlay shows for items marked as video, or for items whose provider is
        // "native_video".
        if (itemInfo.isVideo || StringUtils.isNotEmpty(itemInfo.videoProvider) && itemInfo.videoProvider == "native_video") {
            UiHelper.showView(videoImageView)
            UiHelper.showView(videoView)
        } else {
            UiHelper.hideView(videoImageView)
            UiHelper.hideView(videoView)
        }
        view.setOnClickListener(
            ItemClickListener(
                videoView,
                this@LanleTecActivity,
                count,
                18
            )
        )
        // The first thumbnail has only a right margin and later ones have both. With margin m, the
        // strip starts flush left and adjacent thumbnails sit 2m apart.
        val margin = resources.getDimension(R.dimen.img_showcase_margin).toInt()
        if (count == 0) {
            val params = imageView.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, margin, 0)
            imageView.layoutParams = params
        } else {
            val params = imageView.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(margin, 0, margin, 0)
            imageView.layoutParams = params
        }
        return view
    }

    /**
     * Keeps the full text in the view's tag so that toggleViewMore can restore it. The line
     * limiting itself is done by the global layout listener, which receives the direction, the
     * label and the position.
     */
    fun setExpandableText(
        tv: TextView,
        direction: Int,
        expandText: String,
        position: Int
    ) {
        tv.tag = tv.text
        val viewTreeObserver = tv.viewTreeObserver
        viewTreeObserver
            .addOnGlobalLayoutListener(
                TextLineLimiter(
                    tv,
                    direction,
                    this,
                    expandText, position,
                    1
                )
            )
    }

    companion object {
        /**
         * Flips the item's isViewMore flag and redraws from the full text kept in the tag.
         * Example: a collapsed item with isViewMore false becomes true and is redrawn with
         * direction -1 and a "see less" label. This matches the way showImageAt draws an item that
         * is already expanded.
         */
        fun toggleViewMore(activity: LanleTecActivity, tv: TextView, position: Int) {
            val isDown = !activity.viewModel.albumItems[position].isViewMore
            tv.layoutParams = tv.layoutParams
            tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
            tv.invalidate()
            val strMore =
                if (isDown) "\n" + activity.getString(R.string.image_viewer_see_less) else ".. " + activity.getString(
                    R.string.image_viewer_see_more
                )
            activity.viewModel.albumItems[position].isViewMore = isDown
            activity.setExpandableText(tv, if (isDown) -1 else 1, strMore, position)
        }

        const val defaultIndex = 0
        /**
         * Makes the first occurrence of description bold, so description must occur in original.
         * If authorName occurs, its first occurrence becomes a clickable span. The highlight
         * colour is made transparent so that tapping the span leaves no tinted background.
         */
        fun highlightText(
            activity: LanleTecActivity,
            original: String, textView: TextView, authorName: String, position: Int, description: String
        ): SpannableString {
            val authorNameSignature = SpannableString(original)
            val startSignatureIndex = original.indexOf(description, 0)
            val endSignatureIndex = startSignatureIndex + description.length
            authorNameSignature.setSpan(
                StyleSpan(Typeface.BOLD),
                startSignatureIndex,
                endSignatureIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (original.contains(authorName)) {
                authorNameSignature.setSpan(
                    ClickSpan(
                        activity, textView, position, 2
                    ), original.indexOf(authorName, 0), original.indexOf(
                        authorName, 0
                    ) + authorName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.highlightColor = Color.TRANSPARENT
            return authorNameSignature
        }
    }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Built per activity in init, used for author avatars in showImageAt and shut down in
     * onDestroy.
     */
    private val picasso: Picasso

    /**
     * Runs at construction, before the activity has a context of its own, so the builder takes the
     * application-level context.
     */
    init {
        // Image loader that downloads through the app's HTTP client
        val builder = Picasso.Builder(AppContext.context)
        builder.downloader(OkHttp3Downloader(AppUtils.createOkHttpClient()))
        picasso = builder.build()
    }
}

/*
 * Shows a full-screen pager of album or feed media (images and videos) with a thumbnail strip, an
 * author header, an expandable description, like state and video analytics. onCreate fills
 * viewModel.videoItems and a parallel likeItems list from one of three sources: feed-file JSON,
 * album-media JSON, or a content request keyed by the mediaid and contentId extras. The JSON paths
 * then attach MediaPagerAdapter and call showItemAt, which keeps viewModel.pageIndex, the pager,
 * the highlighted thumbnail and the header in step. Rotation is handled in onConfigurationChanged,
 * which resizes WebView pages tagged "myview<index>" between 16:9 and full screen height. The
 * companion helpers are static entry points for listener classes that build spans, toggle
 * descriptions and report video status.
 */
package com.oblalin.aurora.sfcore.album.view

import android.app.ActivityManager
import android.content.Context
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
import app.album.listener2.ItemClickListener
import app.album.listeners.AlbumMediaClickListener
import app.album.listeners.LanleTecClickListener
import app.album.listeners.LanleTecObserver
import app.album.listeners.ClickSpan
import app.album.listeners.FullscreenChromeClient
import app.album.listeners.MediaPagerAdapter
import app.album.listeners.NavigationClickListener
import app.album.listeners.TextLineLimiter
import app.album.viewmodel.RepositoryViewModelFactory
import app.lanletec.LanleTecViewModel
import app.lanletec.KalturaTokenHandler
import app.analytics.ImageViewerScreen
import screens.ScreenTracker
import app.callbacks3.ConsumerAdapter
import app.callbacks5.DispatchLambda
import app.callbacks5.SwitchedCallback
import app.content.model2.ImageViewerModel
import app.content.model2.LikedState
import app.content.rx.ContentCallOnSubscribe
import base.AppContext
import app.core.BitmapCache
import app.core.ads.ListenerBridge
import app.core.session.CoreUtils
import app.core.state.AppPreferences
import app.databinding2.PagerLayoutBinding
import app.imageload.PicassoRequest
import app.json.JsonParser
import strings.StringUtils
import app.ui.DrawableUtils
import app.util.AppUtils
import app.util.EventDateFormatter
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.x
import com.squareup.picasso.c0_2
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.toListOfImageViewerModel
import com.oblalin.aurora.sfcore.model.feed.FeedFile
import com.oblalin.aurora.sfcore.model.feed.toListOfImageViewerModelFeed
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import imaging.ImageRequestQueue
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedHashMap
import org.json.JSONObject
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import io.reactivex.subjects.PublishSubject

class LanleTecActivity : BaseActivity() {
    /**
     * Set in onCreate only for a from_GCM launch where a running task has LanleTecActivity on top
     * with exactly one activity; onBackPressed then starts Home_BaseActivity before finishing.
     */
    var fromGcm = false
    /**
     * The "mediaid" extra, or the sentinel "nothing" when it is missing or empty; onCreate
     * compares against that sentinel to choose the content-request branch.
     */
    lateinit var idtoOpen: String
    /**
     * The "contentId" extra, with the same "nothing" sentinel rule as idtoOpen.
     */
    lateinit var contentId: String
    /**
     * Assigned by DataBindingUtil in onCreate; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PagerLayoutBinding
    /**
     * Assigned in onCreate's JSON-loading branches just before the pager gets its adapter.
     */
    lateinit var pagerAdapter: MediaPagerAdapter
    lateinit var viewModel: LanleTecViewModel
    var fullscreenChromeClient: FullscreenChromeClient? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var customView: View? = null

    /**
     * Font scale captured from the configuration at creation time.
     */
    var fontScale = 0f
    /**
     * A per-activity Picasso built in init, used for author avatars in showItemAt and shut down in
     * onDestroy.
     */
    val picasso: Picasso
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Builds a spannable copy of textview in which the first occurrence of description is bold
         * and the first occurrence of str is clickable through ClickSpan. description must be
         * non-null (the !! throws otherwise) and must occur in textview; if indexOf returns -1,
         * setSpan gets a negative start and throws. Example: textview "Alice likes this",
         * description "Alice" bolds characters 0 to 5.
         */
        @JvmStatic
        fun applyHighlightSpans(
            activity: LanleTecActivity,
            textview: String,
            tv: TextView,
            str: String,
            seemore: Int,
            description: String?
        ): SpannableString {
            val spannableText = SpannableString(textview)
            val boldStart = textview.indexOf(description!!)
            val boldEnd = boldStart + description.length
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                boldStart,
                boldEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The clickable span is added only when str is present. Example: str ".. See more"
            // found at index 20 gives a span from 20 to 31.
            if (textview.contains(str)) {
                val clickableSpan = ClickSpan(activity, tv, seemore, 0)
                spannableText.setSpan(
                    clickableSpan,
                    textview.indexOf(str),
                    textview.indexOf(str) + str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A transparent highlight stops the TextView from painting a coloured background when
            // the clickable span is pressed.
            tv.highlightColor = Color.TRANSPARENT
            return spannableText
        }

        /**
         * Sends videoStatus only when the launching intent has a "comingFrom" extra, whose value
         * becomes video_source. The error message and code are added only when status is "no". A
         * JSONException from put is logged, and the event is still tracked with the properties
         * added before the failure.
         */
        @JvmStatic
        fun trackVideoStatus(
            activity: LanleTecActivity,
            videoStatus: AnalyticsEvent,
            videoItems: ImageViewerModel,
            status: String,
            msg: String,
            code: String
        ) {
            val screenWhereVideoClicked = "comingFrom"
            activity.intent?.extras?.getString(screenWhereVideoClicked)?.let {
                val properties = JSONObject()
                try {
                    if (status == "no") {
                        properties.put("error_message", msg)
                        properties.put("error_code", code)
                    }
                    properties.put("status", status)
                    properties.put("video_id", videoItems.videoId)
                    properties.put("video_type", videoItems.videoProvider)
                    properties.put("video_source", it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoreUtils.logException(e)
                }
                AnalyticsTracker.track(videoStatus, properties)

            }
        }

        /**
         * Flips isViewMore for the item at index and restores the full text kept in tv.tag by
         * setupExpandToggle. It then re-applies a line limit: when expanded, -1 with a new-line
         * "see less" suffix; when collapsed, 1 with a ".. see more" suffix.
         */
        @JvmStatic
        fun toggleDescription(
            activity: LanleTecActivity,
            tv: TextView,
            index: Int
        ) {
            val isExpanded = !activity.viewModel.videoItems[index].isViewMore
            tv.layoutParams = tv.layoutParams
            tv.setText(
                tv.tag.toString(),
                TextView.BufferType.SPANNABLE
            )
            tv.invalidate()

            val expandText = if (isExpanded) {
                "\n" + activity.getString(R.string.image_viewer_see_less)
            } else {
                ".. " + activity.getString(R.string.image_viewer_see_more)
            }

            val textLineSet = if (isExpanded) -1 else 1
            // The new state is stored before setupExpandToggle, so the next toggle reads the
            // updated value.
            activity.viewModel.videoItems[index].isViewMore = isExpanded
            activity.setupExpandToggle(tv, textLineSet, expandText, index)
        }
    }



    /**
     * Runs at construction, before onCreate, so AppContext.context must already be set; otherwise
     * the IllegalArgumentException stops the activity from being created. The pieces below (cached
     * HTTP client, BitmapCache on the application context, executor, stats and dispatcher) are
     * wired into the picasso instance.
     */
    init {
        CompositeDisposable()

        val optionalContext = AppContext.context
        val context = optionalContext ?: throw IllegalArgumentException("Context must not be null.")
        val appContext = context.applicationContext

        val httpClient = AppUtils.buildCachedHttpClient()
        val downloader = x(httpClient)
        val imageCache = BitmapCache(appContext, 2)
        val executorService = f0_2()
        val requestTransformer = Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(imageCache)
        val dispatcher = k_2(
            appContext,
            executorService,
            c0_2.m,
            downloader,
            imageCache,
            stats
        )

        picasso = c0_2(
            appContext,
            dispatcher,
            imageCache,
            null,
            requestTransformer,
            stats
        )
    }

    /**
     * Gives a WebView page a 16:9 height based on the screen width. Example: 1080 px wide gives
     * 1080 * 9 / 16 = 607 px after integer division. Null views and views whose accessibility
     * class name does not contain "WebView" are left unchanged, so pages that findViewWithTag
     * could not find are ignored.
     */
    fun setWebViewAspectRatio(view: View?) {
        if (view != null && view.accessibilityClassName.toString().contains("WebView")) {
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val playerHeight = width * 9 / 16
            val params = view.layoutParams
            params.height = playerHeight
            view.minimumWidth = width
            view.minimumHeight = playerHeight
            view.layoutParams = params
            view.requestLayout()
        }
    }

    /**
     * Landscape counterpart of setWebViewAspectRatio: stretches a WebView page to the full display
     * height and width in pixels.
     */
    fun setWebViewFullHeight(view: View?) {
        if (view != null && view.accessibilityClassName.toString().contains("WebView")) {
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val params = view.layoutParams
            params.height = height
            view.minimumWidth = width
            view.minimumHeight = height
            view.layoutParams = params
            view.requestLayout()
        }
    }

    /**
     * A notification launch that started this activity as the only activity in its task goes to
     * the dashboard first, so back does not close the task.
     */
    override fun onBackPressed() {
        if (fromGcm) {
            val intent = Intent(this, Home_BaseActivity::class.java)
                .putExtra("comingfrom", "SplashActivity")
                .putExtra("startDashboard", true)
            startActivity(intent)
        }
        // Drops the token-state observer before finish so it does not fire during teardown.
        viewModel.kalturaTokenState.removeObservers(this)
        finish()
    }


    /**
     * Reads resources.configuration, which already holds the new orientation. On a phone in
     * landscape, the current page and its neighbours are stretched to full height and the side
     * panels and tab row are hidden. Otherwise the pages get a 16:9 height, the panels come back
     * and the bottom bar follows the approval extras or the fetching flag. super is called last.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val configOrientation = resources.configuration.orientation
        if (configOrientation == Configuration.ORIENTATION_LANDSCAPE && !CoreUtils.isTablet(
                resources
            )
        ) {
            try {
                // Example: on page 0 the previous page is skipped; on page 3 the view tagged
                // "myview2" is resized.
                if ((Integer.valueOf(binding.pager.currentItem) - 1) >= 0) {
                    val previousPage = binding.pager.findViewWithTag<View>(
                        "myview" + (Integer.valueOf(binding.pager.currentItem) - 1).toString()
                    )
                    setWebViewFullHeight(previousPage)
                }
                val currentPage = binding.pager.findViewWithTag<View>(
                    "myview" + Integer.valueOf(binding.pager.currentItem).toString()
                )
                setWebViewFullHeight(currentPage)
                // The next page is looked up by tag. If it is not attached, findViewWithTag
                // returns null and the resize is skipped.
                if ((Integer.valueOf(binding.pager.currentItem) + 1) <= binding.pager.childCount) {
                    val nextPage = binding.pager.findViewWithTag<View>(
                        "myview" + (Integer.valueOf(binding.pager.currentItem) + 1).toString()
                    )
                    setWebViewFullHeight(nextPage)
                }
            } catch (e: Exception) {
                CoreUtils.logException(e)
                e.printStackTrace()
            }

            // Hide side panels and tab row
            binding.rightPanel.visibility = View.GONE
            binding.leftPanel.visibility = View.GONE
            binding.tabRow.visibility= View.GONE
        } else {
            try {
                if (binding.pager.childCount >= (Integer.valueOf(binding.pager.currentItem) - 1)) {
                    val previousPage = binding.pager.findViewWithTag<View>(
                        "myview" + (Integer.valueOf(binding.pager.currentItem) - 1).toString()
                    )
                    setWebViewAspectRatio(previousPage)
                }

                val currentPage = binding.pager.findViewWithTag<View>(
                    "myview" + Integer.valueOf(binding.pager.currentItem).toString()
                )
                setWebViewAspectRatio(currentPage)

                if ((Integer.valueOf(binding.pager.currentItem) + 1) <= binding.pager.childCount) {
                    val nextPage = binding.pager.findViewWithTag<View>(
                        "myview" + (Integer.valueOf(binding.pager.currentItem) + 1).toString()
                    )
                    setWebViewAspectRatio(nextPage)
                }
            } catch (e: Exception) {
                CoreUtils.logException(e)
                e.printStackTrace()
            }

            // Show side panels and tab row
            binding.rightPanel.visibility = View.VISIBLE
            binding.leftPanel.visibility = View.VISIBLE
            binding.tabRow.visibility = View.VISIBLE

            // Same approval rule as onCreate: the bottom bar is visible only when
            // toShowApproveReject and isApproved are both true.
            if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
                if (intent.getBooleanExtra("isApproved", false)) {
                    binding.bottomBar.visibility = (View.VISIBLE)
                } else {
                    binding.bottomBar.visibility = (View.GONE)
                }
            } else {
                // Bottom bar normal content
                if (!viewModel.fetching) {
                  binding.bottomBar.visibility= View.VISIBLE
                }
            }

        }

        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the app as running; onDestroy sets the status to 2.
        AppPreferences.setAppRunningStatus(1)
        if (intent.getBooleanExtra("from_GCM", false)) {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // getRunningTasks is deprecated on newer platforms and returns only the caller's own
            // tasks, which is enough to check whether this activity is the task root.
            val taskInfo = am.getRunningTasks(10)
            for (aTaskInfo in taskInfo) {
                val topActivity = aTaskInfo.topActivity
                var className = topActivity?.shortClassName
                val activityCount = aTaskInfo.numActivities
                if (className != null && className.contains("LanleTecActivity") && activityCount == 1) {
                    fromGcm = true
                }
            }
        }
        fontScale = resources.configuration.fontScale

        // Initialize ViewModel
        viewModel = ViewModelProvider(
            this,
            RepositoryViewModelFactory("lanleTecRepository", 0)
        )[LanleTecViewModel::class.java]

        // Setup data binding
        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_fullscreen_view)

        // Initial UI setup
        binding.divider.visibility = View.VISIBLE
        // The same brand colour tints the progress bar, its background and its indeterminate
        // drawable.
        val brandColor = ColorStateList.valueOf(AppPreferences.getBrandColorInt())
        binding.progressBar.progressTintList = brandColor
        binding.progressBar.backgroundTintList = brandColor
        binding.progressBar.indeterminateTintList = brandColor
        binding.progressBar.isIndeterminate = true

        // Handle approval intent
        if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
            if (intent != null) {
                if (intent.getBooleanExtra("isApproved", false)) {
                 binding.bottomBar.visibility= View.VISIBLE
                } else {
                    binding.bottomBar.visibility= View.GONE
                }
            } else {
               binding.bottomBar.visibility= View.GONE
            }
        }
        // Subscribe to bridge events
        compositeDisposable.add(
            (ListenerBridge.getInstance().target as PublishSubject<*>)
                .subscribe(ConsumerAdapter(14, SwitchedCallback(this, 5)))
        )

        if (intent != null) {
            run {
                val b = intent.extras
                if (b != null) {
                    // Bundle.getBoolean returns false when IS_SCREEN_FEED_REPLY is absent, so feed
                    // mode must be requested explicitly.
                    viewModel.fetching = b.getBoolean("IS_SCREEN_FEED_REPLY")
                }
            }
        }
        if (intent != null) {
            run {
                val b = intent.extras
                if (b != null) {
                    // IS_SCREEN_FILE selects the album-media branch below that also sets fetching.
                    viewModel.hasMore = b.getBoolean("IS_SCREEN_FILE")
                }
            }
        }
        if (intent != null) {
            val b = intent.extras
            // When the launch comes from a notification, that notification id is sent to the API
            // to mark it as read.
            if (b != null && b.getString("fromNotification") != null) {
                val activityId: MutableMap<String, String> = LinkedHashMap()
                activityId["notificationId"] = b.getString("fromNotification")!!
                viewModel.repository2.apiService.markActivityNotification_AsRead(activityId)
            }
        }

        if (intent != null) {
            val b = intent.extras
            if (b != null && b.getString("author_people_id") != null) {
                // albumId is compared in showItemAt to hide the author header on pages by this
                // person.
                viewModel.albumId = b.getString("author_people_id")
            }
        }
        // Example: a missing or empty mediaid extra gives "nothing", which excludes the
        // content-request branch.
        idtoOpen = intent?.getStringExtra("mediaid").takeIf { !it.isNullOrEmpty() } ?: "nothing"
        contentId = intent?.getStringExtra("contentId").takeIf { !it.isNullOrEmpty() } ?: "nothing"

        AppUtils.isNetworkAvailable()

        // Set click listeners
        binding.headerImage.setOnClickListener(LanleTecClickListener(this, 0))
        AppUtils.applyCloseAllTint(this)

        // Load album items
        if (viewModel.fetching) {
             binding.bottomBar.visibility = View.GONE
            binding.divider.visibility= View.GONE
            val array =
                JsonParser().fromJson(
                    Array<FeedFile>::class.java,
                    intent.getStringExtra("myjsons")
                ) as Array<FeedFile>
            val feedFiles = listOf(*array)
            feedFiles.toListOfImageViewerModelFeed(
                viewModel.videoItems
            )
            // Thumbnails are built only for more than one item. Each thumbnail's view id is its
            // index, which showItemAt uses to find it.
            val hasThumbnails = viewModel.videoItems.size > 1
            viewModel.videoItems.forEachIndexed { index, item ->
                viewModel.likeItems.add(
                    LikedState(item.likedState?.isLike == true, item.likedState?.likeCount?: 0)
                )
                if (hasThumbnails) {
                    binding.chipRow.addView(createThumbnailView(item, index))
                }
            }
            // The "position" extra defaults to 0. showItemAt indexes videoItems with it, so it
            // must be within range.
            val startPosition = intent.getIntExtra("position", 0)
            pagerAdapter = MediaPagerAdapter(this, 0)
            binding.pager.setAdapter(pagerAdapter)
            showItemAt(startPosition)

        } else if (idtoOpen != "nothing" && contentId != "nothing") {
            binding.progressBar.visibility = View.VISIBLE
            binding.topBar.visibility = View.GONE
            binding.divider.visibility= View.GONE
            val params = LinkedHashMap<String, Any>()
            params["contentId"] = contentId
            params["includeMedia"] = "true"
            val contentLoaded = DispatchLambda(2, idtoOpen, viewModel)
            viewModel.addToDisposable(
                Observable.create(
                    ContentCallOnSubscribe(
                        viewModel.repository2,
                        params,
                        0
                    )
                )
                    .observeOn(viewModel.schedulerProvider.ui())
                    .subscribe(
                        ConsumerAdapter(17) { content -> contentLoaded.invoke(content) },
                        ConsumerAdapter(18, KalturaTokenHandler(viewModel, 0))
                    )
            )
        } else if (viewModel.hasMore) {
            // Setting fetching here keeps onConfigurationChanged from showing the bottom bar
            // again, the same as in feed mode.
            viewModel.fetching = true
            binding.bottomBar.visibility= View.GONE
            binding.divider.visibility= View.GONE
            val array =
                JsonParser().fromJson(
                    Array<AlbumMedia>::class.java,
                    intent.getStringExtra("myjsons")
                ) as Array<AlbumMedia>
            viewModel.contentList = mutableListOf(*array)
            viewModel.contentList.toListOfImageViewerModel(viewModel.videoItems)
            val hasThumbnails = viewModel.videoItems.size > 1
            viewModel.videoItems.forEachIndexed { index, item ->
                viewModel.likeItems.add(
                    LikedState(item.likedState?.isLike == true, item.likedState?.likeCount?: 0)
                )
                if (hasThumbnails) {
                    binding.chipRow.addView(createThumbnailView(item, index))
                }
            }
            val startPosition = intent.getIntExtra("position", 0)
            pagerAdapter = MediaPagerAdapter(this, 0)
            binding.pager.setAdapter(pagerAdapter)
            showItemAt(startPosition)

        } else {
            // Same loading as the IS_SCREEN_FILE branch, but the bottom bar, divider and fetching
            // flag keep the values set above.
            val array =
                JsonParser().fromJson(
                    Array<AlbumMedia>::class.java,
                    intent.getStringExtra("myjsons")
                ) as Array<AlbumMedia>
            viewModel.contentList = mutableListOf(*array)
            viewModel.contentList.toListOfImageViewerModel(viewModel.videoItems)
            val hasThumbnails = viewModel.videoItems.size > 1
            viewModel.videoItems.forEachIndexed { index, item ->
                viewModel.likeItems.add(
                    LikedState(item.likedState?.isLike == true, item.likedState?.likeCount?: 0)
                )
                if (hasThumbnails) {
                    binding.chipRow.addView(createThumbnailView(item, index))
                }
            }
            val startPosition = intent.getIntExtra("position", 0)
            pagerAdapter = MediaPagerAdapter(this, 0)
            binding.pager.setAdapter(pagerAdapter)
            showItemAt(startPosition)
        }

        // Observe view model state
        viewModel.likeEvent.observe(this, LanleTecObserver(this, 0))
        viewModel.albumState.observe(this,LanleTecObserver(this, 1))
        viewModel.kalturaTokenState.observe(this, LanleTecObserver(this, 2))
        viewModel.likeStatusText.observe(this, LanleTecObserver(this, 3))
        viewModel.likeCountState.observe(this, LanleTecObserver(this, 4))
        viewModel.likeIcon.observe(this, LanleTecObserver(this, 5))

        // Track image viewer screen
        ScreenTracker.getInstance().trackScreen(this, ImageViewerScreen.ImageViewer.toString(), null)

        // Display cutout/notch margin while offline
        if (!AppUtils.isNetworkAvailable()) {
            // The decor view is usually not attached yet in onCreate, so rootWindowInsets can be
            // null and this does nothing; onWindowFocusChanged applies the margin again.
            applyDisplayCutoutMargin(isNoInternetVisible = false)
        }
    }

    override fun onDestroy() {
        AppPreferences.setAppRunningStatus(2)
        // Portrait is requested during teardown; onResume switches back to the sensor.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Clears the shared preferences instance; later access elsewhere has to recreate it.
        AppPreferences.instance = null
        compositeDisposable.dispose()
        (getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
        // Stops the per-activity Picasso built in init.
        picasso.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        val brandColor: Int = AppPreferences.getBrandColorInt()
        window.statusBarColor = brandColor
        // Lets rotation follow the sensor, which triggers onConfigurationChanged.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        super.onResume()

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Immersive full-screen flags are set again on every focus gain, because the system
            // can clear them while the window lacks focus.
            window.decorView.systemUiVisibility= (
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            // Insets are available once the window has focus, so the cutout margin is reapplied
            // here.
            applyDisplayCutoutMargin(false)
        }
    }

    /**
     * On API 28 and above, when the display has a cutout, the offline banner is pushed below the
     * safe top inset. The root layout gets the same top margin, or 0 while offline.
     * isNoInternetVisible chooses the offline test: true reads the banner's visibility, false
     * queries the network. Example: an inset of 80 px gives a root margin of 80 when online and 0
     * when offline, and the banner keeps 80 in both cases.
     */
    fun applyDisplayCutoutMargin(isNoInternetVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.decorView.rootWindowInsets?.displayCutout?.let { cutout ->
                var safeInset = cutout.safeInsetTop

                // Update offline text margin
                if (this.textViewOfflineText == null) {
                    // The view is looked up on first use and kept in the field.
                    this.textViewOfflineText = findViewById(R.id.textViewOfflineText)
                }
                val offlineParams = textViewOfflineText.layoutParams as ViewGroup.MarginLayoutParams
                offlineParams.setMargins(0, safeInset, 0, 0)
                textViewOfflineText.layoutParams = offlineParams

                // Check internet or visibility
                val isNoInternet = if (isNoInternetVisible) {
                    textViewOfflineText.visibility == View.VISIBLE
                } else {
                    !AppUtils.isNetworkAvailable()
                }

                if (isNoInternet) {
                    safeInset = 0
                }

                // Apply margin to rootLayout
                val rootParams = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
                rootParams.setMargins(0, safeInset, 0, 0)
                binding.rootLayout.layoutParams = rootParams
            }
        }
    }


    /**
     * Inflates a thumbnail with chipRow as its layout parent but does not attach it; the caller
     * adds it. Online items with a URL, or any video, load through ImageRequestQueue with the
     * default thumbnail as fallback. Offline items, and non-video items without a URL, show the
     * default directly.
     */
    fun createThumbnailView(item: ImageViewerModel, index: Int): View {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.sf_thumb_image, binding.chipRow, false)
        val imageView =view.findViewById<SimpplrImageView>(R.id.img_showcase)
        if (AppUtils.isNetworkAvailable()) {

            if (item.thumbnailUrl.isNullOrEmpty() && !item.isVideo) {
                imageView.setImageResource(R.drawable.bottom_default_thumb)
            } else {
                val request = PicassoRequest(AppUtils.prepareImageUrl(item.thumbnailUrl), imageView, 1)
                request.resourceId = R.drawable.bottom_default_thumb
                ImageRequestQueue.enqueue(request)
            }
        } else {
            imageView.setImageResource(R.drawable.bottom_default_thumb)
        }
        imageView.scaleType = ImageView.ScaleType.CENTER

       // Using the index as the view id lets showItemAt find a thumbnail with
       // findViewById(position).
       view.id = index
        val videoOverlay =view.findViewById<ImageView>(R.id.imageVideo)
        val videoBackground = view.findViewById<View>(R.id.video_bg)
        when {
            // The play overlay appears for items flagged as video or with the "native_video"
            // provider.
            item.isVideo || ((StringUtils.isNotEmpty(item.videoProvider)) && (item.videoProvider == "native_video")) -> {
                UiHelper.showView(videoOverlay)
                UiHelper.showView(videoBackground)
            }

            else -> {
                UiHelper.hideView(videoOverlay)
                UiHelper.hideView(videoBackground)
            }
        }

        view.setOnClickListener(ItemClickListener(videoBackground, this, index, 2))

        // Margin: first item has no left margin, others do
        val margin = resources.getDimension(R.dimen.img_showcase_margin).toInt()


        // Example: with a margin of 8 px, item 0 gets margins (0, 0, 8, 0) and item 2 gets (8, 0,
        // 8, 0).
        if (index == 0) {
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
     * Saves the current full text in tv.tag, where toggleDescription reads it back. The line limit
     * is applied by TextLineLimiter on the next global layout, once the TextView's lines are
     * measured.
     */
    fun setupExpandToggle(tv: TextView, lineLimit:  Int, expandText: String, index: Int) {
        tv.tag = tv.text
        val vto = tv.viewTreeObserver
        vto.addOnGlobalLayoutListener(TextLineLimiter(tv, lineLimit, this, expandText, index, 0))
    }

    /**
     * Returns without action when the page has no author or no peopleId. The signed-in user's own
     * id opens SelfProfile; any other id opens OtherProfile with peopleId and sfUserId. pageIndex
     * must be a valid index into videoItems.
     */
    fun openAuthorProfile(pageIndex: Int) {
        // Pass the model's peopleId to the detail

        val model = viewModel.videoItems.get(pageIndex)
        val authoredBy = model.authoredBy ?: return
        val peopleId = authoredBy.peopleId ?: return
        if (peopleId == AppPreferences.getPeopleId()) {
            startActivity(Intent(this, DetailActivity_All::class.java).putExtra("contentType",
                "SelfProfile"))
        } else {
            startActivity(Intent(this, DetailActivity_All::class.java).putExtra("peopleId", peopleId)
                .putExtra("sfUserId", viewModel.videoItems.get(pageIndex).authoredBy?.sfUserId)
                .putExtra("contentType",  "OtherProfile"))
        }
    }

    // A click on a page's title or avatar opens the profile of that page's author.
    fun onMediaClick(position: Int) {
        openAuthorProfile(position)
    }

    /**
     * Switches the viewer to position: moves the thumbnail highlight from the old pageIndex to the
     * new one and sets the pager item without animation. It also rebuilds the header, like state,
     * description and panels, requests audio focus, scrolls the thumbnail strip and sends a
     * one-time view event.
     */
    fun showItemAt(position: Int) {

        // Handle previous item UI reset

        val prevCell = findViewById<RelativeLayout>(viewModel.pageIndex)
        val prevImage =prevCell?.findViewById<SimpplrImageView>(R.id.img_showcase)
        prevImage?.foreground =
            DrawableUtils.getDrawable(this, R.drawable.videoviewer_gradient)
        // The info badge appears only outside IS_SCREEN_FILE mode and only for "native_video"
        // items.
        if (!viewModel.hasMore) {
            val provider = viewModel.videoItems.get(position).videoProvider
            if (AppUtils.isValidText(provider) && "native_video" == provider) {
                binding.badgeImage.background =
                    DrawableUtils.getDrawable(this, R.drawable.media_info)
                binding.badgeImage.visibility = View.VISIBLE
                binding.badgeImage.setOnClickListener(AlbumMediaClickListener(this, position, 0))
            } else {
                binding.badgeImage.visibility = View.GONE
            }
        } else {
            binding.badgeImage.visibility = View.GONE
        }
        // Set current position
        viewModel.pageIndex = position

        // Get new view references
        viewModel.pageIndex.let { pageIndex ->
            val curCell = findViewById<RelativeLayout>(pageIndex)
            val curImage =curCell?.findViewById<SimpplrImageView>(R.id.img_showcase)
            curImage?.foreground =
                DrawableUtils.getDrawable(this, R.drawable.image_showcase_forground)
            binding.pager.setCurrentItem(viewModel.pageIndex, false)
        }
        // Hide top bar until the author is checked
        binding.topBar.visibility = View.GONE
        viewModel.videoItems[position].let { model ->
            val authoredBy = model.authoredBy
            // Top bar: author info
            if (authoredBy != null) {
                if (viewModel.albumId != null) {
                    if (viewModel.albumId == null ||
                        authoredBy.peopleId != viewModel.albumId) {
                        binding.topBar.visibility = View.VISIBLE
                    } else {
                        binding.topBar.visibility = View.GONE
                    }
                } else {
                    binding.topBar.visibility = View.GONE
                }
                // Set avatar image (ImageView)
                val img = authoredBy.img
                // A non-empty image URL loads through picasso. An empty URL shows a placeholder if
                // a name exists, and otherwise hides the avatar. A null URL leaves the avatar
                // unchanged.
                if (img != null) {
                    if (img.isNotEmpty()) {
                        binding.avatarImage.visibility = View.VISIBLE
                        AppUtils.loadProfilePicture(img, this, binding.avatarImage, picasso)
                    } else if (!authoredBy.name.isNullOrEmpty()) {
                        val placeholder = DrawableUtils.getDrawable(this, R.drawable.profile_redesign_placeholder)
                        binding.avatarImage.setImageDrawable(placeholder)
                        binding.avatarImage.visibility = View.VISIBLE
                    } else {
                        binding.avatarImage.visibility = View.GONE
                    }
                }

                // Set author name (TextView)
                if (!authoredBy.name.isNullOrEmpty()) {
                    // The name is written only when non-empty, so an empty name leaves the
                    // previous page's text in place.
                    binding.boldTitleView.text = authoredBy.name
                }

                // Set timestamp
                val createdAt = model.createdAt
                if (createdAt != null && createdAt.isNotEmpty()) {
                    binding.captionView.visibility = View.VISIBLE
                    binding.captionView.text = EventDateFormatter(0).format(this, createdAt)
                } else {
                    binding.captionView.visibility = View.GONE
                }
            }

            // Update like state for this item
            viewModel.updateLikeState(position)

            // Set up click listeners
            binding.boldTitleView.setOnClickListener(AlbumMediaClickListener(this, position, 1))
            binding.avatarImage.setOnClickListener(AlbumMediaClickListener(this, position, 2))
            binding.bottomBar.setOnClickListener(AlbumMediaClickListener(this, position, 3))

            binding.tabRow.setOnClickListener(NavigationClickListener(0))
            binding.rightPanel.setOnClickListener(NavigationClickListener(1))
            // Description/caption
            val description = model.description
            if (description != null) {
                if (description.isNotEmpty()) {
                    binding.imageDescription.visibility = View.VISIBLE
                    binding.imageDescription.text = model.description

                    // isViewMore false shows one line with ".. see more"; true shows all lines
                    // with a new-line "see less". toggleDescription writes this same mapping.
                    val isExpanded = !model.isViewMore
                    val expandText = if (isExpanded) {
                        ".. " + getString(R.string.image_viewer_see_more)

                    } else {
                        "\n" + getString(R.string.image_viewer_see_less)
                    }

                    val textLineSet = if (isExpanded) 1 else -1
                    setupExpandToggle(
                        binding.imageDescription,
                        textLineSet, expandText, position
                    )
                } else {
                    // An empty description also hides the separator; a null one leaves the
                    // separator as it was.
                    binding.imageDescription.visibility = View.GONE
                    binding.separator.visibility = View.GONE
                }
            } else {
                binding.imageDescription.visibility = View.GONE
            }

        }



        // Panels are reasserted only when the tab row is already visible, so a layout hidden for
        // landscape stays hidden.
        if (binding.tabRow.visibility == View.VISIBLE) {
           binding.leftPanel.visibility = View.VISIBLE
            binding.rightPanel.visibility  = View.VISIBLE
            binding.tabRow.visibility = View.VISIBLE


        }

        if (intent != null && intent.getBooleanExtra("toShowApproveReject", false)) {
            if (intent != null) {
                if (intent.getBooleanExtra("isApproved", false)) {
                    binding.bottomBar.visibility = View.VISIBLE
                } else {
                    binding.bottomBar.visibility = View.GONE
                }
            }
        }

        // Same rule as onConfigurationChanged: phones in landscape hide the side panels and tab
        // row.
        val orientation = resources.configuration.orientation
        if (orientation != Configuration.ORIENTATION_PORTRAIT && !CoreUtils.isTablet(resources)) {
          binding.rightPanel.visibility = View.GONE
           binding.leftPanel.visibility  = View.GONE
            binding.tabRow.visibility = View.GONE
        }

        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Transient focus is requested with no listener on every page switch; onDestroy abandons
        // it.
        audioManager.requestAudioFocus(
            null,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )

        // Bring the relevant item into view within the horizontal carousel
        val itemView = findViewById<RelativeLayout>(position)
        // Asking the parent to focus the thumbnail scrolls the strip so the item is visible.
        val parent = itemView?.parent
        if (parent != null) {
            parent.requestChildFocus(itemView, itemView)
        }

        // Scroll the carousel depending on item position
        when (position) {
            0 -> {
                binding.chipScroll.fullScroll(View.FOCUS_LEFT)
            }
            viewModel.videoItems.size - 1 -> {
                binding.chipScroll.fullScroll(View.FOCUS_RIGHT)
            }

        }

        // Track video analytics
        if (!viewModel.videoItems.get(position).viewedStatus) {
            viewModel.videoItems.get(position).viewedStatus = true
            val videoItem = viewModel.videoItems.get(position)
            val videoViewed = AnalyticsEvent.videoViews
            val sourceWhereVideoStatusClicked =this.intent?.extras?.getString("comingFrom")
            sourceWhereVideoStatusClicked?.let {
                val properties = JSONObject()
                try {
                    properties.put("video_id", videoItem.videoId)
                    properties.put("video_type", videoItem.videoProvider)
                    properties.put("video_source", it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoreUtils.logException(e)
                }
                AnalyticsTracker.track(videoViewed, properties)
            }
        }
    }
}

/*
 * Supplies the pages of a ViewPager album viewer. Each item in the host activity's view model
 * becomes one page: either an image loaded with Glide, or a web view that plays a video inside a
 * generated HTML iframe page. instantiateItem inflates a page, registers a page-change listener
 * and, for native videos, a status observer, and stores both under the page's root view before
 * returning that root. destroyItem uses the same root to unregister them and detach the view.
 * Native videos take a token-driven path: a token from the view model reaches applyVideoStatus or
 * applyLegacyVideoStatus, which either requests the video's status or writes playerUrl and loads
 * the player iframe. Every value placed into an iframe src passes through htmlAttr, and the
 * videoUrl of unrecognised providers also passes through embedUrl.
 */
package app.album.listeners

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.content.model2.ImageViewerModel
import app.core.state.SharedPreferencesManager
import app.databinding2.MediaViewBinding
import app.databinding3.PreviewBinding
import app.model2.GetKeyUploadVideo
import app.util2.NavigationState
import app.util2.UrlResolver
import com.bumptech.glide.Glide
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import glidemodel.GlideModels
import logging.LogUtils as AppLog
import glidemodel.GlideModels as MediaUrls
import params.RequestParams
import app.pager.PagerAdapterBase
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import player.model.KeyUploadVideo
import reporting.CrashReporter
import analytics2.AnalyticsEvent
import kotlin.jvm.internal.Ref
import urls.toAuroraUrl

/**
 * A single adapter serves two album viewer screens. fromWhere == 0 means the activity is the
 * sfcore LanleTecActivity, whose data sits in videoItems. Any other value means the zeus
 * LanleTecActivity, whose data sits in albumItems. A mismatched activity makes the casts throw
 * ClassCastException.
 */
class MediaPagerAdapter(val activity: BasePermissionActivity, val fromWhere: Int) : PagerAdapter() {

    /**
     * Public and mutable. Its starting value of -1 lies outside the valid page range, which runs
     * from 0 to getCount() - 1.
     */
    var selectedIndex = -1

    /**
     * Maps each page's root view to the page-change listener that instantiateItem added for it.
     * View does not override equals, so lookups go by identity. This lets destroyItem remove
     * exactly the listener that a given page added to the shared pager.
     */
    private val pageListeners = HashMap<Any, ViewPager.OnPageChangeListener>()
    /**
     * Uses the same root-view keying for video status observers. An entry exists only for pages
     * whose item took the native video branch, so for every other page destroyItem finds nothing
     * here to remove.
     */
    private val statusObservers = HashMap<Any, VideoStatusObserver>()


    /**
     * Read fresh on each call, so the count follows whatever list the view model holds now. As
     * with any PagerAdapter, the pager only picks up a changed size after notifyDataSetChanged.
     * Example: three entries in videoItems give pages 0, 1 and 2.
     */
    override fun getCount(): Int {
        return when (fromWhere) {
            0 -> {
                (activity as LanleTecActivity).viewModel.videoItems.size
            }
            else -> {
                (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).viewModel.albumItems.size
            }
        }
    }

    /**
     * instantiateItem returns the page's root view itself as the key object. A view therefore
     * matches its key only when both are the same instance.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`;
    }


    /**
     * Builds the page at position for the activity that fromWhere selects, adds its root view to
     * container and returns that root as the page key. The two branches run the same sequence of
     * steps. They differ in binding class, view model fields and the mode numbers passed to the
     * helper classes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        when (fromWhere) {
            0 -> {
                // Shadows the constructor property with the cast activity, so the rest of this
                // branch reaches LanleTecActivity members such as binding and viewModel directly.
                val activity = activity as LanleTecActivity
                var layoutInflater =
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as (LayoutInflater);
                // attachToParent is false because the root is added by container.addView at the
                // end of this branch. Adding a view that already has a parent throws
                // IllegalStateException.
                val adapterBinding: MediaViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sf_layout_fullscreen_image, container, false, null)
                // Each built page adds its own listener to the shared pager. The listener receives
                // this adapter, the activity and this page's binding. It is recorded under the
                // root view before being added, so destroyItem can take it off again.
                val pageListener = PagerChangeListener(
                        this,
                        activity,
                        adapterBinding,
                        0
                    )
                pageListeners[adapterBinding.getRoot()] = pageListener
                activity.binding.pager.addOnPageChangeListener(pageListener)



                // Resume the web view through reflection
                try {
                    // Calls WebView.onResume on this page's web view by name. Any failure,
                    // including a missing method, is logged, and the page is still built.
                    Class.forName("android.webkit.WebView")
                        .getMethod("onResume")
                        .invoke(adapterBinding.videoView)
                    // resumeTimers applies to all web views in the process, not just this one. It
                    // only runs when the reflective call above did not throw, because both calls
                    // share this try block.
                    adapterBinding.videoView.resumeTimers()
                } catch (e: Exception) {
                    AppLog.logException(e)
                }


                // Tags the web view with its position, for example "myview3" for position 3. This
                // tells it apart from the web views of neighbouring pages, which the pager keeps
                // built at the same time.
                adapterBinding.videoView.setTag("myview" + position.toString())

                // The web view starts out visible for every item. The image branch below hides it
                // again.
                adapterBinding.videoView.visibility = View.VISIBLE
                // One tint list, built from the stored brand colour, is applied to the progress,
                // background and indeterminate drawables. The spinner then shows that colour
                // whichever drawable is drawn.
                val colorStateList: ColorStateList =
                    ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())


                adapterBinding.progressBar.progressTintList = colorStateList
                adapterBinding.progressBar.backgroundTintList = colorStateList
                adapterBinding.progressBar.indeterminateTintList = colorStateList

                // Indeterminate because nothing here tracks how much of the image or video has
                // loaded. Both branches below make the bar visible.
                adapterBinding.progressBar.isIndeterminate = true

                // Sets the click listener of the activity's left panel, which every page shares.
                // setOnClickListener replaces any earlier listener, so the one set by the most
                // recently built page is in effect.
                activity.binding.leftPanel.setOnClickListener(
                    LanleTecClickListener(
                        activity,
                        1
                    )
                )
                // If position no longer falls inside videoItems, for example because the list
                // shrank after the pager last read getCount, this lookup throws.
                val data = activity.viewModel.videoItems[position]
                // The match ignores case, so "MicrosoftStream" counts too. Such items always take
                // the image branch below, whatever their isVideo flag says.
                val isMicrosoftStreamVideo =
                    data.videoProvider != null && data.videoProvider.equals("microsoftstream", true)
                // Chooses the video branch when the item is flagged as video or its provider is
                // native_video, unless it is a Microsoft Stream item. A null videoProvider
                // compares as false here rather than throwing, because Kotlin's equals with
                // ignoreCase accepts a null receiver. Example: isVideo false with provider
                // "NATIVE_VIDEO" takes the video branch; isVideo true with provider
                // "microsoftstream" takes the image branch.
                if ((data.isVideo || data.videoProvider
                        .equals("native_video", true)) && !isMicrosoftStreamVideo
                ) {
                    // In video mode the progress bar and web view show, while the image and the
                    // frame layout are hidden. For native videos, applyLegacyVideoStatus may swap
                    // these again once a token arrives.
                    adapterBinding.progressBar.visibility = View.VISIBLE
                    adapterBinding.videoView.visibility = View.VISIBLE
                    adapterBinding.touchImage.visibility = View.GONE
                    adapterBinding.frameLayout.visibility = View.GONE


                    // Built with this page's binding, so each page's web view gets its own client
                    // instance. The other branch passes mode 1 to the same class.
                    adapterBinding.videoView.setWebViewClient(
                        DispatchWebViewClient(
                            adapterBinding,
                            activity,
                            0
                        )
                    )
                    // A later call in this branch sets this to true before any content is loaded,
                    // so true is the value the loaded page runs with.
                    adapterBinding.videoView.settings
                        .setJavaScriptCanOpenWindowsAutomatically(false)
                    adapterBinding.videoView.settings.setLoadsImagesAutomatically(true)
                    // JavaScript is turned on for the provider players embedded in the iframes.
                    // The wistia page also loads an external script.
                    adapterBinding.videoView.settings.setJavaScriptEnabled(true)
                    // Key events on this web view go to AlbumBackKeyListener with mode 0. The
                    // other branch passes 2 to the same class.
                    adapterBinding.videoView.setOnKeyListener(
                        AlbumBackKeyListener(activity, 0)
                    )
                    // The chrome client is stored on the activity as well as installed on the
                    // view. Each video page built overwrites it, so the activity holds the client
                    // of the most recently built video page.
                    val chromeClient = FullscreenChromeClient(activity, 0)
                    activity.fullscreenChromeClient = chromeClient
                    // The client receives its web view before being installed, so it already has a
                    // target when the first callback arrives.
                    chromeClient.webView = adapterBinding.videoView
                    adapterBinding.videoView.setWebChromeClient(chromeClient)
                    adapterBinding.videoView.settings.setAllowFileAccess(true)


                    // Sends a bearer value built from the stored access token through the video
                    // view's own addHttpHeader method.
                    adapterBinding.videoView
                        .addHttpHeader(
                            "Authorization", "Bearer " + SharedPreferencesManager
                                .accessToken
                        )

                    // Overview mode together with a wide viewport lays the page out at viewport
                    // width and scales it to fit the view.
                    adapterBinding.videoView.settings
                        .setLoadWithOverviewMode(true)
                    adapterBinding.videoView.settings.setUseWideViewPort(
                        true
                    )

                    // Matches the #000 iframe backgrounds that every generated page sets, except
                    // the page built for unrecognised providers.
                    adapterBinding.videoView.setBackgroundColor(Color.BLACK)
                    // LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
                    // Revisiting a page therefore fetches the player again.
                    adapterBinding.videoView.settings.setCacheMode(
                        WebSettings.LOAD_NO_CACHE
                    )
                    adapterBinding.videoView.settings.setJavaScriptEnabled(true)
                    adapterBinding.videoView.settings.setJavaScriptCanOpenWindowsAutomatically(true)

                    // Gives scripts in the loaded page and its iframes access to DOM storage and
                    // the database API.
                    adapterBinding.videoView.settings.setDomStorageEnabled(true)
                    adapterBinding.videoView.settings.setDatabaseEnabled(true)

                    // Reads the current display size in pixels. Only the width is used, to size
                    // the video area.
                    val displaymetrics = DisplayMetrics()
                    activity.windowManager
                        .defaultDisplay.getMetrics(displaymetrics)
                    val width = displaymetrics.widthPixels
                    // A 16:9 height from the screen width, using integer division. Example: a
                    // width of 1080 gives 1080 * 9 / 16 = 607, and the remaining .5 is dropped.
                    val height = width * 9 / 16


                    // The existing LayoutParams objects are changed in place and then assigned
                    // back below. Assigning them is what makes each view request a new layout with
                    // the new height.
                    val webViewParams: ViewGroup.LayoutParams =
                        adapterBinding.videoView.layoutParams
                    val touchImageParams: ViewGroup.LayoutParams =
                        adapterBinding.touchImage.layoutParams
                    // The overlay's params are not changed. Only its minimum width and height are
                    // raised below.
                    val overLay: ViewGroup.LayoutParams = adapterBinding.overlayLayout.layoutParams

                    webViewParams.height = height
                    touchImageParams.height = height


                    // Minimum sizes keep the overlay, web view and image at least screen width by
                    // the 16:9 height, even when their content reports a smaller size.
                    adapterBinding.overlayLayout.minimumHeight = height
                    adapterBinding.overlayLayout.minimumWidth = width
                    adapterBinding.videoView.minimumHeight = height
                    adapterBinding.videoView.minimumWidth = width
                    adapterBinding.videoView.layoutParams = webViewParams
                    adapterBinding.overlayLayout.layoutParams = overLay

                    adapterBinding.touchImage.minimumHeight = height
                    adapterBinding.touchImage.minimumWidth = width
                    adapterBinding.touchImage.layoutParams = touchImageParams

                    // With its touch listener removed and zoom off, the hidden image view does not
                    // react to gestures while the page is in video mode.
                    adapterBinding.touchImage.touchListener = null
                    adapterBinding.touchImage.isZoomEnabled = false

                    adapterBinding.videoView.isVerticalScrollBarEnabled = false
                    adapterBinding.videoView.isHorizontalScrollBarEnabled = false

                    adapterBinding.videoView.settings
                        .setAllowFileAccess(true)

                    // Taps on the web view go to LanleTecClickListener with code 2. The left panel
                    // above uses code 1 and the frame layout below uses code 3.
                    adapterBinding.videoView.setOnClickListener(
                        LanleTecClickListener(
                            activity,
                            2
                        )
                    )

                    // Each provider branch builds a whole HTML page whose only content is an
                    // iframe pointing at that provider's embed address. The item's videoId goes in
                    // through htmlAttr, so a quote or angle bracket in it cannot end the attribute
                    // or open a tag.
                    if (data.videoProvider.equals("youtube", true)) {
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden;background-color:#000;}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}" + "</style></head><body>" +
                                "<iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\" " +
                                " src=\"https://www.youtube.com/embed/" + htmlAttr(data.videoId) +
                                "?autoplay=1&rel=0\"  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>")
                        // The base URL, which is the stored baseUrl in every branch, is what
                        // relative URLs in the page resolve against. The fifth argument is the
                        // history URL recorded for this load, here the provider's site.
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "https://www.youtube.com/"
                        )
                    } else if (data.videoProvider.equals("vimeo", true)) {
                        // Uses the same iframe pattern with the player.vimeo.com/video/ prefix and
                        // no autoplay parameter.
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" " +
                                "src=\"https://player.vimeo.com/video/" + htmlAttr(data.videoId) + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "https://vimeo.com"
                        )
                    } else if (data.videoProvider.equals("wistia", true)) {
                        // Besides the iframe, the wistia page loads the provider's external script
                        // asynchronously. Autoplay and the player colour are requested in the
                        // iframe's query string.
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe allowtransparency=\"true\" frameborder=\"0\" scrolling=\"no\" class=\"wistia_embed\" name=\"wistia_embed\" src=\"https://fast.wistia.net/embed/iframe/" + htmlAttr(data.videoId) + "?videoFoam=true&playerColor=000000&autoplay=true\"  allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" width=\"100vw\" height=\"100vh\"></iframe><script src=\"https://fast.wistia.net/assets/external/E-v1.js\" async></script></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "http://fast.wistia.net"
                        )
                    } else if (data.videoProvider.equals("vidyard", true)) {
                        // Builds the src from the id followed by ".html" and a fixed version
                        // parameter. The iframe is absolutely positioned at the top right with
                        // full opacity.
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\"" +
                                " src=\"https://play.vidyard.com/" + htmlAttr(data.videoId) + ".html?v=3.1.1\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>")
                        adapterBinding.videoView
                            .loadDataWithBaseURL(
                                SharedPreferencesManager
                                    .baseUrl,
                                video,
                                "text/html",
                                "utf-8",
                                "https://play.vidyard.com"
                            )
                    } else if (data.videoProvider.equals("vbrick", true)) {
                        // Passes the id as the value of the id query parameter on the vbrick embed
                        // address.
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"https://vision.rev.vbrick.com/embed?id=" + htmlAttr(data.videoId) + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "https://vision.rev.vbrick.com"
                        )
                    } else if (data.videoProvider.equals("brightcove", true)) {
                        // Treats videoId as the complete player URL and places it in a
                        // single-quoted src. htmlAttr encodes a single quote as &#39;, so the
                        // value stays inside the attribute.
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden;background-color:#000;}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" " +
                                " src='" + htmlAttr(data.videoId) + "'  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            SharedPreferencesManager.baseUrl
                        )
                    } else if (data.videoProvider.equals("livestream", true)) {
                        // trimIndent strips the common leading whitespace of the raw string. The
                        // ${htmlAttr(...)} template is still evaluated inside it. The query string
                        // sets autoPlay=false.
                        val video =
                            """
                        <!DOCTYPE html><head><style type="text/css">body{margin:0;padding:0;overflow:hidden;background-color:#000;}iframe{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}</style></head><body><iframe  scrolling="no" allowtransparency="true" id="ytplayer" type="text/html" width="100%" height="100%"  src="https://livestream.com/${htmlAttr(data.videoId)}/player?autoPlay=false" gesture="media" allowfullscreen="allowfullscreen" webkitallowfullscreen="webkitallowfullscreen" mozallowfullscreen="mozallowfullscreen" frameborder="0"></iframe></body></html>
                        """.trimIndent()
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager.baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "https://www.youtube.com/"
                        )
                    } else if (data.videoProvider.equals("microsoftStream", true)) {
                        // This page sets autoplay=0, showinfo=true and preload=none in the embed
                        // query string.
                        val function = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden;background-color:#000;}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}" + "</style></head><body>" +
                                "<iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\" " +
                                " src=\"https://web.microsoftstream.com/embed/video/" + htmlAttr(data.videoId) + "?autoplay=0&showinfo=true&preload=none\"  gesture=\"media\"" +
                                " allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            function,
                            "text/html",
                            "utf-8",
                            "https://www.youtube.com/"
                        )
                    } else if (data.videoProvider.equals("native_video", true)) {
                        // Native videos are not embedded directly. The page waits for a token from
                        // the view model, then hands over to applyLegacyVideoStatus, which uses
                        // the item's videoStatus to decide what to show.
                        var currentItem = activity.viewModel.videoItems[position]
                        // An observer is added each time this page is built and is removed when
                        // the page is destroyed.
                        val statusObserver = VideoStatusObserver(adapterBinding, Ref.ObjectRef<Any>().apply { element = currentItem }, this, activity, 0)
                        statusObservers[adapterBinding.getRoot()] = statusObserver
                        // The activity is the lifecycle owner, so LiveData also stops delivering
                        // to this observer once the activity is destroyed, even if destroyItem has
                        // not run.
                        activity.viewModel.videoStatusState.observe(
                            activity,
                            statusObserver
                        )
                        AppLog.logInfo("videoLog", "native_video data $currentItem")
                        // With a null videoId nothing more is requested for this page. It keeps
                        // its spinner and its empty web view.
                        if (currentItem.videoId != null) {
                            activity.binding.progressBar.visibility = View.VISIBLE
                            // Every token value that this LiveData delivers while the activity is
                            // at least started, including the value current at registration, goes
                            // through applyLegacyVideoStatus with the item's stored videoStatus.
                            activity.viewModel.kalturaTokenResponse.observe(activity, Observer {
                                applyLegacyVideoStatus(
                                    it,
                                    currentItem,
                                    adapterBinding,
                                    currentItem.videoStatus
                                )
                            })
                            // A token that is already present is applied at once instead of
                            // waiting for a new value.
                            val kalturaToke = activity.viewModel.kalturaTokenResponse.value
                            if (kalturaToke != null) {
                                applyLegacyVideoStatus(
                                    kalturaToke,
                                    currentItem,
                                    adapterBinding,
                                    currentItem.videoStatus
                                )
                            } else {
                                AppLog.logInfo(
                                    "videoLog",
                                    "native_video getkalturatoken api $currentItem"
                                )
                                // loadAlbums starts only while viewModel.loading is false. Pages
                                // built while a load is running do not start another one, although
                                // each of them shows the activity's progress bar.
                                if (!activity.viewModel.loading) {
                                    // call api
                                    activity.binding.progressBar.visibility = View.VISIBLE
                                    activity.viewModel.loadAlbums()
                                }
                            }
                        }
                    } else {
                        // Unknown providers embed data.videoUrl in a single-quoted src when it is
                        // relative or uses http or https.
                        // htmlAttr also encodes single quotes, so the URL cannot break out of the
                        // attribute.
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden;}" +
                                "iframe" + "{display:block;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" " +
                                " src='" + htmlAttr(embedUrl(data.videoUrl)) + "'" + " gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>")
                        // Here the stored baseUrl also serves as the history URL. A relative
                        // videoUrl such as /embed/7 resolves against that base.
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl, video,
                            "text/html",
                            "utf-8",
                            SharedPreferencesManager.baseUrl
                        )
                    }

                    // Gives the web view focus so the key listener set above receives key events
                    // for this page.
                    adapterBinding.videoView.requestFocus()


                } else {
                    // In image mode the touch image is disabled before the load starts.
                    adapterBinding.touchImage.isEnabled = false
                    // The avatar image is shown only for Microsoft Stream items.
                    if (isMicrosoftStreamVideo) {
                        adapterBinding.avatarImage.visibility = View.VISIBLE
                    } else {
                        adapterBinding.avatarImage.visibility = View.GONE
                    }
                    // The spinner shows until the image request ends. Web view and image swap
                    // visibility for image mode.
                    adapterBinding.progressBar.visibility = View.VISIBLE
                    adapterBinding.videoView.visibility = View.GONE
                    adapterBinding.touchImage.visibility = View.VISIBLE
                    // For Microsoft Stream items the item's thumbnail URL is shown instead of its
                    // fullUrl.
                    val requestBuilder = Glide.with(activity).load(
                        GlideModels.toImageUrl(
                            if (isMicrosoftStreamVideo)
                                data.thumbnailUrl
                            else {
                                data.fullUrl
                            }
                        )
                    ).dontAnimate()
                    // The listener receives this page's binding and mode 0. It is attached before
                    // into() starts the request, so it sees that request's result. dontAnimate
                    // turns off Glide's default crossfade.
                    requestBuilder.listener(GlideImageListener(adapterBinding, 0))
                    requestBuilder.into(adapterBinding.touchImage)
                }

                // Both video and image pages get this listener. It holds the item wrapped in an
                // ObjectRef and the Microsoft Stream flag, with mode 0 where the other branch
                // passes 1.
                adapterBinding.touchImage.setOnClickListener(
                    DispatchClickListener(
                        activity,
                        isMicrosoftStreamVideo,
                        Ref.ObjectRef<Any>().apply { element = data },
                        0
                    )
                )
                // Taps on the frame layout go to LanleTecClickListener with code 3.
                adapterBinding.frameLayout.setOnClickListener(
                    LanleTecClickListener(
                        activity,
                        3
                    )
                );

                // The same root instance is added to the container and returned. isViewFromObject
                // and destroyItem both depend on receiving exactly this object.
                container.addView(adapterBinding.getRoot())
                return adapterBinding.getRoot()
            }
            else -> {
                // Repeats the first branch's steps with PreviewBinding, albumItems and the other
                // activity's view model, passing different mode numbers to the helper classes.
                val activity = activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity
                var layoutInflater =
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as (LayoutInflater);
                // Inflates layout_fullscreen_image rather than sf_layout_fullscreen_image.
                // attachToParent stays false for the same addView reason as in the first branch.
                val adapterBinding: PreviewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_fullscreen_image, container, false, null)
                // Passes mode 1 to the listener. Recording it under the root view and adding it to
                // the pager work as in the first branch.
                val pageListener = PagerChangeListener(
                        this,
                        activity,
                        adapterBinding,
                        1
                    )
                pageListeners[adapterBinding.getRoot()] = pageListener
                activity.binding.pager.addOnPageChangeListener(pageListener)



                // Resume the web view through reflection
                try {
                    // Same reflective onResume and resumeTimers pair as the first branch, except
                    // that failures are logged through CrashReporter.
                    Class.forName("android.webkit.WebView")
                        .getMethod("onResume")
                        .invoke(adapterBinding.videoView)
                    adapterBinding.videoView.resumeTimers()
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }


                // Uses the same tag pattern, so position 0 gives "myview0".
                adapterBinding.videoView.setTag("myview" + position.toString())

                adapterBinding.videoView.visibility = View.VISIBLE
                val colorStateList: ColorStateList =
                    ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())


                adapterBinding.progressBar.progressTintList = colorStateList
                adapterBinding.progressBar.backgroundTintList = colorStateList
                adapterBinding.progressBar.indeterminateTintList = colorStateList

                adapterBinding.progressBar.isIndeterminate = true

                // This branch sets its listener on the activity's backLayout. It uses the
                // LanleTecClickListener from app.album.ui2, not the one resolved from this
                // package.
                activity.binding.backLayout.setOnClickListener(
                    app.album.ui2.LanleTecClickListener(
                        activity,
                        1
                    )
                )
                // Same index rule as the first branch, applied to albumItems.
                val data = activity.viewModel.albumItems[position]
                val isMicrosoftStreamVideo =
                    data.videoProvider != null && data.videoProvider.equals("microsoftstream", true)


                // Same video-or-image choice as the first branch, made on this item's fields.
                if ((data.isVideo || data.videoProvider
                        .equals("native_video", true)) && !isMicrosoftStreamVideo
                ) {
                    adapterBinding.progressBar.visibility = View.VISIBLE
                    adapterBinding.videoView.visibility = View.VISIBLE
                    adapterBinding.touchImage.visibility = View.GONE
                    adapterBinding.frameLayout.visibility = View.GONE


                    adapterBinding.videoView.setWebViewClient(
                        DispatchWebViewClient(
                            adapterBinding,
                            activity,
                            1
                        )
                    )
                    adapterBinding.videoView.settings
                        .setJavaScriptCanOpenWindowsAutomatically(false)
                    adapterBinding.videoView.settings.setLoadsImagesAutomatically(true)
                    adapterBinding.videoView.settings.setJavaScriptEnabled(true)
                    // Passes mode 2 here, where the first branch passes 0 to the same listener
                    // class.
                    adapterBinding.videoView.setOnKeyListener(
                        AlbumBackKeyListener(activity, 2)
                    )
                    // Passes mode 1. It is stored on the activity and overwritten by each video
                    // page built, as in the first branch.
                    val chromeClient = FullscreenChromeClient(activity, 1)
                    activity.fullscreenChromeClient = chromeClient
                    chromeClient.webView = adapterBinding.videoView
                    adapterBinding.videoView.setWebChromeClient(chromeClient)
                    adapterBinding.videoView.settings.setAllowFileAccess(true)


                    // This branch builds the bearer value from SharedPreferencesManager.token
                    // rather than from accessToken.
                    adapterBinding.videoView
                        .addHttpHeader("Authorization", "Bearer " + SharedPreferencesManager.token)

                    adapterBinding.videoView.settings.setJavaScriptEnabled(true)
                    adapterBinding.videoView.settings
                        .setLoadWithOverviewMode(true)
                    adapterBinding.videoView.settings.setUseWideViewPort(
                        true
                    )

                    adapterBinding.videoView.setBackgroundColor(Color.BLACK)
                    adapterBinding.videoView.settings.setCacheMode(
                        WebSettings.LOAD_NO_CACHE
                    )
                    adapterBinding.videoView.settings.setJavaScriptCanOpenWindowsAutomatically(true)

                    adapterBinding.videoView.settings.setDomStorageEnabled(true)
                    adapterBinding.videoView.settings.setDatabaseEnabled(true)

                    val displaymetrics = DisplayMetrics()
                    activity.windowManager
                        .defaultDisplay.getMetrics(displaymetrics)
                    val width = displaymetrics.widthPixels
                    // Same 16:9 rule as the first branch; a width of 720 gives 405.
                    val height = width * 9 / 16


                    val webViewParams: ViewGroup.LayoutParams = adapterBinding.videoView.layoutParams
                    val touchImageParams: ViewGroup.LayoutParams =
                        adapterBinding.touchImage.layoutParams
                    val overLay: ViewGroup.LayoutParams = adapterBinding.overlayLayout.layoutParams

                    webViewParams.height = height
                    touchImageParams.height = height


                    adapterBinding.overlayLayout.minimumHeight = height
                    adapterBinding.overlayLayout.minimumWidth = width
                    adapterBinding.videoView.minimumHeight = height
                    adapterBinding.videoView.minimumWidth = width
                    adapterBinding.videoView.layoutParams = webViewParams
                    adapterBinding.overlayLayout.layoutParams = overLay

                    adapterBinding.touchImage.minimumHeight = height
                    adapterBinding.touchImage.minimumWidth = width
                    adapterBinding.touchImage.layoutParams = touchImageParams

                    adapterBinding.touchImage.touchListener = null
                    adapterBinding.touchImage.isZoomEnabled = false

                    adapterBinding.videoView.isVerticalScrollBarEnabled = false
                    adapterBinding.videoView.isHorizontalScrollBarEnabled = false

                    adapterBinding.videoView.settings
                        .setAllowFileAccess(true)

                    adapterBinding.videoView.setOnClickListener(
                        app.album.ui2.LanleTecClickListener(
                            activity,
                            2
                        )
                    )

                    // The provider pages, embed addresses and history URLs match the first branch.
                    if (data.videoProvider.equals("youtube", true)) {
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden;background-color:#000;}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}" + "</style></head><body>" +
                                "<iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\" " +
                                " src=\"https://www.youtube.com/embed/" + htmlAttr(data.videoId) +
                                "?autoplay=1&rel=0\"  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "https://www.youtube.com/"
                        )
                    } else if (data.videoProvider.equals("vimeo", true)) {
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" " +
                                "src=\"https://player.vimeo.com/video/" + htmlAttr(data.videoId) + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "https://vimeo.com"
                        )
                    } else if (data.videoProvider.equals("wistia", true)) {
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe allowtransparency=\"true\" frameborder=\"0\" scrolling=\"no\" class=\"wistia_embed\" name=\"wistia_embed\" src=\"https://fast.wistia.net/embed/iframe/" + htmlAttr(data.videoId) + "?videoFoam=true&playerColor=000000&autoplay=true\"  allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" width=\"100vw\" height=\"100vh\"></iframe><script src=\"https://fast.wistia.net/assets/external/E-v1.js\" async></script></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "http://fast.wistia.net"
                        )
                    } else if (data.videoProvider.equals("vidyard", true)) {
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\"" +
                                " src=\"https://play.vidyard.com/" + htmlAttr(data.videoId) + ".html?v=3.1.1\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>")
                        adapterBinding.videoView
                            .loadDataWithBaseURL(
                                SharedPreferencesManager
                                    .baseUrl,
                                video,
                                "text/html",
                                "utf-8",
                                "https://play.vidyard.com"
                            )
                    } else if (data.videoProvider.equals("vbrick", true)) {
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"https://vision.rev.vbrick.com/embed?id=" + htmlAttr(data.videoId) + "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "https://vision.rev.vbrick.com"
                        )
                    } else if (data.videoProvider.equals("brightcove", true)) {
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden;background-color:#000;}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" " +
                                " src='" + htmlAttr(data.videoId) + "'  gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            SharedPreferencesManager.baseUrl
                        )
                    } else if (data.videoProvider.equals("livestream", true)) {
                        // Same livestream page as the first branch, written as an escaped ordinary
                        // string instead of a raw string.
                        val video =
                            "<!DOCTYPE html><head><style type=\"text/css\">body{margin:0;padding:0;overflow:hidden;background-color:#000;}iframe{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}</style></head><body><iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\"  src=\"https://livestream.com/${htmlAttr(data.videoId)}/player?autoPlay=false\" gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>"
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager.baseUrl,
                            video,
                            "text/html",
                            "utf-8",
                            "https://www.youtube.com/"
                        )
                    } else if (data.videoProvider.equals("microsoftStream", true)) {
                        val function = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden;background-color:#000;}" +
                                "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw; max-height: 100%;box-sizing: border-box;}" + "</style></head><body>" +
                                "<iframe  scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100%\" height=\"100%\" " +
                                " src=\"https://web.microsoftstream.com/embed/video/" + htmlAttr(data.videoId) + "?autoplay=0&showinfo=true&preload=none\"  gesture=\"media\"" +
                                " allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>")
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl,
                            function,
                            "text/html",
                            "utf-8",
                            "https://www.youtube.com/"
                        )
                    } else if (data.provider.equals("native_video", true)) {
                        // This test reads data.provider, while the tests above it read
                        // data.videoProvider.
                        var currentItem = activity.viewModel.albumItems[position]
                        // The observer is recorded under the root view for destroyItem and bound
                        // to videoStatusLiveData with the activity as lifecycle owner.
                        val statusObserver = VideoStatusObserver(adapterBinding, Ref.ObjectRef<Any>().apply { element = currentItem }, this, activity, 1)
                        statusObservers[adapterBinding.getRoot()] = statusObserver
                        activity.viewModel.videoStatusLiveData.observe(
                            activity,
                            statusObserver
                        )
                        CrashReporter.logInfo("videoLog", "native_video data $currentItem")
                        if (currentItem.videoId != null) {
                            activity.binding.progressBar.visibility = View.VISIBLE
                            // Each delivered token is cast with as?, so a value of any other type
                            // arrives as null and applyVideoStatus then does nothing. This
                            // observer always passes status 1, while the immediate call below
                            // passes the item's videoStatus.
                            activity.viewModel.kalturaTokenLiveData.observe(activity, Observer {
                                applyVideoStatus(it as? GetKeyUploadVideo, currentItem, adapterBinding, 1)
                            })
                            val kalturaToke = activity.viewModel.kalturaTokenLiveData.value
                            if (kalturaToke != null) {
                                applyVideoStatus(
                                    kalturaToke as? GetKeyUploadVideo,
                                    currentItem,
                                    adapterBinding,
                                    currentItem.videoStatus
                                )
                            } else {
                                CrashReporter.logInfo(
                                    "videoLog",
                                    "native_video getkalturatoken api $currentItem"
                                )
                                // loadAlbum starts only while isLoading is false. The activity's
                                // progress bar is shown either way.
                                if (!activity.viewModel.isLoading) {
                                    // call api
                                    activity.binding.progressBar.visibility = View.VISIBLE
                                    activity.viewModel.loadAlbum()
                                }
                            }
                        }

                    } else {
                        val video = ("<!DOCTYPE html><head><style type=\"text/css\">" +
                                "body" + "{margin:0;padding:0;overflow:hidden;}" +
                                "iframe" + "{display:block;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                                "" +
                                "<iframe scrolling=\"no\" allowtransparency=\"true\" id=\"ytplayer\" type=\"text/html\" width=\"100vw\" height=\"100vh\" " +
                                " src='" + htmlAttr(embedUrl(data.videoUrl)) + "'" + " gesture=\"media\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" frameborder=\"0\"></iframe></body></html>")
                        // The stored baseUrl is both base and history URL, so a relative videoUrl
                        // resolves against it.
                        adapterBinding.videoView.loadDataWithBaseURL(
                            SharedPreferencesManager
                                .baseUrl, video,
                            "text/html",
                            "utf-8",
                            SharedPreferencesManager.baseUrl
                        )
                    }

                    adapterBinding.videoView.requestFocus()


                } else {
                    // In image mode this binding's avatar view plays the role that avatarImage
                    // plays in the first branch.
                    adapterBinding.touchImage.isEnabled = false
                    if (isMicrosoftStreamVideo) {
                        adapterBinding.avatar.visibility = View.VISIBLE
                    } else {
                        adapterBinding.avatar.visibility = View.GONE
                    }
                    adapterBinding.progressBar.visibility = View.VISIBLE
                    adapterBinding.videoView.visibility = View.GONE
                    adapterBinding.touchImage.visibility = View.VISIBLE


                    // For Microsoft Stream items, the item's thumbnailUrl is shown instead of
                    // its fullUrl. The chosen URL is converted with toAuroraUrl.
                    val requestBuilder = Glide.with(activity).load(
                        (if (isMicrosoftStreamVideo)
                            data.thumbnailUrl
                        else {
                            data.fullUrl
                        }).toAuroraUrl()
                    ).dontAnimate()
                    // The listener receives mode 1 and is attached before into() starts the
                    // request. The chosen URL has already been converted by toAuroraUrl.
                    requestBuilder.listener(GlideImageListener(adapterBinding, 1))
                    requestBuilder.into(adapterBinding.touchImage)
                }

                // Mode 1 identifies this activity's handling to DispatchClickListener.
                adapterBinding.touchImage.setOnClickListener(
                    DispatchClickListener(
                        activity,
                        isMicrosoftStreamVideo,
                        Ref.ObjectRef<Any>().apply { element = data },
                        1
                    )
                )
                adapterBinding.frameLayout.setOnClickListener(
                    app.album.ui2.LanleTecClickListener(
                        activity,
                        3
                    )
                );

                // Returns the same root that was added, so that isViewFromObject and destroyItem
                // receive this instance.
                container.addView(adapterBinding.getRoot())
                return adapterBinding.getRoot()
            }
        }
    }


    /**
     * Handles a token for a native video on the zeus screen. A null keyUpload, including a token
     * that failed the as? cast, does nothing. Otherwise the token's playerUrl is written first,
     * because loadLegacyVideoIframe reads viewModel.playerUrl.value to build the iframe src.
     * Status 2 loads the player and records a play event. Status 1 requests the status and shows
     * the thumbnail. Any other status changes nothing beyond playerUrl.
     */
    fun applyVideoStatus(
        keyUpload: GetKeyUploadVideo?,
        currentItem: app.content4.ImageViewerModel,
        layoutBinding: PreviewBinding,
        status: Int
    ) {
        if (keyUpload != null) {
            val activity = activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity
            // setValue must run on the main thread. That holds here, because the callers are
            // instantiateItem and LiveData observers. A null result writes null.
            activity.viewModel.playerUrl.setValue(keyUpload.result?.playerUrl)
            if (status != 1) {
                // Status 2: the video is ready to play
                if (status == 2) {
                    CrashReporter.logInfo(
                        "videoLog",
                        "native_video playable status 2 data= $currentItem"
                    )
                    // The !! cannot throw when called from this class, because both call sites in
                    // instantiateItem sit inside a videoId null check.
                    loadLegacyVideoIframe(layoutBinding, currentItem.videoId!!)
                    // Records the play event with "yes" and two empty values, through the
                    // activity's own trackVideoStatus.
                    activity.trackVideoStatus(AnalyticsEvent.videoPlayStatus, currentItem, "yes", "", "")
                }
            } else {
                // Status 1: ask for the video status and show the thumbnail meanwhile
                CrashReporter.logInfo(
                    "videoLog",
                    "native_video status 1 video status api data= $currentItem"
                )
                // The status request carries entryId, format 1, partnerId and the token's ks. When
                // the token's result is null, both partnerId and ks are passed as null.
                val params = RequestParams()
                params.addProperty("entryId", currentItem.videoId!!)
                params.addProperty("format", 1)
                params.addProperty("partnerId", keyUpload.result?.partnerId)
                params.addProperty("ks", keyUpload.result?.accessToken?.ks)
                activity.viewModel.fetchVideoStatus(params)
                val thumbnailUrl = currentItem.thumbnailUrl
                // The default drawable is used only when the thumbnail is null or empty and the
                // item is not a video. Example: thumbnail "" with isVideo false gives
                // bottom_default_thumb. A video item with an empty thumbnail still sends that
                // value through UrlResolver to Glide.
                if (thumbnailUrl.isNullOrEmpty() && !currentItem.isVideo) {
                    layoutBinding.touchImage.setImageResource(R.drawable.bottom_default_thumb)
                } else {
                    Glide.with(activity).load(
                        UrlResolver.resolve(currentItem.thumbnailUrl)
                    ).dontAnimate().into(layoutBinding.touchImage)
                }
                // Hides the web view and shows the thumbnail and the frame layout. The avatar
                // receives the play drawable while it stays hidden.
                layoutBinding.videoView.visibility = View.GONE
                layoutBinding.touchImage.visibility = View.VISIBLE
                layoutBinding.frameLayout.visibility = View.VISIBLE
                layoutBinding.avatar.visibility = View.GONE
                layoutBinding.avatar.setImageResource(R.drawable.play)
            }
        }
    }

    /**
     * Same flow as applyVideoStatus, for the sfcore screen and MediaViewBinding. Status 2 loads
     * the player through loadVideoIframe. Status 1 requests the status through
     * fetchKalturaVideoStatus and resolves the thumbnail with MediaUrls. Here trackVideoStatus is
     * called on the activity class, with the activity as its first argument.
     */
    fun applyLegacyVideoStatus(
        keyUpload: KeyUploadVideo?,
        currentItem: ImageViewerModel,
        layoutBinding: MediaViewBinding,
        status: Int
    ) {
        if (keyUpload != null) {
            val activity = activity as LanleTecActivity
            // Written before the status check, because loadVideoIframe builds its src from
            // viewModel.playerUrl.value.
            activity.viewModel.playerUrl.setValue(keyUpload.result?.playerUrl)
            if (status != 1) {
                // Status 2: the video is ready to play
                if (status == 2) {
                    AppLog.logInfo(
                        "videoLog",
                        "native_video playable status 2 data= $currentItem"
                    )
                    loadVideoIframe(layoutBinding, currentItem.videoId!!)
                    LanleTecActivity.trackVideoStatus(
                        activity,
                        AnalyticsEvent.videoPlayStatus,
                        currentItem,
                        "yes",
                        "",
                        ""
                    )
                }
            } else {
                // Status 1: ask for the video status and show the thumbnail meanwhile
                AppLog.logInfo(
                    "videoLog",
                    "native_video status 1 video status api data= $currentItem"
                )
                // This RequestParams comes from the request package, not the imported params one,
                // and is filled through indexed assignment instead of addProperty.
                val params = request.RequestParams()
                params["entryId"] = currentItem.videoId!!
                params["format"] = 1
                params["partnerId"] = keyUpload.result?.partnerId
                params["ks"] = keyUpload.result?.accessToken?.ks
                activity.viewModel.fetchKalturaVideoStatus(params)
                val thumbnailUrl = currentItem.thumbnailUrl
                // Same thumbnail rule as applyVideoStatus. Only a non-video item without a
                // thumbnail gets bottom_default_thumb.
                if (thumbnailUrl.isNullOrEmpty() && !currentItem.isVideo) {
                    layoutBinding.touchImage.setImageResource(R.drawable.bottom_default_thumb)
                } else {
                    Glide.with(activity).load(
                        MediaUrls.resolve(currentItem.thumbnailUrl)
                    ).dontAnimate().into(layoutBinding.touchImage)
                }
                layoutBinding.videoView.visibility = View.GONE
                layoutBinding.touchImage.visibility = View.VISIBLE
                layoutBinding.frameLayout.visibility = View.VISIBLE
                layoutBinding.avatarImage.visibility = View.GONE
                // avatarImage receives the play drawable while it stays hidden.
                layoutBinding.avatarImage.setImageResource(R.drawable.play)
            }
        }
    }


    fun loadVideoIframe(layoutBinding: MediaViewBinding, videoId: String) {
        val activity = activity as LanleTecActivity
        val videoContent =
            ("<!DOCTYPE html><head><style type=\"text/css\">" +
                    "body" + "{margin:0;padding:0;overflow:hidden}" +
                    "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                    "<iframe scrolling=\"no\" allowtransparency=\"true\"  type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"" +
                    htmlAttr(activity.viewModel.playerUrl.value + "&entry_id=" +
                    videoId + "&flashvars[streamerType]=auto&flashvars[autoPlay]=true") +
                    "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>")

        layoutBinding.videoView.loadDataWithBaseURL(
            SharedPreferencesManager
                .baseUrl,
            videoContent,
            "text/html",
            "utf-8",
            SharedPreferencesManager.baseUrl
        )
        // Shows the activity-level progress bar and the web view. Hides the thumbnail, avatar and
        // overlay, and leaves the frame layout visible.
        activity.binding.progressBar.visibility = View.VISIBLE
        layoutBinding.videoView.visibility = View.VISIBLE
        layoutBinding.touchImage.visibility = View.GONE
        layoutBinding.frameLayout.visibility = View.VISIBLE
        layoutBinding.avatarImage.visibility = View.GONE
        layoutBinding.overlayLayout.visibility = View.GONE
        AppLog.logInfo("videoLog", "native_video iframecreated status 2 videoId= $videoId")
    }

    /**
     * Builds the same player page as loadVideoIframe for the zeus screen's PreviewBinding. It
     * differs only in the avatar field and in logging through CrashReporter.
     */
    fun loadLegacyVideoIframe(layoutBinding: PreviewBinding, videoId: String) {
        val activity = activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity
        var videoContent =
            ("<!DOCTYPE html><head><style type=\"text/css\">" +
                    "body" + "{margin:0;padding:0;overflow:hidden}" +
                    "iframe" + "{display:block;background:#000;border:none;height:100vh;width:100vw}" + "</style></head><body>" +
                    "<iframe scrolling=\"no\" allowtransparency=\"true\"  type=\"text/html\" width=\"100vw\" height=\"100vh\" src=\"" +
                    htmlAttr(activity.viewModel.playerUrl.value + "&entry_id=" +
                    videoId + "&flashvars[streamerType]=auto&flashvars[autoPlay]=true") +
                    "\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\" webkitallowfullscreen=\"webkitallowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" gesture=\"media\" style=\"opacity: 1; background-color: transparent; position: absolute; right: 0px; top: 0px;\"></iframe></body></html>")

        layoutBinding.videoView.loadDataWithBaseURL(
            SharedPreferencesManager
                .baseUrl,
            videoContent,
            "text/html",
            "utf-8",
            SharedPreferencesManager.baseUrl
        )
        // Same visibility outcome as loadVideoIframe: web view and frame layout shown, thumbnail,
        // avatar and overlay hidden.
        activity.binding.progressBar.visibility = View.VISIBLE
        layoutBinding.videoView.visibility = View.VISIBLE
        layoutBinding.touchImage.visibility = View.GONE
        layoutBinding.frameLayout.visibility = View.VISIBLE
        layoutBinding.avatar.visibility = View.GONE
        layoutBinding.overlayLayout.visibility = View.GONE
        CrashReporter.logInfo("videoLog", "native_video iframecreated status 2 videoId= $videoId")
    }

    /**
     * Escapes <, >, &, double quotes and single quotes as HTML entities, so the result can sit
     * inside either quote style of attribute. Any value goes through toString first, so null
     * becomes the text null. Example: a&b"c becomes a&amp;b&quot;c.
     */
    private fun htmlAttr(value: Any?): String {
        return TextUtils.htmlEncode(value.toString())
    }

    private fun embedUrl(url: Any?): Any? {
        val scheme = Uri.parse(url?.toString() ?: "").scheme
        return if (scheme == null || scheme.equals("http", true) || scheme.equals("https", true)) url else ""
    }

    /**
     * Undoes what instantiateItem registered for the page. The listener and observer are looked up
     * by the page's root view, removed from their maps and unregistered, and then the view is
     * detached. A page without a native-video observer finds no entry and skips that step. The
     * cast needs both layouts to have a RelativeLayout root; any other root type throws
     * ClassCastException.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        when (fromWhere) {
            0 -> {
                pageListeners.remove(`object`)?.let { (activity as LanleTecActivity).binding.pager.removeOnPageChangeListener(it) }
                statusObservers.remove(`object`)?.let { (activity as LanleTecActivity).viewModel.videoStatusState.removeObserver(it) }
                container.removeView(`object` as RelativeLayout)
            }
            else -> {
                pageListeners.remove(`object`)?.let { (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.pager.removeOnPageChangeListener(it) }
                statusObservers.remove(`object`)?.let { (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).viewModel.videoStatusLiveData.removeObserver(it) }
                container.removeView(`object` as RelativeLayout)
            }
        }
    }
}

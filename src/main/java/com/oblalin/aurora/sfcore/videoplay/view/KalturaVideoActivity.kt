/*
 * Hosts a video page in a WebView. onCreate reads the entry id and status from the intent, sets up
 * the WebView, starts viewModel.loadAlbums() and observes the two view-model responses through
 * KalturaEventObserver instances. Layout then reacts to three sources: orientation changes toggle
 * the loading container, regained window focus reapplies immersive flags and cutout margins, and
 * Boolean events from ListenerBridge reapply the margins using the offline-banner state.
 * applyCutoutInsets is the shared step that turns the display cutout's top inset into top margins.
 */
package com.oblalin.aurora.sfcore.videoplay.view

import app.lanletec.LanleTecViewModel
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import util.AppUtils
import app.databinding2.DetailContentBinding
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import deviceutils.DeviceUtils
import app.core.ads.ListenerBridge
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import app.network3.FullscreenChromeClient
import app.network3.KalturaEventObserver
import app.album.viewmodel.RepositoryViewModelFactory
import app.activity.ActivityWebViewClient

class KalturaVideoActivity : BaseActivity() {
    val kalturaBaseUrl = "https:${File.separator}${File.separator}cdnapisec.kaltura.com${File.separator}p"
    lateinit var viewModel: LanleTecViewModel
    lateinit var binding: DetailContentBinding
    var gestureDetector: GestureDetector? = null

    var entryId: String = ""
    /**
     * Stays DEFAULT_VIDEO_STATUS (0) unless the intent carries VIDEO_STAUS; getIntExtra also falls
     * back to 0 if that extra holds no Int.
     */
    var videoStatus: Int = DEFAULT_VIDEO_STATUS
    var disposables = CompositeDisposable()

    companion object {
        const val DEFAULT_VIDEO_STATUS = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sf_activity_kaltura_video)

        if (intent.hasExtra("ENTERY_ID")) {
            // The string template turns a null extra into the text "null", so entryId is never
            // null.
            entryId = "${intent.getStringExtra("ENTERY_ID")}"
        }

        if (intent.hasExtra("VIDEO_STAUS")) {
            videoStatus = intent.getIntExtra("VIDEO_STAUS", DEFAULT_VIDEO_STATUS)
        }

        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("lanleTecRepository", 0)).get(LanleTecViewModel::class.java)
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = false
        binding.webView.settings.loadsImagesAutomatically = true;
        binding.webView.webChromeClient = FullscreenChromeClient(this, 0)
        binding.webView.webViewClient = ActivityWebViewClient(this, 7)
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        // LOAD_NO_CACHE makes every page load go to the network instead of the WebView cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.databaseEnabled = true
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.allowFileAccess = true;
        binding.webView.setOnClickListener {
        }
        // Starts the first request; the loading container's click handler repeats this call as a
        // retry.
        viewModel.loadAlbums()

        viewModel.kalturaTokenResponse.observe(this, KalturaEventObserver(this, 0))
        viewModel.videoStatusResponse.observe(this, KalturaEventObserver(this, 1))
        binding.loadingContainer.setOnClickListener {
            // Hiding the container before reloading removes it from view while the request runs
            // again.
            binding.loadingContainer.visibility = View.GONE
            viewModel.loadAlbums()
        }
        @Suppress("UNCHECKED_CAST")
        compositeDisposable.add((ListenerBridge.getInstance().target as PublishSubject<Any>).subscribe {
            // Non-Boolean events from the shared subject are ignored; a Boolean is passed on as
            // the network-change flag.
            if(it is Boolean) {
                applyCutoutInsets(it)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Orientation is read from the current resources, not from newConfig. Landscape on a phone
        // hides the loading container; portrait, or any orientation on a tablet, shows it, and
        // super runs on both paths.
        val orientation  = getResources().getConfiguration().orientation
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(!DeviceUtils.isTablet(resources)) {
                binding.loadingContainer.visibility = View.GONE
                super.onConfigurationChanged(newConfig)
                return
            }
        }
        binding.loadingContainer.visibility = View.VISIBLE
        super.onConfigurationChanged(newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus) {
            val decorView = window.decorView
            // These flags are set again each time the window regains focus. The margins are then
            // recomputed with a live network check instead of the banner state.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            applyCutoutInsets(false)
        }
    }

    fun applyCutoutInsets(isFromNetworkChangeEvent: Boolean) {
        // Cutout insets exist only from API 28. On older devices, or while the decor view has no
        // root insets, nothing changes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val dw = window.decorView
            val insets = dw.rootWindowInsets
            if(insets != null) {
                val cutout = insets.displayCutout
                if(cutout != null) {
                    var offsetSize = cutout.safeInsetTop
                    if(textViewOfflineText == null) {
                        textViewOfflineText = findViewById<TextView>(R.id.textViewOfflineText)
                    }
                    val layoutParams = textViewOfflineText.layoutParams as ViewGroup.MarginLayoutParams
                    // The offline text always gets the full cutout inset as its top margin,
                    // whatever the network state.
                    layoutParams.setMargins(0, offsetSize, 0, 0)
                    textViewOfflineText.layoutParams = layoutParams
                    // Drop the top offset while the offline banner is shown
                    if (isFromNetworkChangeEvent) {
                        // On a network event the banner's visibility decides. For example, with
                        // safeInsetTop 80 and the banner visible, the text keeps a top margin of
                        // 80 and the loading container gets 0.
                        if (textViewOfflineText.visibility == View.VISIBLE) {
                            offsetSize = 0
                        }
                    } else {
                        // Otherwise connectivity is checked directly, so the loading container
                        // also drops to 0 while offline.
                        if (!AppUtils.isNetworkAvailable()) {
                            offsetSize = 0
                        }
                    }
                    val layoutParamsLoading = binding.loadingContainer.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParamsLoading.setMargins(0, offsetSize, 0, 0)
                    // Reassigning layoutParams is what applies the new margin.
                    binding.loadingContainer.layoutParams = layoutParamsLoading
                }
            }
        }
    }
    /**
     * Hides the title, divider and action, puts the generic error text in the subtitle, and shows
     * the footer and content containers; the WebView is not changed.
     */
    fun showErrorState() {
        binding.titleView.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.subtitleView.text = getString(R.string.error_something_went_wrong)
        binding.footerContainer.visibility = View.VISIBLE
        binding.actionView.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
    }


}

/*
 * Plays a Kaltura video in a WebView inside a full-screen activity and adapts the surrounding
 * layout to orientation and display cutouts. onCreate reads the entry id and status from the
 * intent, configures the WebView and asks the view model to load. Results come back through two
 * LiveData observers, and clicks go to KalturaClickListener instances. The top cutout inset is
 * applied as a margin to the offline text and the content layout, and it is recomputed on each
 * focus gain and on each Boolean event from the ListenerBridge subject.
 */
package com.oblalin.aurora.zeus.videoplay.view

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
import album.video.AlbumVideoViewModel
import app.core.ads.ListenerBridge
import app.network3.FullscreenChromeClient
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import app.databinding3.WebContentBinding2
import app.album.viewmodel.RepositoryViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import app.kaltura.player.KalturaClickListener
import app.kaltura.player.KalturaStateObserver
import app.campaign2.CallbackConsumer
import app.image3.DrawableUtils
import util.AppUtils
import app.activity.ActivityWebViewClient

class KalturaVideoActivity : BaseActivity() {
    companion object {
        const val DEFAULT_STATUS = 0
    }

    lateinit var binding: WebContentBinding2
    lateinit var viewModel: AlbumVideoViewModel
    val baseUrl: String =
        """https:${File.separator}${File.separator}cdnapisec.kaltura.com${File.separator}p"""
    /**
     * This stays DEFAULT_STATUS (0) unless the intent carries "VIDEO_STAUS".
     */
    var videoStatus: Int = DEFAULT_STATUS
    var entryId: String = ""
    private val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var gestureDetector: GestureDetector

    /**
     * The content layout is hidden only for landscape on a non-tablet and shown in every other
     * case, and super runs on both paths.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!DrawableUtils.isTablet(resources)) {
                binding.contentLayout.visibility = View.GONE
                super.onConfigurationChanged(newConfig)
                return
            }
        }
        binding.contentLayout.visibility = View.VISIBLE
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kaltura_video)
        // If the extra is absent, entryId stays empty.
        if (intent.hasExtra("ENTERY_ID")) {
            entryId = intent.getStringExtra("ENTERY_ID").toString()
        }
        if (intent.hasExtra("VIDEO_STAUS")) {
            videoStatus = intent.getIntExtra("VIDEO_STAUS", DEFAULT_STATUS)
        }

        viewModel =
            ViewModelProvider(this, RepositoryViewModelFactory("lanleTecRepository", 2)).get(
                AlbumVideoViewModel::class.java)

        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = false
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.webChromeClient = FullscreenChromeClient(this, 1)

        binding.webView.webViewClient = ActivityWebViewClient(this, 15)
        binding.webView.settings.run {
            loadWithOverviewMode = true
            useWideViewPort = true
            // LOAD_NO_CACHE makes the WebView ignore cached responses, so each load goes to the
            // network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = true
            binding.webView.setVerticalScrollBarEnabled(false);
            binding.webView.setHorizontalScrollBarEnabled(false);
            allowFileAccess = true
        }
        binding.webView.setOnClickListener(KalturaClickListener(this, 1))

        // Loading starts before the observers are attached, and LiveData delivers the latest value
        // to them once this activity is started.
        viewModel.loadAlbum()
        viewModel.kalturaTokenLiveData.observe(this, KalturaStateObserver(this, 0))
        viewModel.videoStatusLiveData.observe(this, KalturaStateObserver(this, 1))

        binding.contentLayout.setOnClickListener(KalturaClickListener(this, 0))
        // The target is cast to PublishSubject, and only Boolean emissions reach
        // applyDisplayCutoutMargins. The subscription is kept in compositeDisposable so it can be
        // disposed with the others.
        compositeDisposable.add((ListenerBridge.getInstance().target as PublishSubject<*>).subscribe(
            CallbackConsumer(17) { if (it is Boolean) applyDisplayCutoutMargins(it) }
        ))
    }

    /**
     * Replaces the normal content with a generic error: the title, divider and action are hidden,
     * the subtitle gets the error string, and the body and footer are shown.
     */
    fun showErrorState() {
        val noFileText: String?
        binding.titleText.visibility = View.GONE
        binding.divider.visibility = View.GONE
        noFileText = getString(R.string.error_something_went_wrong)
        binding.subtitleText.text = noFileText
        binding.bodyLayout.visibility = View.VISIBLE
        binding.actionText.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = window.decorView
            // Plain IMMERSIVE lets a user swipe to reveal the bars, so the flags are reapplied
            // whenever focus returns.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
            applyDisplayCutoutMargins(false)
        }
    }
    /**
     * Runs only on API 28+ when both the root insets and a cutout exist, and does nothing
     * otherwise. The offline text always gets the top safe inset as its margin. The content layout
     * gets the same inset unless the check below zeroes it. Example: with safeInsetTop 80,
     * isNoInternet false and no network, the offline text gets 80 and the content layout gets 0.
     */
    fun applyDisplayCutoutMargins(isNoInternet: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.decorView.rootWindowInsets?.let {
                it.displayCutout?.let {
                    var safeInsetTopPadding = it.safeInsetTop
                    // The view is looked up by id only while the field is null, and later calls
                    // reuse it.
                    textViewOfflineText = if (textViewOfflineText != null)
                        textViewOfflineText else findViewById<TextView>(R.id.textViewOfflineText)
                    var params =
                        textViewOfflineText.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, safeInsetTopPadding, 0, 0)
                    textViewOfflineText.layoutParams = params

                    // If isNoInternet is true, the test is whether the offline text is visible. If
                    // it is false, the test is whether the network is unavailable.
                    if(if(isNoInternet) textViewOfflineText.visibility == View.VISIBLE else !AppUtils.isNetworkAvailable()) {
                        safeInsetTopPadding = 0
                    }
                    params = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, safeInsetTopPadding, 0, 0)
                    binding.contentLayout.layoutParams = params
                }
            }
        }
    }
}

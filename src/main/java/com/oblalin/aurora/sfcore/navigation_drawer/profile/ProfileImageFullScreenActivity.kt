/*
 * Shows one profile image full screen, loaded over the network from the intent's "imageUrl" extra.
 * onCreate picks a view from the "type" extra. "cover" uses the TouchImageView and anything else
 * uses the circular view. Only the circular view forwards touches to the ScaleGestureDetector. The
 * activity owns its own Picasso instance, built with a cached HTTP client, and shuts it down in
 * onDestroy. onResume switches to immersive fullscreen and sensor rotation, while onPause and
 * onDestroy pin orientation back to portrait. onCreate and onDestroy also record app running
 * status 1 and 2 in SharedPreferencesManager.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.x
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.TouchImageView

import app.clicks.ClickDispatcher
import app.profile.ui.ImageLoadCallback
import app.profile.ui.ScaleListener
import app.core.state.SharedPreferencesManager
import app.util.AppUtils

import base.AppContext

class ProfileImageFullScreenActivity : BaseActivity(), View.OnTouchListener {

    companion object {
        const val unsetValue = 0
    }

    var fullScreenImageView: TouchImageView? = null
    var fullScreenCircularImageView: CircleImageView? = null
    var progressBar: ProgressBar? = null
    var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Each activity instance builds its own Picasso rather than using a shared one, so the
     * shutdown() in onDestroy affects only this screen's instance.
     */
    val picasso: Picasso? = Picasso.Builder(AppContext.appContext)
        .downloader(x(AppUtils.buildCachedHttpClient()))
        .build()
    var currentScale = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPreferencesManager.getInstance().setAppRunningStatus(1)

        setContentView(R.layout.sf_profile_image_fullscreen_view)
        AppUtils.applyCloseAllTint(this)
        val i = intent
        Glide.get(AppContext.appContext)

        progressBar = findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar
        fullScreenImageView = findViewById<View>(R.id.imageViewFullScreen) as TouchImageView
        fullScreenCircularImageView = findViewById<View>(R.id.imageViewFullScreenCircular) as CircleImageView

        val csl = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        // The same brand colour tints the progress, background and indeterminate drawables. The
        // bar stays indeterminate because no progress value is ever set here.
        progressBar!!.progressTintList = csl
        progressBar!!.backgroundTintList = csl
        progressBar!!.indeterminateTintList = csl
        progressBar!!.isIndeterminate = true

        val linearCloseAlbumDetail = findViewById<View>(R.id.lLayoutCloseAlbumDetail) as LinearLayout
        linearCloseAlbumDetail.setOnClickListener(ClickDispatcher(this, 14))

        progressBar!!.visibility = View.VISIBLE
        // Intent extras must be present or the !! throws. A missing "type" makes getString return
        // null, and Kotlin's nullable equals then yields false, so the circular branch is taken.
        if (intent.extras!!.getString("type").equals("cover")) {
            fullScreenImageView!!.visibility = View.VISIBLE
            fullScreenCircularImageView!!.visibility = View.GONE
            picasso!!.load(intent.extras!!.getString("imageUrl"))
                .into(fullScreenImageView, ImageLoadCallback(this, unsetValue))
        } else {
            fullScreenImageView!!.visibility = View.GONE
            fullScreenCircularImageView!!.visibility = View.VISIBLE
            picasso!!.load(intent.extras!!.getString("imageUrl"))
                .into(fullScreenCircularImageView, ImageLoadCallback(this, 1))
        }


        // Only the circular view is given this activity as touch listener, so pinches reach this
        // detector only in the non-cover case; the cover view gets no listener here.
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener(this, unsetValue))
        fullScreenCircularImageView!!.setOnTouchListener(this)
    }

    override fun onDestroy() {
        SharedPreferencesManager.getInstance().setAppRunningStatus(2)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // Shuts down the activity-owned Picasso built in the field initializer, before the
        // superclass teardown runs.
        picasso?.shutdown()
        super.onDestroy()
    }
    override fun onPause() {
        // Pins orientation to portrait when leaving, undoing the sensor rotation granted in
        // onResume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        super.onPause()
    }

    override fun onResume() {
        //hides status bar as soon as page is loaded and is fullscreen
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
        window.decorView.systemUiVisibility = uiOptions
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val w = window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was
        // added on the line before.
        w.statusBarColor = SharedPreferencesManager.getBrandColor()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        super.onResume()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Returns the detector's result, so the circular view treats an event as consumed only
        // when the detector does. It throws if called before onCreate has created the detector.
        return scaleGestureDetector!!.onTouchEvent(event)
    }

    /**
     * This overload takes a View so it can serve as a click handler; the argument is ignored and
     * the activity simply closes.
     */
    fun finish(view: View?) {
        finish()
    }
}

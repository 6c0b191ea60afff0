/*
 * Runs the full-screen onboarding tutorial. It builds five page models from resource arrays, hands
 * them to a pager adapter, and draws a row of dot indicators whose selected dot follows the
 * current page. A network observer shows a no-connection error until a connection has been seen
 * once since start. The get-started button and each page's title both lead to getProfileResources.
 * An appUpdate extra in the launching intent opens a forced-update dialog on top.
 */
package com.oblalin.aurora

import android.content.res.Resources
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import app.analytics.AnalyticsTracker
import app.clicks.ClickDispatcher
import app.onboarding.OnboardingModel
import app.ui.listeners.DialogClickListener
import app.util.AppUtils
import app.util.ErrorReporter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.base.NetworkActivity
import app.ui.listeners.PageChangeListener
import network.NetworkLiveData

class OnboradingActivity : NetworkActivity() {

    lateinit var viewPager: ViewPager
    private lateinit var llPagerDots: LinearLayout
    lateinit var ivArrayDotsPager: ArrayList<ImageView>
    private lateinit var pagerAdapter: OnboardingViewPagerAdapter

    companion object {
        private const val INITIAL_DOT_INDEX = 0
    }

    lateinit var connectionLiveData: NetworkLiveData
    /**
     * This is set when the device is online at start, or once the observer sees a connection;
     * while it is false, each offline event shows the error.
     */
    private var hasNetworkConnectionOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.content_onborading)

        val btnGetStarted = findViewById<AppCompatTextView>(R.id.btnGetStarted)

        connectionLiveData = NetworkLiveData(this)
        if (AppUtils.isConnectedToNetwork()) {
            hasNetworkConnectionOnStart = true
        }
        // For example, if the screen starts offline, a false event shows the error; a later true
        // event sets the flag, and the observer then ignores every further event.
        connectionLiveData.observe(this, Observer { isNetworkAvailable ->
            if (!hasNetworkConnectionOnStart) {
                if (isNetworkAvailable!!) {
                    // connected after disconnected
                    hasNetworkConnectionOnStart = true
                } else { // not connected
                    utils.AppUtils.showNoNetworkError()
                }
            }
        })

        btnGetStarted.setOnClickListener {
            getProfileResources()
        }

        viewPager = findViewById(R.id.viewPager)
        val fragmentManager: FragmentManager = supportFragmentManager

        val resources: Resources = resources

        val onboardingScreens = ArrayList<OnboardingModel>()
        var onboardingScreen: OnboardingModel
        val title = resources.getStringArray(R.array.onboarding_screen_title)
        // The typed arrays are recycled below once their ids are read, and a missing entry yields
        // -1 as the resource id.
        val image = resources.obtainTypedArray(R.array.onboarding_screen_images)
        val background = resources.obtainTypedArray(R.array.onboarding_screen_background)
        val subTitle = resources.getStringArray(R.array.onboarding_screen_subtitle)

        // There are five pages, matching the adapter's fixed count and the five dots, so every
        // resource array needs at least five entries.
        for (i in 0..4) {
            onboardingScreen = OnboardingModel(title[i],
                    image.getResourceId(i, -1),
                    subTitle[i],
                    background.getResourceId(i, -1))
            onboardingScreens.add(onboardingScreen)
        }
        image.recycle()
        background.recycle()

        pagerAdapter = OnboardingViewPagerAdapter(fragmentManager, this, onboardingScreens)
        viewPager.adapter = pagerAdapter
        AnalyticsTracker.instance!!.trackScreen("screen1")

        // Initiate the array with size equal to number of screens
        llPagerDots = findViewById(R.id.llPagerDots)
        ivArrayDotsPager = ArrayList()
        for (i in 0..4) {
            ivArrayDotsPager.add(ImageView(this))
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so the dot spacing is 5 px on each side whatever the screen
            // density.
            layoutParams.setMargins(5, 0, 5, 0)
            ivArrayDotsPager[i].layoutParams = layoutParams
            ivArrayDotsPager[i].setImageResource(R.drawable.tab_unselected)
            llPagerDots.addView(ivArrayDotsPager[i])
            // Raises the dot row above its sibling views so the pages do not cover it.
            llPagerDots.bringToFront()
        }
        // The pager opens on page 0, so the first dot starts out selected.
        ivArrayDotsPager[INITIAL_DOT_INDEX].setImageResource(R.drawable.tab_selected)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (i in ivArrayDotsPager.indices) {
                    ivArrayDotsPager[i].setImageResource(R.drawable.tab_unselected)
                }
                // All dots are reset first, then the modulo keeps the index in range; with five
                // dots, page 3 selects dot 3.
                ivArrayDotsPager[position % ivArrayDotsPager.size].setImageResource(R.drawable.tab_selected)
            }
        })
        // Each tutorial page shown is logged (and its dot marked) by the onboarding page listener.
        viewPager.addOnPageChangeListener(PageChangeListener(this, 0))

        // The dialog is shown only when the extra is present and true, and it opens after the
        // pager is set up.
        if (intent != null && intent.hasExtra("appUpdate") && intent.getBooleanExtra("appUpdate", false)) {
            // show force app update message
            ErrorReporter.getInstance().showAlertDialog(this, getString(R.string.app_update_force_update_title),
                            getString(R.string.app_update_force_update_message),
                            getString(R.string.app_update_update),
                            null,
                            DialogClickListener(this, 0),
                            null,
                            null)
        }
    }

    /**
     * The get-started step (the button and the pager title): marks the tutorial as seen and moves
     * on to email verification, as ClickDispatcher's onboarding action does.
     */
    fun getProfileResources() {
        // Passes the get-started button as the clicked view, even when the tap came from a page
        // title.
        ClickDispatcher(this, 4).onClick(findViewById(R.id.btnGetStarted))
    }

    /** Whether a connection has been seen since the screen started (the network callbacks read and reset it). */
    var networkCheckPassed: Boolean
        get() = hasNetworkConnectionOnStart
        set(value) { hasNetworkConnectionOnStart = value }
}

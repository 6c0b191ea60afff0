/*
 * Shows one onboarding page. When its view is created, it fills a title, a subtitle, a tinted
 * background and an illustration from the arguments bundle, and it wires a tap on the title to the
 * host activity's get-started step. View lookups go through an id-to-view cache that fills lazily
 * from the current view hierarchy. The cache is emptied in onDestroyView, so a recreated view
 * never gets views from the one before it.
 */
package com.oblalin.aurora

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.core.state.AppPreferences
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import app.image3.DrawableUtils

import java.util.LinkedHashMap

class OnboardingFragment : BaseFragment() {

    companion object {
        private const val INITIAL_PAGE_INDEX = 0
    }

    private var pageIndex = INITIAL_PAGE_INDEX

    // views already looked up, kept until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.onboarding_fragment_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments

        if (bundle != null) {
            // A missing title becomes an empty string, so the "%s" check and the text assignment
            // below both see a non-null value.
            var title = bundle.getString("title") ?: ""
            val tvOnBoardingTitle = findCachedViewById(R.id.tvOnboardingTitle) as CustomTextView_Semibold
            // A "%s" in the title is replaced by the app name: "Welcome to %s" becomes "Welcome to
            // " followed by the app_name string.
            if (title.contains("%s")) {
                title = String.format(title, resources.getString(R.string.app_name))
            }
            tvOnBoardingTitle.text = title
            val tvOnBoardingDescription = findCachedViewById(R.id.tvOnboardingDescription) as CustomTextView_Regular
            tvOnBoardingDescription.setText(bundle.getString("subtitle"))

            (findCachedViewById(R.id.ivbg) as ImageView).setBackgroundResource(bundle.getInt("backgroundId"))

            // This is the same view as the line above, so the cache serves it, and the
            // brand-colour tint is applied after the background resource is set.
            val ivBG = findCachedViewById(R.id.ivbg) as ImageView
            DrawableUtils.applyTint(ivBG ,AppPreferences.getBrandColorInt())

            (findCachedViewById(R.id.ivOnboarding) as ImageView).setImageResource(bundle.getInt("drawableID"))

            val tvOnBoardingTitleCTA = findCachedViewById(R.id.tvOnboardingTitle) as CustomTextView_Semibold
            // The cast expects the host to be OnboradingActivity, and a tap on the title runs the
            // same step as its get-started button.
            tvOnBoardingTitleCTA.setOnClickListener {
                (activity as OnboradingActivity).getProfileResources()
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun clearPendingRequests() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after super, so views from the destroyed hierarchy are never handed
        // out for the next one.
        clearPendingRequests()
    }

    /**
     * Returns the cached view if there is one; otherwise it looks the id up in the current view
     * and caches only a hit, so a null result (no view yet, or the id is absent) is looked up
     * again on the next call.
     */
    override fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    /** Taps counted on the logo; the seventh opens the demo account login. */
    var clickCount = 0
}

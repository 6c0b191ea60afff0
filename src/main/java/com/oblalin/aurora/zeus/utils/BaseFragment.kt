package com.oblalin.aurora.zeus.utils

import app.clicks2.ViewModelFactory
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.state.DaggerAuroraComponent
import app.net.AppPreferences
import app.util.AccessibilityBackStackListener
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import javax.inject.Inject
import retrofit2.a_2

open class BaseFragment : BaseCommonFragment(), BaseFragmentInterface {
    /**
     * Cleared whenever the view is destroyed, so nothing cached outlives the fragment's view.
     */
    val cachedViews = LinkedHashMap<Any, Any>()
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before injection, so the back-stack listener is in place however the
        // injection turns out.
        childFragmentManager.addOnBackStackChangedListener(AccessibilityBackStackListener(childFragmentManager, 1))
        DaggerAuroraComponent.builder().networkModule(a_2()).build().inject(this)
    }

    fun refreshHomeActivity(showOfflineView: Boolean) {
        // A no-op when the fragment is hosted by any other activity.
        val homeBaseActivity = (context as? Home_BaseActivity)
        if (homeBaseActivity != null) {
            homeBaseActivity.refreshMenu()
            homeBaseActivity.updateNotificationCount(AppPreferences.getNotificationCount())
            homeBaseActivity.toolbar?.setBackgroundColor(AppPreferences.getBrandColorFallback())
            homeBaseActivity.applyStatusBarColor()
            // With the offline view shown, the home views are not refreshed, only the badge,
            // colours and status bar.
            if (!showOfflineView) {
                homeBaseActivity.reloadContent()
            }
        }
    }

    override fun clearPendingRequests() {
        cachedViews.clear()
    }

    /**
     * The view with this id under the fragment's root, looked up once per view lifetime; null
     * before the view exists or when the id is absent, and a miss is not cached.
     */
    open fun findCachedViewById(id: Int): View? {
        var found = cachedViews[id] as View?
        if (found == null) {
            found = view?.findViewById<View>(id) ?: return null
            cachedViews[id] = found
        }
        return found
    }

    fun findViewCached(id: Int): View? = findCachedViewById(id)

    /** Drops the views looked up by id for the current view; screens with a cache of their own clear that. */
    open fun clearFindViewByIdCache() {
        cachedViews.clear()
    }

    /** Hides the soft keyboard shown for the activity's focused view, if there is one. */
    fun hideKeyboard(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }

    fun findViewByIdCached(id: Int): View? = findCachedViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingRequests()
    }

    /**
     * Empty by default; subclasses override it to reload their content.
     */
    override fun refeshScreen() {

    }
}

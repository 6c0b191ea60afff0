package com.oblalin.aurora.sfcore.utils

import app.clicks2.ViewModelFactory
import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.simpplr.cb.arcfield.R
import common.SfUtils
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivity
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.BrowseContentData
import session.FragmentUtils
import app.core.state.AppPreferences
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import retrofit2.a_2
import drawable.DrawableUtils
import javax.inject.Inject

/**
 * Base fragment that injects its view model factory in onCreate and clears its cache when the view
 * is destroyed.
 */
open class BaseFragment : BaseCommonFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    protected val cachedViews = mutableMapOf<Any, Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentUtils.registerBackStackListener(childFragmentManager)

        // Injection runs after super.onCreate, so viewModelFactory is unset before this point.
        val builder = DrawableUtils.builder()
        builder.s = a_2()
        val netComponent = builder.e()
        netComponent.inject(this)
    }

    /**
     * Only works when hosted by Home_BaseActivity; any other host is ignored. A false flag also
     * reloads the host's content.
     */
    fun refreshHostActivity(refreshFlag: Boolean) {
        val activity = context as? Home_BaseActivity
        if (activity != null) {
            activity.refreshMenu()
            activity.updateNotificationCount(AppPreferences.getNotificationCount())
            val headerView = activity.headerView
            if (headerView != null) {
                headerView.setBackgroundColor(
                    AppPreferences.getBrandColorArgb()
                )
            }

            activity.applyStatusBarColor()

            if (!refreshFlag) {
                activity.reloadContent()
            }

        }
    }

    /** Shows [fragment] over this screen in the host's container; back returns here. */
    fun switchToFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    /** Opens [url] in the browser; an empty or invalid URL does nothing. */
    fun openUrl(url: String?) {
        SfUtils.openUrl(context, url)
    }

    /** Opens a browsed folder as a folder listing, titled with its name. */
    fun openBrowseContentFolder(item: BrowseContentData) {
        startActivity(Intent(requireContext(), FolderActivity::class.java)
            .putExtra("isFolder", true)
            .putExtra("rootDirectory", item.id)
            .putExtra("title", item.name)
            .putExtra("tabType", "ALL")
            .putExtra("itemType", item.type)
            .putExtra("id", item.id)
            .putExtra("siteId", item.siteId))
    }

    override fun clearPendingRequests() {
        cachedViews.clear()
    }

    /**
     * The view with this id under the fragment's root, looked up once per view lifetime; null
     * before the view exists or when the id is absent, and a miss is not cached.
     */
    open fun findCachedViewById(id: Int): View? {
        (cachedViews[id] as View?)?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        cachedViews[id] = found
        return found
    }

    open fun findViewCached(id: Int): View? = findCachedViewById(id)

    fun findViewByIdCached(id: Int): View? = findCachedViewById(id)

    /**
     * The cache is cleared with the view so entries do not outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingRequests()
    }

}

/*
 * Fragment that lists direct reports. It parses the "orgChart" argument from JSON into
 * OrganizationChild items, shows them in a RecyclerView through PeopleTabAdapter, and attaches the
 * back button and pull-to-refresh through numbered dispatchers. openDetails starts
 * DetailActivity_All for a tapped user, and the entries map is emptied when the view is destroyed.
 * The host must be a NavigationDrawerActivity, whose drawer is refreshed when the view is created
 * and on every resume.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.clicks.ClickDispatcher
import app.home2.ViewUtils
import app.attending.PeopleTabAdapter
import app.core.state.AppPreferences
import app.orgchart3.OrganizationChild
import app.orgchart3.OrgChartUser
import app.core.state.SharedPreferencesManager
import app.profile.ui.PeopleListTypeToken
import app.recognition.hub.RefreshCallback

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import json.JsonParser

import java.lang.ref.WeakReference

class ProfileDirectReportsFragment : BaseFragment() {
    /**
     * Map of pending requests, emptied by clearPendingRequests; nothing in this class adds to it.
     */
    val entries = mutableMapOf<Any, Any>()
    private var viewRef: WeakReference<View>? = null
    private var recyclerView: RecyclerView? = null
    lateinit var swipeRefreshLayout: PullRefreshLayout
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var childsList: List<OrganizationChild>

    companion object {
        // Exposed to Java as a plain static field rather than through a getter.
        @JvmField
        val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewRef = WeakReference(inflater?.inflate(R.layout.sf_profile_publish_content, null))

        // The element type comes from PeopleListTypeToken. The cast to ArrayList is unchecked, so
        // element types are not verified here.
        val orgList = JsonParser().fromJson(arguments?.getString("orgChart"), PeopleListTypeToken().getType()) as ArrayList<OrganizationChild>

        childsList = orgList

        val toolbar = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt())

        var heading_name = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.textviewHeader) as TextView
        heading_name.text = getString(R.string.profile_direct_reports)
        var backarrow = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.backbutton_action) as RelativeLayout
        backarrow.setOnClickListener(ClickDispatcher(this, 12))

        recyclerView = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.recycler_view) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(getContext())
        recyclerView?.setLayoutManager(linearLayoutManager)
        val adapter = PeopleTabAdapter(this, getContext(), childsList)
        recyclerView?.setAdapter(adapter)

        swipeRefreshLayout = (ViewUtils.getReferent(viewRef) as View).findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        swipeRefreshLayout?.setOnRefreshListener(RefreshCallback(this, 27))

        (getActivity() as NavigationDrawerActivity).refreshDrawer()
        return viewRef!!.get()
    }

    override fun onResume() {
        (getActivity() as NavigationDrawerActivity).refreshDrawer()
        super.onResume()
    }

    /** Opens the profile of a tapped direct report; the signed-in user's own entry opens their own profile. */
    fun openDetails(user: OrgChartUser) {
        val intent = Intent(context, DetailActivity_All::class.java)
        // The signed-in user gets SelfProfile with no peopleId extra. A user with id "p1" gets
        // peopleId=p1 and OtherProfile. An empty id starts nothing.
        if (user.peopleId == SharedPreferencesManager.getCurrentPeopleId()) {
            intent.putExtra("contentType", "SelfProfile")
        } else if (user.peopleId.isNotEmpty()) {
            intent.putExtra("peopleId", user.peopleId).putExtra("contentType", "OtherProfile")
        } else {
            return
        }
        startActivity(intent)
    }

    override fun clearPendingRequests() {
        entries.clear()
    }

    /**
     * Clears pending entries after the superclass has torn down the view.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        clearPendingRequests()
    }
}

/*
 * Opens the site detail screen for userSiteObj, passing jsonString and the fragment's arguments on
 * as extras. It then finishes the hosting activity when that is a site-detail or search-detail
 * one.
 */
package site

import android.content.Intent
import app.coroutines.CoroutineLauncher
import site.SiteDetail
import logging.CrashReporter
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment

class SiteRequestNavigator (private val fragment: SiteRequestFragment,
                       private val userSiteObj: SiteDetail,
                       private val jsonString: String) {

    fun navigateToSite() {
        // The link's page is used only when comingFromLink is set and siteLinkName passes
        // CoroutineLauncher.hasValue; with comingFromLink false, the site's landingPage is used
        // whatever siteLinkName holds.
        val landinpage = if(fragment.requireArguments().getBoolean("comingFromLink") && (CoroutineLauncher.hasValue(fragment.requireArguments().getString("siteLinkName")))) {
            fragment.requireArguments().getString("siteLinkName")
        } else {
            userSiteObj.landingPage
        }

        // requireArguments throws when the fragment has no arguments; site_source falls back to an
        // empty string.
        fragment.startActivity(Intent(fragment.requireContext(), SiteDetailBase_Activity::class.java).putExtra("contentType", "SiteDetail")
            .putExtra("siteId", userSiteObj.siteId)
            .putExtra("myjsons",jsonString).putExtra("title",userSiteObj.title)
            .putExtra("landTo", fragment.requireArguments().getString("landTo"))
            .putExtra("site_source", fragment.requireArguments().getString("site_source", ""))
            .putExtra("comingFromLink", fragment.requireArguments().getBoolean("comingFromLink"))
            .putExtra("siteLinkName",landinpage))
        try {
            // The host is matched by a class-name substring before the cast. An exception here is
            // logged rather than thrown, and the new screen has already been started.
            if (fragment.requireContext() != null && fragment.requireContext()::class.java.name.contains("SiteDetailBase_Activity")) {
                (fragment.requireContext() as SiteDetailBase_Activity).finish()
            } else if(fragment.requireContext() != null && fragment.requireContext()::class.java.name.contains("SearchDetailBase_Activity")) {
                (fragment.requireContext() as SearchDetailBase_Activity).finish()
            }
        } catch(e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }

    }

}

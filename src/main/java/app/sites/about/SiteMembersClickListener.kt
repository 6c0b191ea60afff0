/*
 * Opens a site's member or follower list in the hosting activity. The host fragment supplies the
 * list type and the activity, siteData supplies the list and siteId, and caseIndex picks which of
 * the two lists is shown. Each case creates a SiteAboutMemberFragment through newInstance and
 * places it in R.id.container_layout.
 */
package app.sites.about

import android.view.View
import androidx.fragment.app.a_2
import app.model3.GroupInfo
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SiteAboutMemberFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment

/**
 * ```
 * Site members click listener class
 * ```
 * @param fragment the needed fragment
 * @param siteData the GroupInfo
 * @param caseIndex 0 and 1 open the member list, other values the follower list
 */
class SiteMembersClickListener internal constructor(
    fragment: SitesDashBoardAboutFragment,
    siteData: GroupInfo,
    private val caseIndex: Int
) : View.OnClickListener {

    /**
     * The host fragment supplies membersType, followersType and the activity whose
     * supportFragmentManager is used.
     */
    private val fragment = fragment
    /**
     * Supplies memberList, followerList and siteId for the list that is opened.
     */
    private val siteData = siteData

    override fun onClick(v: View?) {
        // Cases 0 and 1 are identical and open memberList with membersType. Case 2 and any other
        // value are identical and open followerList with followersType.
        when (caseIndex) {
            0 -> {
                // This local name shadows the fragment property, so the host fragment must be
                // reached through this.fragment.
                val fragment = SiteAboutMemberFragment.newInstance(
                    this.fragment.membersType,
                    siteData.memberList, siteData.siteId
                )
                val fragmentManager = this.fragment.requireActivity().supportFragmentManager
                // Each branch runs the same a_2 sequence: d with R.id.container_layout, the new
                // fragment and 1, then c with the fixed string sitememeber, then h.
                // AboutActionClickListener ends its sequence with g instead.
                val trans = a_2(fragmentManager)
                trans.d(R.id.container_layout, fragment, null, 1)
                trans.c("sitememeber")
                trans.h()
            }
            1 -> {

                val fragment = SiteAboutMemberFragment.newInstance(
                    this.fragment.membersType,
                    siteData.memberList, siteData.siteId
                )
                val fragmentManager = this.fragment.requireActivity().supportFragmentManager
                val trans = a_2(fragmentManager)
                trans.d(R.id.container_layout, fragment, null, 1)
                trans.c("sitememeber")
                trans.h()
            }
            2 -> {

                val fragment = SiteAboutMemberFragment.newInstance(
                    this.fragment.followersType,
                    siteData.followerList, siteData.siteId
                )
                val fragmentManager = this.fragment.requireActivity().supportFragmentManager
                val trans = a_2(fragmentManager)
                trans.d(R.id.container_layout, fragment, null, 1)
                trans.c("sitememeber")
                trans.h()
            }
            else -> {

                val fragment = SiteAboutMemberFragment.newInstance(
                    this.fragment.followersType,
                    siteData.followerList, siteData.siteId
                )
                val fragmentManager = this.fragment.requireActivity().supportFragmentManager
                val trans = a_2(fragmentManager)
                trans.d(R.id.container_layout, fragment, null, 1)
                trans.c("sitememeber")
                trans.h()
            }
        }
    }
}

/*
 * Opens an org-chart screen from the profile when tapped. caseIndex 0 shows OrgChartFragment with
 * the profile id and the whole response as JSON. Any other value shows
 * ProfileDirectReportsFragment with only result.childrenList as JSON. Both screens are added on
 * top of the profile in container_layout and pushed to the back stack, so Back returns to the
 * profile.
 */
package app.profile.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.json.JsonParser
import app.orgchart4.OrgChartResponse
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew

class OrgChartClickListener(val profileFragment: ProfileFragmentNew, val orgChartResult: OrgChartResponse, val caseIndex: Int)  : View.OnClickListener {

    override fun onClick(v: View?) {
        when(caseIndex) {
            0 -> {
                val orgChartFragment = OrgChartFragment()
                // A new Bundle is assigned first because the following putString calls use ?. and
                // would be skipped if arguments were still null.
                orgChartFragment.arguments = Bundle()
                orgChartFragment.arguments?.putString(
                    "peopleId",
                    profileFragment.profileId
                )
                orgChartFragment.arguments?.putString(
                    "orgChart",
                    JsonParser().toJson(orgChartResult)
                )
                // requireActivity() throws if the profile fragment is no longer attached.
                val fragmentManager: FragmentManager = profileFragment.requireActivity().supportFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                // add rather than replace keeps the profile view underneath. The back-stack name
                // "orgChart" differs from the "profileReporty" name used by the else branch.
                fragmentTransaction.add(R.id.container_layout, orgChartFragment)
                fragmentTransaction.addToBackStack("orgChart")
                fragmentTransaction.commit()
            }
            else -> {
                val profileId = profileFragment.profileId
                // Only the children list is serialized, so the direct-reports screen never gets
                // the whole org-chart response.
                val childrenList = orgChartResult.result.childrenList
                val orgChartFragment = ProfileDirectReportsFragment()
                orgChartFragment.arguments = Bundle()
                orgChartFragment.arguments?.putString(
                    "orgChart",
                    JsonParser().toJson(childrenList)
                )
                val fragmentManager: FragmentManager = profileFragment.requireActivity().supportFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.container_layout, orgChartFragment)
                fragmentTransaction.addToBackStack("profileReporty")
                fragmentTransaction.commit()
            }
        }
    }
}

/*
 * Handles a tap on the profile screen by pushing either an org chart screen or a direct reports
 * screen onto the host activity's fragment stack. The constructor fixes the profile fragment, the
 * org chart response and an action code, and onClick reads them on every tap. Action 0 sends the
 * profile id and the whole response serialized to JSON. Any other action sends only the serialized
 * children list. Both paths add the new fragment into R.id.container_layout and record a back
 * stack entry, so the back button returns to the profile.
 */
package app.profile.listeners

import android.os.Bundle
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import app.orgchart3.OrgChartResponse
import app.orgchart3.OrganizationChild
import app.json.JsonConverter

class OrgChartClickListener : View.OnClickListener {
    private val profileFragment: ProfileFragmentNew
    private val orgChartResult: OrgChartResponse
    /**
     * 0 opens the org chart; every other value, including negatives, opens the direct reports
     * list.
     */
    private val action: Int

    constructor(
        profileFragment: ProfileFragmentNew,
        orgChartResult: OrgChartResponse,
        action: Int
    ) {
        this.profileFragment = profileFragment
        this.orgChartResult = orgChartResult
        this.action = action
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val userId: String = profileFragment.profileId
                val orgChartFragment: OrgChartFragment = OrgChartFragment()
                // A new Bundle is set first so the putString calls below have somewhere to write,
                // which means both null checks pass.
                orgChartFragment.arguments = Bundle()
                if (orgChartFragment.getArguments() != null) {
                    orgChartFragment.getArguments()?.putString("peopleId", userId)
                }
                if (orgChartFragment.getArguments() != null) {
                    orgChartFragment.getArguments()
                        ?.putString("orgChart", JsonConverter().toJson(orgChartResult))
                }
                // add keeps the profile fragment alive beneath the new one, and addToBackStack
                // lets back pop the org chart and show the profile again.
                profileFragment.requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.container_layout, orgChartFragment)
                    .addToBackStack("orgChart")
                    .commit()
            }

            else -> {
                val type: String = profileFragment.profileId
                // No children from the server counts as an empty list.
                val list: List<OrganizationChild> =
                    orgChartResult.result.childrenList ?: emptyList()
                // Only the children list is serialized here, so this screen gets neither the
                // profile id nor the rest of the response.
                val fragment: ProfileDirectReportsFragment = ProfileDirectReportsFragment()
                fragment.arguments = Bundle()
                if (fragment.getArguments() != null) {
                    fragment.getArguments()?.putString(
                        "orgChart",
                        JsonConverter().toJson(list)
                    )
                }
                profileFragment.requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .addToBackStack("profileReporty")
                    .commit()
            }
        }
    }
}

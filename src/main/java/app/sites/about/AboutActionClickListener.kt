/*
 * Handles taps on a site's about screen, and caseIndex decides which action this listener
 * performs. Case 0 toggles the favourite state, which is kept as the string tag of favoriteView,
 * and sends a favorite or unfavorite request through SyncServerOperations with the fragment's
 * siteId. Case 1 expands the description, and case 2 opens TeltaVanFragment for the site's
 * category. Any other index sets peopleAdapter's item count to the size of memberItems, calls
 * notifyDataSetChanged and hides emptyStateView and progressBar. All state lives in the host
 * fragment's views and fields.
 */
package app.sites.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.a_2
import app.content.callbacks.SyncServerOperations
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import java.util.WeakHashMap

/**
 * about site action click listener
 *
 */
class AboutActionClickListener internal constructor(
    fragment: SitesDashBoardAboutFragment,
    private val caseIndex: Int
) :
    View.OnClickListener {

    /**
     * Every branch reads the host fragment's view fields with !!, so the fields a branch uses must
     * be set before a click arrives or onClick throws.
     */
    val fragment = fragment
    override fun onClick(v: View?) {

        // caseIndex is fixed at construction, so a given listener instance performs the same
        // action on every click.
        when (caseIndex) {
            0 -> {
                // Without a network connection case 0 does nothing: the tag keeps its value and no
                // request is sent.
                if (AppUtils.isNetworkAvailable()) {
                    val hashMap = WeakHashMap<String, Any>()
                    // The tag goes through Kotlin's nullable toString, so a null tag becomes the
                    // string null, does not count as enabled and takes the favourite branch.
                    // Example: a tag of enabled becomes disabled and an unfavorite request is
                    // sent.
                    if (fragment.favoriteView!!.tag
                            .toString().contains("enabled")
                    ) {
                        // The tag is flipped before the server call, so the next click starts from
                        // the requested state, and nothing in this method reverts it.
                        fragment.favoriteView!!.tag =
                            "disabled"
                        hashMap["action"] = "unfavorite"
                        SyncServerOperations.getInstance().favoriteSite(
                            hashMap, false, fragment.siteId
                        )

                    } else {
                        fragment.favoriteView!!.tag =
                            "enabled"
                        hashMap["action"] = "favorite"
                        SyncServerOperations.getInstance().favoriteSite(
                            hashMap, true, fragment.siteId
                        )
                    }
                }
            }
            1 -> {

                // Raising maxLines to 500 shows the whole description, and hiding the see-more and
                // gradient layouts removes the collapsed look.
                fragment.descriptionTextView!!.maxLines = 500
                (fragment.summarySeeMoreLayout!!).visibility = View.GONE
                (fragment.summaryGradientLayout!!).visibility = View.GONE
            }
            2 -> {

                // The arguments carry the category name and id from the fragment's resultData,
                // plus a listType of 5.
                val fragment1 = TeltaVanFragment()
                val args = Bundle()
                args.putString(
                    "categoryName",
                    fragment.resultData.category.name
                )
                args.putString(
                    "categoryId",
                    fragment.resultData.category.id
                )
                args.putInt(
                    "listType",
                    5
                )
                fragment1.arguments = args
                // The fragment manager belongs to the host's activity, so the new fragment goes
                // into that activity's R.id.container_layout.
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val trans = a_2(fragmentManager)
                trans.d(R.id.container_layout, fragment1, null, 1)
                trans.c(TeltaVanFragment::class.java.name)
                trans.g()
            }

            else -> {

                (fragment.peopleAdapter!!).setItemCount(fragment.memberItems!!
                    .size)
                (fragment.peopleAdapter!!).notifyDataSetChanged()
                (fragment.emptyStateView!!).visibility = View.GONE
                (fragment.progressBar!!).visibility = View.GONE
            }
        }

    }
}

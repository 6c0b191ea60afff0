/*
 * SiteAboutClickListener carries out a click on the site about screen, reading and changing fields
 * of SitesDashBoardAboutFragment directly. Action 0 toggles the site favourite through
 * SyncManager, 1 expands the about text, and 2 reveals the full member list. Action 3 opens
 * TeltaVanFragment for the site's category. 4 and 5 open SiteAboutMemberFragment with memberKey,
 * while 6 and any other value open it with followerKey. The views each branch uses are accessed
 * with !!, so they must already exist when the click happens.
 */
package app.people6

import android.os.Bundle
import android.view.View
import app.sync2.SyncManager
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SiteAboutMemberFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import java.util.WeakHashMap

// Click handler for the site about screen; action selects which view was clicked
class SiteAboutClickListener(val fragment: SitesDashBoardAboutFragment, val action:Int) :View.OnClickListener {
   /**
    * The clicked view v is ignored; only the action given at construction decides the behaviour.
    */
   override fun onClick(v: View?) {
        when(action) {
            0-> {
                // When offline, the click does nothing, and the tag and favourite state stay as
                // they were.
                if (AppUtils.isNetworkAvailable()) {
                    var map: MutableMap<String, Any> = WeakHashMap()
                    map["siteId"] = fragment.resultData.getSiteId()
                    // The image tag records the current state, and a null tag becomes the string
                    // "null", which takes the add path. Because the tag is flipped right away, the
                    // next click takes the opposite branch.
                    if (fragment.favouriteImageView!!.tag.toString().contains("enabled")) {
                        fragment.favouriteImageView!!.tag = "disabled"
                        map["action"] = "removefavorite"
                        // The boolean passed to updateFavouriteSite is false for removal and true
                        // for adding, matching the action string in the map.
                        SyncManager.getInstance().updateFavouriteSite(
                            map,
                            false, fragment.resultData.getSiteId()
                        )
                    } else {
                        fragment.favouriteImageView!!.tag = "enabled"
                        map["action"] = "addfavorite"
                        SyncManager.getInstance().updateFavouriteSite(
                            map,
                            true, fragment.resultData.getSiteId()
                        )
                    }
                }
            }
            1->
            {
                // Raising maxLines to 500 lifts the collapsed limit, and hiding the gradient and
                // see-more layouts leaves the text fully shown.
                fragment.aboutDetailTextView!!.maxLines = 500
                fragment.summaryGradientLayout!!.visibility = View.GONE
                fragment.summarySeeMoreLayout!!.visibility = View.GONE
            }
            2-> {
                // The recycler adapter limits its visible rows through setItemCount; setting it to
                // the full member count and refreshing shows everyone, after which the see-more
                // and managers sections are hidden.
                fragment.recyclerAdapter!!.setItemCount(fragment.memberItems!!.size)
                fragment.recyclerAdapter!!.notifyDataSetChanged()
                fragment.membersSeeMoreLayout!!.visibility = View.GONE
                fragment.managersLayout!!.visibility = View.GONE
            }
            3->
            {
                // The new fragment receives the category name and id, plus listType 5.
                val fragment1 = TeltaVanFragment()
                val bundle = Bundle()
                bundle.putString(
                    "categoryName",
                    fragment.resultData.getCategory().getName()
                )
                bundle.putString("categoryId", fragment.resultData.getCategory().getId())
                bundle.putInt("listType", 5)
                fragment1.arguments = bundle
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                // add keeps the about fragment underneath in container_layout, and the back stack
                // entry lets Back pop the new screen. commit() throws if the activity state is
                // already saved.
                fragmentTransaction.add(R.id.container_layout, fragment1)
                fragmentTransaction.addToBackStack(TeltaVanFragment::class.java.name)
                fragmentTransaction.commit()
            }
            4->
            {
                // Actions 4 and 5 run identical code; both build the member screen from memberKey.
                val memberKey = fragment.memberKey
                val ownerPeopleId = fragment.resultData.getOwner().getPeopleId()
                val fragment1 = SiteAboutMemberFragment.newInstance(
                    memberKey,
                    fragment.resultData.getManagerList(),
                    ownerPeopleId,
                    fragment.resultData.getSiteId()
                )
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.container_layout, fragment1)
                fragmentTransaction.addToBackStack("sitememeber")
                // commitAllowingStateLoss lets the transaction go through even after state is
                // saved, at the cost of it possibly being lost on restore.
                fragmentTransaction.commitAllowingStateLoss()
            }
            5->
            {
                val memberKey = fragment.memberKey
                val ownerPeopleId = fragment.resultData.getOwner().getPeopleId()
                val fragment1 = SiteAboutMemberFragment.newInstance(
                    memberKey,
                    fragment.resultData.getManagerList(),
                    ownerPeopleId,
                    fragment.resultData.getSiteId()
                )
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.container_layout, fragment1)
                fragmentTransaction.addToBackStack("sitememeber")
                fragmentTransaction.commitAllowingStateLoss()
            }
            6->
            {
                // Action 6 and the else branch are identical apart from their position, and both
                // pass followerKey in place of memberKey.
                val followerKey = fragment.followerKey
                val ownerPeopleId = fragment.resultData.getOwner().getPeopleId()
                val fragment1 = SiteAboutMemberFragment.newInstance(
                    followerKey,
                    fragment.resultData.getManagerList(),
                    ownerPeopleId,
                    fragment.resultData.getSiteId()
                )
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.container_layout, fragment1)
                fragmentTransaction.addToBackStack("sitememeber")
                fragmentTransaction.commitAllowingStateLoss()
            }
            else ->{
                val followerKey = fragment.followerKey
                val ownerPeopleId = fragment.resultData.getOwner().getPeopleId()
                val fragment1 = SiteAboutMemberFragment.newInstance(
                    followerKey,
                    fragment.resultData.getManagerList(),
                    ownerPeopleId,
                    fragment.resultData.getSiteId()
                )
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.container_layout, fragment1)
                fragmentTransaction.addToBackStack("sitememeber")
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
   }

}

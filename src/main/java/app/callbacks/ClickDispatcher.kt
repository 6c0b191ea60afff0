/*
 * Routes attachment-option clicks and list-item clicks from several screens to the matching
 * action, and kind decides which fragment type target is cast to and which branch runs. Attachment
 * clicks ask the page detail fragment to check permission, then open the album at once or wait for
 * afterPermissionGrantedStartIntent. Item clicks update a people selection, open
 * DetailActivity_All for a content item, open a category list through the fragment's callback, or
 * push TeltaVanFragment for a site. Every item branch except the people selection logs the click
 * through ListUtils.logContentClick.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.utils.ListUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment as ZeusPageDetailFragment
import com.oblalin.aurora.zeus.home.model.site.SiteItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.show_all.fragment.ContentFragment
import com.oblalin.aurora.zeus.show_all.fragment.PageCategoryShowAllFragment
import com.oblalin.aurora.zeus.show_all.fragment.RalvoNixFragment
import com.oblalin.aurora.zeus.show_all.fragment.SiteCategoryFragment
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment

/**
 * The same kind means different fragments per method: with kind 0 the attachment methods cast
 * target to PageDetailFragment, while onItemClick casts it to UserSelectionFragment. An instance
 * therefore serves only the calls whose cast matches its target, and a mismatch throws
 * ClassCastException.
 */
class ClickDispatcher(private val target: BaseCommonFragment, private val kind: Int) :
    IRecyclerViewClickListener<Any>, IAttachmentDialogCallback {

    /**
     * This is the permission-granted path. It opens the album the same way
     * onClickOfAttachmentOptionItem does, using the code it receives.
     */
    override fun afterPermissionGrantedStartIntent(claimAllowance: Int) {
        when (kind) {
            // PageDetailFragment and ZeusPageDetailFragment name the same imported class, so kind
            // only chooses which of its companion functions opens the album.
            0 -> PageDetailFragment.openAlbumAttachment(target as PageDetailFragment, claimAllowance)
            else -> ZeusPageDetailFragment.launchAlbum(target as ZeusPageDetailFragment, claimAllowance)
        }
    }

    /**
     * A denial is ignored, so no album opens and nothing is shown.
     */
    override fun afterPermissionDenied(requestCode: Int) = Unit

    override fun onClickOfAttachmentOptionItem(claimAllowance: Int) {
        when (kind) {
            0 -> {
                val fragment = target as PageDetailFragment
                // When the check returns true the album opens now. Otherwise this dispatcher is
                // handed over as the callback, and the album opens only if
                // afterPermissionGrantedStartIntent is later called on it.
                if (fragment.checkOrRequestPermission(claimAllowance, this as IAttachmentDialogCallback)) {
                    PageDetailFragment.openAlbumAttachment(fragment, claimAllowance)
                }
            }
            else -> {
                val fragment = target as ZeusPageDetailFragment
                if (fragment.checkOrRequestPermission(claimAllowance, this as IAttachmentDialogCallback)) {
                    ZeusPageDetailFragment.launchAlbum(fragment, claimAllowance)
                }
            }
        }
    }

    override fun <T> onItemClick(featureResponse: T) {
        when (kind) {
            0 -> {
                // The item may be null. Null clears every selected person; otherwise the person is
                // stored under the fixed key "nominate_user", and the screen is refreshed
                // afterwards.
                val response = featureResponse as PeopleItem?
                val fragment = target as UserSelectionFragment
                fragment.peopleViewModel.selectedPeopleIds.apply {
                    if(response == null) clear() else put("nominate_user", response)
                }
                (target as UserSelectionFragment).updateSelectionUi()
            }
            1 -> {
                val fragment = target as ContentFragment
                val data = featureResponse as ContentEntity
                // Nulls become empty strings so the case-insensitive checks below and the intent
                // extras never see null.
                val dataType = data.type ?: ""
                val title = data.title ?: ""
                val contentId = data.contentId ?: ""
                val tileType = data.tileType
                val siteId = data.siteId

                // Detail screen opened for the content type
                val screenName = when {
                    "album".equals(dataType, ignoreCase = true) -> "AlbumDetail"
                    "page".equals(dataType, ignoreCase = true) -> "PageDetail"
                    "BlogPost".equals(dataType, ignoreCase = true) || "blog_post".equals(dataType, ignoreCase = true) -> "BlogDetail"
                    "event".equals(dataType, ignoreCase = true) -> "EventDetail"
                    else -> ""
                }
                // activity is null when the fragment is detached. In that case no screen opens,
                // but the click below is still logged.
                fragment.activity?.let {
                    val intent = Intent(it, DetailActivity_All::class.java)
                        .putExtra("contentType", screenName)
                        .putExtra("showApprovreject", false)
                        .putExtra("title", title)
                        .putExtra("contentId", contentId)
                        .putExtra("mediaId", "")
                        .putExtra("screenName", "home_dashbaord")
                        .putExtra("siteId", siteId)
                    fragment.startActivity(intent)
                }
                // Example: a tile type that maps to "custom_links" is logged as "dynamic"; any
                // other mapped value is logged as "fix".
                val contentType = ListUtils.mapContentType(dataType)
                val tileTypeValue = ListUtils.mapTileType(tileType)
                val contentCategory = when (tileTypeValue) {
                    "custom_links", "custom_content", "custom_catogories" -> "dynamic"
                    else -> "fix"
                }
                ListUtils.logContentClick(contentId, contentCategory, contentType, tileTypeValue, fragment.viewModel.screenName)
            }
            2 -> {
                val fragment = target as PageCategoryShowAllFragment
                val siteItem = featureResponse as PageCategoryItem
                // A null category name is passed on as an empty string, while categoryId is passed
                // as it is.
                fragment.callback.openRalvoNixFragment(siteItem.categoryName  ?: "", fragment.viewModel.selectedCategory, siteItem.categoryId)
                ListUtils.logContentClick(siteItem.categoryId ?: "", "dynamic", "custom_catogories_page",
                    "custom_catogories", fragment.viewModel.pageScreenName)
            }
            3 -> {
                // This branch works like kind 1, but it always logs the tile type as
                // "custom_pages" with category "dynamic" and does not read tileType.
                val fragment = target as RalvoNixFragment
                val data = featureResponse as ContentEntity
                val dataType = data.type ?: ""
                val title = data.title ?: ""
                val contentId = data.contentId ?: ""
                val siteId = data.siteId

                // Detail screen opened for the content type
                val screenName = when {
                    "album".equals(dataType, ignoreCase = true) -> "AlbumDetail"
                    "page".equals(dataType, ignoreCase = true) -> "PageDetail"
                    "BlogPost".equals(dataType, ignoreCase = true) || "blog_post".equals(dataType, ignoreCase = true) -> "BlogDetail"
                    "event".equals(dataType, ignoreCase = true) -> "EventDetail"
                    else -> ""
                }
                fragment.activity?.let {
                    val intent = Intent(it, DetailActivity_All::class.java)
                        .putExtra("contentType", screenName)
                        .putExtra("showApprovreject", false)
                        .putExtra("title", title)
                        .putExtra("contentId", contentId)
                        .putExtra("mediaId", "")
                        .putExtra("screenName", "home_dashbaord")
                        .putExtra("siteId", siteId)
                    fragment.startActivity(intent)
                }
                ListUtils.logContentClick(contentId, "dynamic", ListUtils.mapContentType(dataType),
                    "custom_pages", fragment.viewModel.screenName)
            }
            else -> {
                // A site click pushes a site list screen on top of the current one rather than
                // replacing it.
                val fragment = target as SiteCategoryFragment
                val siteItem = featureResponse as SiteItem
                val bundle = Bundle()
                bundle.putString("categoryName", siteItem.name)
                bundle.putString("categoryId", siteItem.siteId ?: "")
                // listType 5 and comingFrom "site_show_all" tell TeltaVanFragment which list to
                // show and where it was opened from.
                bundle.putInt("listType", 5)
                bundle.putString("site_source", "home_dashbaord")
                bundle.putString("comingFrom", "site_show_all")
                val teltaVanFragment: Fragment = TeltaVanFragment()
                teltaVanFragment.arguments = bundle
                // The fragment is added, not replaced, into fragment_container of the parent
                // manager and put on the back stack. Back therefore removes TeltaVanFragment and
                // shows the category screen again.
                val transaction = fragment.parentFragmentManager.beginTransaction()
                transaction.add(R.id.fragment_container, teltaVanFragment)
                transaction.addToBackStack(TeltaVanFragment::class.java.name)
                transaction.commit()
                // The activity title follows the site name, or is blank if the name is null.
                fragment.callback.setActivityTitle(siteItem.name ?: "")
                ListUtils.logContentClick(siteItem.siteId ?: "", "dynamic", "custom_category_site",
                    "custom_catogories", fragment.viewModel.screenName)
            }
        }
    }

}

/*
 * Handles clicks on the site selection fragment, with the action code fixed at construction
 * picking the behaviour: confirming the selected site, managing focus and cursor of the site
 * search field, or asking the activity to show alerts.
 */
package app.questions.selectsite

import android.os.Bundle
import android.view.View
import app.utils.ListUtils
import strings.StringUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment
import app.util.AppUtils

class SelectSiteClickListener(
    val fragment: QuesSelectSiteFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val selectedSite = fragment.viewModel.selectedSite.value
                // In the recognition flow the site becomes a feed choice; otherwise its details go
                // into a bundle for the question writing screen.
                if (fragment.viewModel.isRecognitionFlow) {
                    // A non-empty chatterGroupId wins over siteId, e.g. a site with chatterGroupId
                    // "g1" and siteId "s1" yields "g1".
                    val groupId =
                        if (StringUtils.isNotEmpty(selectedSite?.chatterGroupId))
                            selectedSite?.chatterGroupId
                        else
                            selectedSite?.siteId

                    val feedType = FeedType(
                        feedType = fragment.getString(R.string.site_feed),
                        siteName = selectedSite?.name,
                        siteId = groupId
                    )
                    fragment.feedSelectionCallback?.onClickOnDone(feedType)
                } else {
                    val bundle = Bundle().apply {
                        putString("sitename", selectedSite?.name)
                        putString("siteId", selectedSite?.siteId)
                        // With no selected site, the name and id are stored as null and
                        // isPrivateSite defaults to false.
                        putBoolean("isPrivateSite", selectedSite?.isPrivate ?: false)
                    }
                    fragment.activityCallback?.openWriteQuesFragment(bundle)
                }
            }
            1 -> {
                fragment.binding!!.searchEditTextSite.let { ListUtils.focusEditText(it) }
            }
            2 -> {
                fragment.binding!!.searchEditTextSite.isCursorVisible = true
            }
            // Focuses the field, then hides the keyboard and cursor and drops focus again.
            3 -> {
                ListUtils.focusEditText(fragment.binding!!.searchEditTextSite)
                AppUtils.hideKeyboard(fragment.binding!!.searchEditTextSite)
                fragment.binding!!.searchEditTextSite.isCursorVisible = false
                fragment.binding!!.searchEditTextSite.clearFocus()
            }
            else -> {
                (fragment.activity as BaseActivity?)?.showAlerts(false)
            }
        }
    }
}

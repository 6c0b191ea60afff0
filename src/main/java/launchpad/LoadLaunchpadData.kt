/*
 * Applies a successful launchpad reply to LaunchpadViewModel. It refills appItems and linkItems
 * and adds an apps or links tab for each non-empty list unless that tab is hidden. It then
 * publishes the items and tabs. When no tab results, it shows the content area with an error title
 * instead. The progress view is hidden in every path, including a missing result.
 */
package launchpad

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base2.BaseModel
import app.base2.SuccessResult
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.launchpad.view.AppsLaunchpadFragment
import com.oblalin.aurora.zeus.launchpad.view.LinksLaunchpadFragment
import com.oblalin.aurora.zeus.model.base.BaseResponse
import launchpad.model.LaunchPadResult

class LoadLaunchpadData(
    private val viewModel: LaunchpadViewModel,
    private val context: Context,
    private val resultWrapper: BaseModel
) {

    suspend operator fun invoke() {
        // A null data object or a null result skips the whole block and only hides progress below.
        val response = (resultWrapper as SuccessResult<*>).data as BaseResponse<*>?
        response?.result?.let {
            val result = it as LaunchPadResult
            viewModel.linkItems.clear()
            viewModel.appItems.clear()
            val apps = result.listOfApps
            val tabs = viewModel.tabFragments

            // An empty or null list adds no tab and leaves appsResult at its previous value.
            if (apps != null && apps.size > 0) {
                if (viewModel.appsTabHidden.not()) {
                    val fragment: Fragment = AppsLaunchpadFragment()
                    fragment.arguments = Bundle()
                    tabs.add(Pair(fragment, context.getString(R.string.navigation_apps)))
                }
                viewModel.appItems.addAll(apps)
                // appsResult holds the same list object as appItems, not a copy.
                viewModel.appsResult.setValue(viewModel.appItems)
            }
            val links = result.listOfLinks
            if (links != null && links.size > 0) {
                if (viewModel.linksTabHidden.not()) {
                    val fragment: Fragment = LinksLaunchpadFragment()
                    fragment.arguments = Bundle()
                    tabs.add(Pair(fragment, context.getString(R.string.navigation_links)))
                }
                viewModel.linkItems.addAll(links)
                viewModel.linksResult.setValue(viewModel.linkItems)
            }
            // The tab list is published even when empty, so CheckEmptyLaunchpad sees a non-null
            // value afterwards.
            viewModel.tabs.setValue(tabs)
            if (tabs.size == 0) {
                // "Genric" contains none of "400", "404" or "403", so the checks below fall
                // through to the common_no_list_item title.
                val e = Throwable("Genric")
                viewModel.loading.value = false
                // The content area must be visible for the error title and message to show.
                viewModel.contentVisibility.setValue(View.VISIBLE)
                val is400 =
                    e.message != null && e.message!!.contains("400")
                if (is400) {
                    viewModel.errorMessage.setValue(context.getString(R.string.connection_failed))
                    viewModel.errorTitle.setValue(context.getString(R.string.connection_failed_unable_to_connect))
                } else {
                    val is404 =
                        e.message != null && e.message!!.contains("404")
                    val is403 =
                        e.message != null && e.message!!.contains("403")
                    if (is404 || is403) {
                        viewModel.errorTitle.setValue(context.getString(R.string.error_content_detail_not_found))
                        viewModel.errorMessage.setValue(e.message)
                    } else {
                        viewModel.errorTitle.setValue(context.getString(R.string.common_no_list_item))
                    }
                }
                viewModel.progressVisibility.setValue(View.GONE)
            }
            viewModel.loading.value = false
        }
        // Runs whether or not the result was present.
        viewModel.progressVisibility.setValue(View.GONE)
    }
}

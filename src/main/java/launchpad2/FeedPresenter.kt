/*
 * Loads launchpad apps and links through the repository request and publishes them through
 * LiveData, along with the tab list and the grid sizing. loadLaunchpad subscribes on the io
 * scheduler and handles the reply on the ui scheduler. A successful reply refills the shared apps
 * and links lists, and an apps or links tab is added the first time that list arrives non-empty.
 * Empty and error results go to the loading, visibility, title and message LiveData inherited from
 * ErrorViewModel. updateLayoutMetrics works separately, deriving cell width and height from the
 * screen and publishing the column count.
 */
package launchpad2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.analytics3.LaunchpadData
import app.analytics3.ListOfLink
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import app.core.session.AppUtils
import app.factory.ViewState
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.launchpad.view.AppsLaunchpadFragment
import com.oblalin.aurora.sfcore.launchpad.view.LinksLaunchpadFragment
import error.ErrorViewModel
import io.reactivex.functions.Consumer
import retrofit2.ApiHelper

class FeedPresenter (private val launchpadRepository: ViewState, private val scheduler: ApiHelper):ErrorViewModel(launchpadRepository) {
    /**
     * Once set, nothing here resets these flags, so a later load that returns no apps still leaves
     * the earlier apps tab in tabs.
     */
    private var appsTabAdded = false
    private var linksTabAdded = false
    private var currentFilter: String? = null
    /**
     * Assigned only in updateLayoutMetrics; because it is lateinit, reading it before that call
     * throws.
     */
    lateinit var displayMetrics: DisplayMetrics
    /**
     * Both stay 0 until updateLayoutMetrics runs; cellHeight is then derived from cellSize.
     */
    var cellSize: Int = 0
    var cellHeight: Int = 0

    /**
     * loadLaunchpad only appends to this list, so the tab order follows the order in which apps
     * and links first arrived.
     */
    val tabs = ArrayList<Pair<Fragment, String>>()
    /**
     * These same list instances are posted to appsLiveData and linksLiveData, so anything holding
     * the posted value sees later clears and refills.
     */
    val apps = ArrayList<ListOfApp>()
    val links = ArrayList<ListOfLink>()

    /**
     * Holds 2 until updateLayoutMetrics posts 2 or 3.
     */
    val columnsLiveData = MutableLiveData<Int>(2)
    val tabsLiveData = MutableLiveData<ArrayList<Pair<Fragment, String>>>()
    val appsLiveData = MutableLiveData<ArrayList<ListOfApp>>()
    val linksLiveData = MutableLiveData<ArrayList<ListOfLink>>()

    init {
        // Created but never stored
        MutableLiveData<Any>()
    }

    fun loadLaunchpad(context: Context) {
        // Only when nothing has been posted yet, as on the first load, is the content view made
        // visible here.
        if (appsLiveData.value == null && tabsLiveData.value == null) {
            contentVisibility.value = View.VISIBLE
        }
        refreshing.setValue(View.GONE)
        addToDisposable(
            launchpadRepository.GetMedaTabHttpRequest()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(Consumer<Any> { apiResponse ->
                    if (apiResponse is LaunchpadData) {
                        // Any status other than "error", in any letter case, is handled as
                        // success.
                        val isError = apiResponse.status.equals("error", ignoreCase = true)
                        if (!isError) {
                            // Both lists are cleared before the emptiness checks, so a reply
                            // without apps leaves apps empty and does not post appsLiveData again.
                            links.clear()
                            apps.clear()
                            if (apiResponse.result != null && apiResponse.result!!.listOfApps != null && !apiResponse.result!!.listOfApps!!.isEmpty()) {
                                // The flags record which tabs were added, so each tab is added
                                // only once.
                                if (!appsTabAdded) {
                                    val appsFragment = AppsLaunchpadFragment()
                                    val appsBundle = Bundle()
                                    appsFragment.arguments = appsBundle
                                    tabs.add(Pair(appsFragment, context.getString(R.string.navigation_apps)))
                                    appsTabAdded = true
                                }
                                apps.addAll(apiResponse.result!!.listOfApps!!)
                                appsLiveData.value = apps
                            }

                            if (apiResponse.result != null && apiResponse.result!!.listOfLinks != null && !apiResponse.result!!.listOfLinks!!.isEmpty()) {
                                if (!linksTabAdded) {
                                    linksTabAdded = true
                                    val linksFragment = LinksLaunchpadFragment()
                                    val linksBundle = Bundle()
                                    linksFragment.arguments = linksBundle
                                    tabs.add(
	                                    Pair(
	                                        linksFragment,
	                                        context.getString(R.string.navigation_links)
	                                    )
                                    )
                                }
                                links.addAll(apiResponse.result!!.listOfLinks!!)
                                linksLiveData.value = links
                            }

                            tabsLiveData.value = tabs
                            if (tabs.size == 0) {
                                // No apps and no links: show the empty state
                                val throwable = Throwable("Genric")
                                loading.value = false
                                refreshing.value = View.VISIBLE
                                if (throwable.message?.contains("403") != true && throwable.message?.contains("404") != true) {
                                    errorTitle.value = context.getString(R.string.common_no_list_item)
                                } else {
                                    errorTitle.value = context.getString(R.string.error_content_detail_not_found)
                                    errorMessage.value = throwable.message
                                }
                                contentVisibility.value = View.GONE
                            }
                        } else {
                            // The last argument is 1 when apps or links still hold earlier data
                            // and 0 otherwise; the failure consumer below uses the same rule.
                            showError(context, Throwable(apiResponse.status), if (apps.size > 0 || links.size > 0) 1 else 0)
                        }
                        // Runs after both success and error replies.
                        loading.value = false
                        contentVisibility.value = View.GONE
                    }
                }, Consumer<Throwable> { throwable ->
                    showError(context, throwable, if (apps.size > 0 || links.size > 0) 1 else 0)
                })
        )
    }

    fun updateLayoutMetrics(resource: Resources) {

        displayMetrics = resource.displayMetrics

        // Example: a 1080 by 1920 screen gives maxPixels 1920 and minPixels 1080, whatever the
        // orientation.
        val maxPixels = maxOf(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()
        val minPixels = minOf(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()

        var usedLayoutWidth: Float
        // Only a tablet in landscape uses the longer side; phones and tablets in portrait use the
        // shorter side.
        usedLayoutWidth = if (resource.getBoolean(R.bool.isTablet)) {
            if (resource.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                maxPixels
            } else
                minPixels
        } else
            minPixels

        val totalDesiredColumns =
            if (AppUtils.isTablet(resource)) 3 else 2
        if (AppUtils.isTablet(resource)) {
            // Caps the width at tab_max_width: if the width exceeds that dimension the dimension
            // is used, otherwise the width is kept.
            usedLayoutWidth =
                resource.getDimension(R.dimen.tab_max_width).takeIf { usedLayoutWidth > it }
                    ?: usedLayoutWidth
        }
        // Margins are counted columns + 1 times, between cells and at both edges. Example on a
        // phone 1080 wide with a 16 px margin: 1080 - 16 * 3 = 1032, then 1032 / 2 = 516.
        cellSize = (usedLayoutWidth - resource.getDimension(R.dimen.app_launch_cells_margin) * (totalDesiredColumns + 1)).toInt() / totalDesiredColumns
        // Integer math divides first: 516 / 3 = 172, then 172 * 2 = 344.
        cellHeight = cellSize / 3 * 2
        columnsLiveData.value = totalDesiredColumns
    }
}

/*
 * Loads launchpad data through a flow and sizes the grid cells from the screen. loadLaunchpad
 * collects LaunchpadDataFlow: InProgress sets loading, a success goes to LoadLaunchpadData, and an
 * error reply or a thrown exception goes to ShowLaunchpadError. Those helper classes write this
 * view model's public lists and LiveData directly. updateGridLayout is separate and sets
 * cellWidth, cellHeight and columnCount for the grid views.
 */
package launchpad

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.InProgress
import app.base2.SuccessResult
import app.launchpad.FavouritePeopleRepository
import app.launchpad.LaunchpadDataFlow
import app.ui.shimmer.ErrorViewModel
import com.simpplr.cb.arcfield.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.CrashReporter
import kotlinx.coroutines.launch
import util.DrawableUtils

class LaunchpadViewModel(private val launchpadRepository: FavouritePeopleRepository) : ErrorViewModel(launchpadRepository) {

    var isLoaded = false
    /**
     * When true, apps still fill appsResult, but LoadLaunchpadData adds no apps tab;
     * linksTabHidden does the same for links.
     */
    var appsTabHidden = false
    var linksTabHidden = false
    val tabFragments: ArrayList<Pair<Fragment, String>> = ArrayList()
    val appItems: ArrayList<Any> = ArrayList()
    val linkItems: ArrayList<Any> = ArrayList()
    var currentTitle: String? = null
    lateinit var displayMetrics: DisplayMetrics
    var cellWidth: Int = 0
    var cellHeight: Int = 0
    /**
     * Two columns until updateGridLayout sets 2 for phones or 3 for tablets.
     */
    val columnCount = MutableLiveData<Int>(2)
    val tabs = MutableLiveData<ArrayList<Pair<Fragment, String>>>()
    val appsResult = MutableLiveData<ArrayList<Any>?>()
    val linksResult = MutableLiveData<ArrayList<Any>?>()


    fun loadLaunchpad(context: Context) {
        // Runs on the main thread, where the loaders set their LiveData values (Retrofit's
        // suspending call does not block it).
        viewModelScope.launch {
            // Wrapping the collection in a flow builder puts LaunchpadDataFlow's exceptions inside
            // this flow, so the catch below receives them.
            flow<BaseModel> { LaunchpadDataFlow(launchpadRepository).collect(this) }
                .catch {
                    // Flow exceptions are saved and shown as an error reply is, so the spinner stops.
                    CrashReporter.logException(it)
                    ShowLaunchpadError(this@LaunchpadViewModel, context, ErrorResult(throwable = it), R.string.common_no_list_item)()
                }
                .collect {
                    when (it) {
                        InProgress -> {
                            loading.value = true
                        }
                        is SuccessResult<*> -> {
                            LoadLaunchpadData(this@LaunchpadViewModel, context, it)()
                        }
                        is ErrorResult -> {
                            ShowLaunchpadError(this@LaunchpadViewModel,context,it,R.string.common_no_list_item)()
                        }
                        else -> {

                        }
                    }
                }
        }
    }

    fun updateGridLayout(resource: Resources) {
        displayMetrics = resource.displayMetrics
        var width =
            Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()
        val height =
            Math.min(displayMetrics.heightPixels, displayMetrics.widthPixels).toFloat()
        // Only landscape tablets size the cells from the longer screen side
        if (!(resource.getBoolean(R.bool.isTablet) && resource.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            // For a portrait phone at 1080x2340, width starts as 2340 and becomes the shorter
            // side, 1080.
            width = height
        }
        // Tablets get three columns and phones get two.
        val n = if (DrawableUtils.isTablet(resource)) {
            3
        } else {
            2
        }
        if (DrawableUtils.isTablet(resource)) {
            // On tablets the width used for the cells is capped at tab_max_width.
            val maxWidth = resource.getDimension(R.dimen.tab_max_width)
            if (width > maxWidth) width = maxWidth
        }
        // One margin sits before, between and after the columns, hence n + 1: with width 1080,
        // margin 16 and n = 2, 1080 - 48 = 1032.
        val totalSpace =
            (width - (n + 1) * resource.getDimension(R.dimen.app_launch_cells_margin)).toInt()
        cellWidth = totalSpace / n
        // Integer division runs before the multiply: 516 / 3 = 172, then 344, so a cellWidth of
        // 517 also gives 344.
        cellHeight = cellWidth / 3 * 2
        columnCount.setValue(n)
    }
}

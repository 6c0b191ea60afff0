/*
 * One observer class serves two unrelated observations, with its two untyped values cast per kind.
 * Kind 0 forwards a value to a wrapped observer only while the SingleEventLiveData's pending flag
 * is set. Any other kind takes a merged profile result, hides a spinner and builds an org chart
 * screen from it.
 */
package app.imageload

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.orgchart3.OrgChartResponse
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.modelnew.home.HomeApiResult
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import json.JsonParser

// kind selects which of the shared observers runs on the captured values
class SwitchObserver(private val kind: Int, private val first: Any, private val second: Any) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
            val _observer = first as SingleEventLiveData<*>
            val observer = second as Observer<Any?>
            // compareAndSet clears the flag in one atomic step, so a value is delivered once even
            // if several observers race; the next delivery needs pending set to true again.
            if (_observer.pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }

        else -> {
            val rootView = first as View
            val fragment = second as OrgChartFragment
            val userMergedResult = it as HomeApiResult
            val spinner = rootView.findViewById<ProgressBar>(R.id.progress_bar_top_detail)
            UiHelper.hideView(
                spinner
            )
            // The chart is built only for a successful result, an attached fragment, an active
            // user and a present chart; otherwise the screen is left with just the spinner hidden.
            if (userMergedResult.status == "success" && fragment.getContext() != null
                && userMergedResult.userInfoResult.result.isActive
                && userMergedResult.orgChartResult != null
            ) {
                // The profile result holds the chart as the sfcore reply type; the screen keeps it in
                // its own chart type, converted through JSON as the profile's org chart link does.
                fragment.orgChart = JsonParser().fromJson(
                    OrgChartResponse::class.java, JsonParser().toJson(userMergedResult.orgChartResult)
                )!!
                // orgChart is assigned first because hasParent, buildOrgChartNodes and the parent
                // load all read it; a null or empty peopleId stops here.
                if (fragment.peopleId != null &&
                    fragment.peopleId.length > 0
                ) {
                    fragment.hasParent = fragment.orgChart.result.parent != null
                    val s = fragment.peopleId
                    fragment.buildOrgChartNodes(
                        s, fragment.orgChart,
                        true
                    )
                    if (fragment.orgChart.result.parent != null) {
                        fragment.handleLoadParentClick(fragment.peopleId)
                    }
                }
            }
        }
    }
}

}

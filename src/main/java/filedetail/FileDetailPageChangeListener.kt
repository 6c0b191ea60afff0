package filedetail

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity

/**
 * Keeps the file detail screen's survey alert in step with the pager and hides the alert
 * snackbar whenever a tab is selected.
 */
class FileDetailPageChangeListener(private val activity: Files_Detail_Activity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Files_Detail_Activity.updateSurveyAlert(activity, position)
    }

    override fun onPageSelected(position: Int) {
        activity.snackbarView.visibility = View.GONE
        Files_Detail_Activity.updateSurveyAlert(activity, position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}

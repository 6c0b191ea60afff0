/*
 * Keeps the file detail screen in step with its pager. Every scroll callback refreshes the survey
 * alert for the current position, and a page selection also hides the snackbar first.
 */
package app.download;

import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity;

public final class FilesPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Files_Detail_Activity activity;

    public FilesPageChangeListener(Files_Detail_Activity files_Detail_Activity) {
        this.activity = files_Detail_Activity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        // This runs on every scroll frame, so updateSurveyAlert is called many times during a
        // single swipe.
        Files_Detail_Activity.updateSurveyAlert(this.activity, i);
    }

    @Override
    public final void onPageSelected(int i) {
        Files_Detail_Activity files_Detail_Activity = this.activity;
        files_Detail_Activity.hideSnackbar();
        Files_Detail_Activity.updateSurveyAlert(files_Detail_Activity, i);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}

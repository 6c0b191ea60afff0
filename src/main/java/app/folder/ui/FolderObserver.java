/*
 * RxJava consumer of FlagSet values for FolderFragment, whose behaviour is chosen by the mode
 * passed at construction.
 */
package app.folder.ui;

import android.view.View;
import app.core.ads.FlagSet;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment;

import io.reactivex.functions.Consumer;

import survey.alert.SurveyAlertView;

public final class FolderObserver implements Consumer {
    public final int mode;
    public final FolderFragment fragment;

    public FolderObserver(FolderFragment folderFragment, int i) {
        this.mode = i;
        this.fragment = folderFragment;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 checks the flags in order: isChecked refreshes the snackbar, else isEnabled hides
        // the snackbar text, else isSelected refreshes it. For example, isChecked false with
        // isEnabled and isSelected both true only hides the text.
        switch (this.mode) {
            case 0: {
                FlagSet flagSet = (FlagSet) object;
                int n = FolderFragment.DEFAULT_FLAG;
                this.fragment.getClass();
                if (flagSet.isChecked) {
                    this.fragment.updateSnackbar();
                    return;
                }
                if (flagSet.isEnabled) {
                    this.fragment.snackbarTextView.setVisibility(View.GONE);
                    return;
                }
                if (!flagSet.isSelected) return;
                this.fragment.updateSnackbar();
                return;
            }
            default: 
        }
        // Any other mode acts only when isChecked is set, building a SurveyAlertView over the
        // fragment's survey view and loading its alerts.
        FlagSet flagSet = (FlagSet) object;
        int n = FolderFragment.DEFAULT_FLAG;
        this.fragment.getClass();
        if (!flagSet.isChecked) return;
        {
            SurveyAlertView surveyAlertView = new SurveyAlertView(this.fragment.surveyAlertView, this.fragment);
            surveyAlertView.loadSurveyAlerts();
            return;
        }
    }
}

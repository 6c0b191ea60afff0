/*
 * Receives Rx events for ShareCampaignActivity. Kind 0 flag sets drive the alert snackbar, kind 2
 * flag sets load survey alerts, kind 1 errors are reduced to a string, and any other kind posts a
 * ViewState to the UI thread through a UiTaskRunnable. The Object overload casts kinds 0 and 2 and
 * forwards them to the FlagSet overload.
 */
package app.campaign2;

import android.view.View;
import app.core.ads.FlagSet;
import app.factory.ViewState;
import app.sync2.SyncManager;
import survey.alert.SurveyAlertView;
import app.util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.UiTaskRunnable;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Rx consumer whose value type depends on kind: 0 and 2 take a FlagSet, 1 a Throwable, any other
 * kind a ViewState.
 */
public final class ShareCampaignConsumer implements Consumer {
    public final int kind;
    public final ShareCampaignActivity activity;

    public ShareCampaignConsumer(ShareCampaignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Case 0 drives the snackbar, and every other kind arriving here is treated as the survey
     * case.
     */
    public final void accept(FlagSet uiEffect) {
        switch (this.kind) {
            case 0:
                // Only the first true flag acts. isChecked hides alerts and refetches alert data,
                // isEnabled hides the snackbar, and isSelected hides alerts without refetching.
                if (uiEffect.isChecked) {
                    this.activity.hideAlerts();
                    SyncManager.getInstance().fetchAlertData();
                } else if (uiEffect.isEnabled) {
                    this.activity.snackbarText.setVisibility(View.GONE);
                } else if (uiEffect.isSelected) {
                    this.activity.hideAlerts();
                }
                return;
            default:
                // A SurveyAlertView is built over the surveyAlertInSc view and loads surveys only
                // when isChecked. Other flags are ignored.
                if (uiEffect.isChecked) {
                    new SurveyAlertView(this.activity.findViewById(R.id.surveyAlertInSc), this.activity).loadSurveyAlerts();
                    return;
                }
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                accept((FlagSet) obj);
                return;
            case 1:
                // The error is only turned into its string form, and the UI is left as it is.
                Objects.toString((Throwable) obj);
                boolean z = AppUtils.isDebugMode;
                return;
            case 2:
                accept((FlagSet) obj);
                return;
            default:
                // The value must be a ViewState. It is posted through runOnUiThread so view
                // updates happen on the main thread.
                this.activity.runOnUiThread(new UiTaskRunnable(7, this, (ViewState) obj));
                return;
        }
    }
}

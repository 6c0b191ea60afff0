/*
 * Receives Rx events for InfoCampaignActivity. View states are handed to a UiTaskRunnable on the
 * UI thread, flag sets update the alert snackbar, and errors are reduced to a string with nothing
 * shown.
 */
package app.campaign2;

import android.view.View;
import app.core.ads.FlagSet;
import app.factory.ViewState;
import app.sync2.SyncManager;
import app.util.AppUtils;

import com.oblalin.aurora.sfcore.UiTaskRunnable;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.InfoCampaignActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Rx consumer whose value type depends on kind: 0 takes a ViewState, 1 a FlagSet, any other kind
 * a Throwable.
 */
public final class InfoCampaignConsumer implements Consumer {
    public final int kind;
    public final InfoCampaignActivity activity;

    public InfoCampaignConsumer(InfoCampaignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // accept may run off the main thread, so the ViewState is posted through
                // runOnUiThread before touching views.
                this.activity.runOnUiThread(new UiTaskRunnable(6, this, (ViewState) value));
                return;
            case 1:
                FlagSet effect = (FlagSet) value;
                // Flags are tested in order and only the first true one acts. isChecked refreshes
                // the snackbar and refetches alert data, isEnabled hides the snackbar, and
                // isSelected only refreshes it.
                if (effect.isChecked) {
                    this.activity.updateSnackbar();
                    SyncManager.getInstance().fetchAlertData();
                } else if (effect.isEnabled) {
                    this.activity.snackbarText.setVisibility(View.GONE);
                } else if (effect.isSelected) {
                    this.activity.updateSnackbar();
                }
                return;
            default:
                // The error is only converted to its string form, and the user sees nothing for
                // it.
                Objects.toString((Throwable) value);
                boolean debug = AppUtils.isDebugMode;
                return;
        }
    }
}

/*
 * LiveData observer on the home activity: kind 0 receives a ResponseHolder from a request and any
 * other kind receives an Integer notification count. The count is saved to preferences before the
 * badge is redrawn. A response always ends the loading state, and only a StatusDataResponse goes
 * on to be shown and handled.
 */
package ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import app.net.AppPreferences;

import app.util3.CoroutineLauncher;

/**
 *  Observer which Observes the Livedata from viewModel
 *
 */

public final class HomeLiveDataObserver implements Observer {
    public final Home_BaseActivity activity;
    public final int kind;

    public HomeLiveDataObserver(Home_BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Observer listens the live data and set the corresponding value.
     * @param t ,value
     */
    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                this.onChanged((ResponseHolder) t);

                break;
            default:
                this.onChanged((Integer) t);

        }
    }

    private void onChanged(Integer count) {
        AppPreferences.setNotificationCount(count);
        this.activity.updateNotificationBadge(count);

    }

    /**
     * On changed
     * @param holder , value
     */
    private void onChanged(ResponseHolder holder) {
        // Loading is cleared and the progress view hidden for every response type, so a response
        // of any other type still stops the spinner.
        this.activity.isLoading = false;
        this.activity.progressView.setVisibility(View.GONE);
        HttpResponseInterface response = holder.response;
        if (response instanceof StatusDataResponse) {
            // Assumes a StatusDataResponse carries a String; the same text is shown as a message
            // and then passed to handleResponseData.
            String responseData = (String) response.getResponseData();
            CoroutineLauncher.showMessage(this.activity, responseData, true, true);
            this.activity.handleResponseData(responseData);
        }

    }
}

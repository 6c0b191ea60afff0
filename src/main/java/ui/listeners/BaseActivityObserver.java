/*
 * LiveData observer on a BaseActivity that reacts to either a Boolean or a numeric string, as
 * chosen by kind. For strings it parses a status code and resets shared bus channel 0 to "0" for
 * any nonzero code. It then drives the activity's update-dialog helper: showing progress,
 * dismissing it, and logging out.
 */
package ui.listeners;

import android.util.SparseArray;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

import util.AppUtils;

/**
 * Observer for BaseActivity live data.
 */

public final class BaseActivityObserver implements Observer {
    public final BaseActivity activity;
    public final int kind;

    public BaseActivityObserver(BaseActivity activity, int kind) {
        this.kind =kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
            // kind 0 expects Boolean values and every other kind expects String; a value of the
            // other type fails the cast.
            switch (kind){
                case 0:
                    onChanged((Boolean) t);
                    break;
                    default:
                        onChanged((String) t);

            }
    }

    private void onChanged(String flag) {
        // A null or non-numeric value throws NumberFormatException here, before any side effect.
        int status = Integer.parseInt(flag);
        String cachedValue = AppUtils.cachedValue;
        // Status 0 does nothing at all; every nonzero status, 4 included, resets the channel
        // first, so the reset always happens before the dialog is touched.
        if (status != 0) {
            // Post "0" to the shared live data stored under key 0
            SparseArray liveDataMap = com.oblalin.aurora.zeus.utils.LiveDataBus.Registry.channels;
            MutableLiveData liveData = (com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData) liveDataMap.get(0);
            // The channel is created and registered on first use, so later lookups under key 0
            // find the same instance; setValue must be called on the main thread.
            if (liveData == null) {
                liveData = new com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData();
                liveDataMap.put(0, liveData);
            }
            liveData.setValue("0");
        }
        // Logout status: 4 shows the progress dialog while the token is revoked; 1, 2 and 3 close it
        // and log out. Status 1 and 2 differ only in the boolean passed to logout.
        if (status == 4) {
            activity.updateDialogHelper.showProgressDialog(activity);
        } else if (status != 0) {
            activity.updateDialogHelper.dismissProgressDialog();
            if (status == 3) {
                activity.updateDialogHelper.logout(activity, false);
            } else if (status == 1) {
                activity.updateDialogHelper.logout(activity, true);
            } else if (status == 2) {
                activity.updateDialogHelper.logout(activity, false);
            }
        }
    }

    private  void onChanged(Boolean isShowingWeatherAlert) {

    }
}

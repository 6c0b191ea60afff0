/*
 * Observes LiveData for a BaseActivity. Kind 0 accepts a Boolean and does nothing with it. Any
 * other kind takes a numeric tab string. When the tab is non-zero it publishes "0" on entry 0 of
 * the LiveDataBus registry. It then updates the activity's alerts helper according to the tab.
 */
package app.activity;

import app.util.AppUtils;

import android.util.SparseArray;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;

public final class NavigationObserver implements Observer {

    public final int kind;
    public final BaseActivity activity;

    public NavigationObserver(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object argument) {
        switch (kind) {
            case 0:
                Boolean boolena = (Boolean) argument;
                break;
            default:
                // parseInt throws NumberFormatException for a non-numeric or null string, and the
                // cast throws for any value that is not a String. Either way nothing below runs.
                int tab = Integer.parseInt((String) argument);
                boolean isAnimation = AppUtils.isAnimationEnabled;

                if (tab != 0) {
                    // Publish "0" on bus entry 0, creating the entry if it is missing.
                    SparseArray liveDataMap = com.oblalin.aurora.zeus.utils.LiveDataBus.Registry.channels;
                    MutableLiveData liveData = (com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData) liveDataMap.get(0);
                    if (liveData == null) {
                        liveData = new com.oblalin.aurora.zeus.utils.LiveDataBus.BusLiveData();
                        liveDataMap.put(0, liveData);
                    }
                    // Calling setValue here works because LiveData delivers onChanged on the main
                    // thread.
                    liveData.setValue("0");
                }


                BaseActivity baseActivity = activity;

                // Tabs 1, 2 and 3 clear and refresh the alerts helper, tab 4 only shows it and tab
                // 0 leaves it alone. Any other value, such as 7 or -1, only clears it.
                switch (tab) {
                    case 3:
                        baseActivity.alertsHelper.clear();
                        baseActivity.alertsHelper.refresh(baseActivity,false);
                        break;
                    case 1:
                        baseActivity.alertsHelper.clear();
                        baseActivity.alertsHelper.refresh(baseActivity,false);
                        break;
                    case 2:
                        baseActivity.alertsHelper.clear();
                        baseActivity.alertsHelper.refresh(baseActivity,false);
                        break;
                    case 4:
                        baseActivity.alertsHelper.show(baseActivity);
                        break;
                    case 0:
                        break;
                    default:
                        baseActivity.alertsHelper.clear();
                        break;
                }
                break;

        }
    }
}

/*
 * Handles events for a Home_BaseActivity, with each kind expecting its own argument type. A
 * Boolean can refresh the tab, and a FlagSet can clear the banner or restart the home screen. A
 * ValueHolder can reload notifications, and a ChangeFlag posts work to the UI thread. An argument
 * of the wrong type for the kind throws ClassCastException.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import app.core.ads.FlagSet;
import app.core.LocaleHelper;
import app.models.ChangeFlag;
import app.models.ValueHolder;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import io.reactivex.functions.Consumer;

public final class HomeEventConsumer implements Consumer {

    public final int kind;
    public final Home_BaseActivity activity;

    public HomeEventConsumer(Home_BaseActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {


        switch(kind) {
            case 0:
                Boolean value = (Boolean)obj;
                Home_BaseActivity current = Home_BaseActivity.currentInstance;
                Home_BaseActivity base = activity;
                Boolean checkPreviousTab = value;

                // A null or false value does nothing. True clears needsRefresh before the bottom
                // bar is reset and the content refreshed.
                if (checkPreviousTab != null && checkPreviousTab.booleanValue()) {
                    base.needsRefresh = false;

                    base.resetBottomBar(base.bottomBar);
                    base.refreshContent();

                }
                break;

            case 1:
                FlagSet flag = (FlagSet) obj;
                current = Home_BaseActivity.currentInstance;
                base = activity;

                // The two flags are checked independently. With isPressed and isExpanded both set,
                // the banner is cleared and then the activity restarts.
                if(flag.isPressed){
                    base.resetBanner();
                    base.hideBanner();
                    base.surveyAlertView.setVisibility(View.GONE);

                }

                if(flag.isExpanded){
                    // finishAffinity closes this activity and those below it in the task. A new
                    // Home_BaseActivity then starts with comingfrom set to "SplashActivity" and
                    // startDashboard set to true.
                    base.finishAffinity();
                    Intent i = new Intent(base, Home_BaseActivity.class);
                    i.putExtra("comingfrom", "SplashActivity");
                    i.putExtra("startDashboard",true);
                    base.startActivity(i);


                }
                break;

            case 2:
                ValueHolder valueHolder = (ValueHolder) obj;
                current = Home_BaseActivity.currentInstance;
                base = activity;

                String tabKey = valueHolder.value;

                // The key is matched ignoring case, so "UPDATENOTIFCATIONLIST" also triggers the
                // reload; a null value is skipped.
                if(tabKey != null && tabKey.equalsIgnoreCase("updateNotifcationList")){
                    base.notificationViewModel.loadNotifications(base, new LocaleHelper(base, 2).getSavedLocale(), false, true, false, false, true);

                }
                break;

            default:
                ChangeFlag flag1 = (ChangeFlag) obj;
                current = Home_BaseActivity.currentInstance;
                base = activity;

                if(flag1.changed){
                    base.runOnUiThread(new androidx.activity.a_2(base, 25));

                }
                break;
        }


    }



}

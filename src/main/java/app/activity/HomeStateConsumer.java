/*
 * Handles events for a Home_BaseActivity. Kind 0 applies a FlagSet to the banner while
 * selfActivity is set. Kind 1 receives a Throwable and only builds its string. Any other kind
 * hands a CountHolder to onBadegeCount. Unlike FeedStateConsumer, kind 0 changes the banner
 * without checking whether a reply fragment is visible.
 */
package app.activity;

import app.core.ads.FlagSet;
import app.models.CountHolder;
import app.sync2.SyncManager;
import app.util.AppUtils;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class HomeStateConsumer implements Consumer {

    public final int kind;
    public final Home_BaseActivity activity;

    public HomeStateConsumer(Home_BaseActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {

        switch (kind) {
            case 0:

                FlagSet state = (FlagSet) obj;
                Home_BaseActivity self = activity;

                if (self.selfActivity != null) {

                    boolean status = state.isChecked;
                    boolean status1 = state.isEnabled;

                    // The priority is the same as in FeedStateConsumer: isChecked, then isEnabled,
                    // then isSelected.
                    if (status) {
                        self.showBanner();
                        // Only isChecked also requests fresh alert data. isEnabled hides the
                        // banner and isSelected shows it without a fetch.
                        SyncManager.getInstance().fetchAlertData();
                    } else if (status1) {
                        self.hideBanner();
                    } else if (state.isSelected) {
                        self.showBanner();
                    }


                }


                break;

            case 1:

                boolean b = AppUtils.isAnimationEnabled;
                String s = Objects.toString((Throwable) obj);

                break;
            default:

                CountHolder holderList = (CountHolder) obj;

                activity.onBadegeCount(holderList);

                break;
        }

    }

}

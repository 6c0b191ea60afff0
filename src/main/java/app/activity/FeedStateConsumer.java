/*
 * Handles events for a FeedBaseActivity. Kind 0 takes a FlagSet and shows or hides the activity's
 * banner. Any other kind takes a Throwable and only builds its string. Kind 0 acts only while
 * activityInstance is set and the reply fragment is absent or not visible. When isChecked is set,
 * it also asks SyncManager for fresh alert data.
 */
package app.activity;

import app.core.ads.FlagSet;
import app.sync2.SyncManager;
import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class FeedStateConsumer implements Consumer {

    public final int kind;
    public final FeedBaseActivity activity;

    public FeedStateConsumer(FeedBaseActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch(kind) {
            case 0:
                FlagSet state = (FlagSet) obj;
                FeedBaseActivity self = activity;

                if (self.activityInstance != null) {
                    Fragment fragment = self.replyFragment;
                    // A reply fragment that exists but is not visible still lets the banner update
                    // run.
                    if(fragment == null || !fragment.isVisible()) {
                        boolean status = state.isChecked;
                        boolean status1 = state.isEnabled;


                        // The checks run in priority order: isChecked wins over isEnabled, which
                        // wins over isSelected. If none are set, nothing changes.
                        if (status) {
                            self.showBanner();
                            SyncManager.getInstance().fetchAlertData();
                        } else if(status1) {
                            self.hideBanner();
                        }else if (state.isSelected) {
                            self.showBanner();
                        }
                    }


                }
                break;

            default:
                boolean b = AppUtils.isAnimationEnabled;
                // Objects.toString accepts null, but a value that is not a Throwable fails the
                // cast.
                String s = Objects.toString((Throwable) obj);
                break;
        }
    }
}

/*
 * RxJava consumer on the home activity: kind 0 handles a Boolean sign-out event and every other
 * kind handles a FlagSet from app.core.ads. Sign-out resets navigation to the home item and
 * reloads the profile image. The flag set can clear the snackbar and the survey alert, and it can
 * restart the activity stack on a fresh dashboard.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity;

import io.reactivex.functions.Consumer;

import util.AppUtils;
import app.net.AppPreferences;
import app.core.ads.FlagSet;

/** Consumer function that consumes event, Consumer function to call event action*/
public final class HomeEventConsumer implements Consumer {
    public final Home_BaseActivity activity;
    public final int kind;

    public HomeEventConsumer(Home_BaseActivity activity, int kind) {
        this.kind=kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                this.accept((Boolean) t);
                break;
            default:
                this.accept((FlagSet) t);
        }
    }

    private void accept(Boolean signOutEvent) {
        Home_BaseActivity instance = Home_BaseActivity.instance;
        // A null or false value is ignored.
        if (signOutEvent !=null && signOutEvent) {
            Home_BaseActivity homeActivity = this.activity;
            homeActivity.navigationPending = false;
            homeActivity.highlightItem(homeActivity.homeItem);
            // The stored small photo URL is used only when profileTarget is set and
            // AppUtils.isValidString accepts the URL; both other cases load the same fixed default
            // address.
            if (this.activity.profileTarget != null) {
                if (AppUtils.isValidString(AppPreferences.getSmallPhotoUrl())) {
                    AppUtils.loadProfileImage(AppPreferences.getSmallPhotoUrl(), this.activity, this.activity.profileImageView, this.activity.profileTarget);
                } else {
                    AppUtils.loadProfileImage("https://company.example", this.activity, this.activity.profileImageView, this.activity.profileTarget);
                }
            } else {
                AppUtils.loadProfileImage("https://company.example", this.activity, this.activity.profileImageView, this.activity.profileTarget);
            }
        }

    }

    private void accept(FlagSet cacheChanged) {
        Home_BaseActivity instance = Home_BaseActivity.instance;
        // isPressed and isExpanded are tested separately, so both actions run when both are true;
        // a null FlagSet fails at this read.
        if (cacheChanged.isPressed) {
            this.activity.resetSnackbar();
            this.activity.hideSnackbar();
            this.activity.surveyAlertView.setVisibility(View.GONE);
        }
        if (cacheChanged.isExpanded) {
            // finishAffinity closes this task's activities first; then a new Home_BaseActivity
            // starts with extras marking it as coming from SplashActivity and asking for the
            // dashboard.
            this.activity.finishAffinity();
            Intent intent = new Intent(this.activity, Home_BaseActivity.class);
            intent.putExtra("comingfrom", "SplashActivity");
            intent.putExtra("startDashboard", true);
            this.activity.startActivity(intent);
        }

    }
}

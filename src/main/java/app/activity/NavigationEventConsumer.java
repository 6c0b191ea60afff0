/*
 * Handles events for a NavigationDrawerActivity. Kind 0 takes a StateHolder and posts a
 * UiTaskRunnable holding it and this consumer through runOnUiThread. Any other kind passes a
 * CountHolder straight to onBadegeCount on the calling thread.
 */
package app.activity;

import app.core.ads.StateHolder;
import app.models.CountHolder;

import com.oblalin.aurora.sfcore.UiTaskRunnable;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;

import io.reactivex.functions.Consumer;

public final class NavigationEventConsumer implements Consumer {

    public final int kind;
    public final NavigationDrawerActivity activity;

    public NavigationEventConsumer(NavigationDrawerActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                StateHolder holder = (StateHolder) obj;
                // runOnUiThread runs the task at once when already on the main thread, and
                // otherwise queues it.
                activity.runOnUiThread(new UiTaskRunnable(2,this,holder));
                break;
            default:

                CountHolder holderList = (CountHolder) obj;
                NavigationDrawerActivity baseActivity = activity;

                baseActivity.onBadegeCount(holderList);

                break;
        }


    }
}

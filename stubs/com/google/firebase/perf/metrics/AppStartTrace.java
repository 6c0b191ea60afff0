// Stand-in for Firebase Performance's app start trace: measures, locally, the time from creation to the first activity.
package com.google.firebase.perf.metrics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

public class AppStartTrace implements Application.ActivityLifecycleCallbacks {

    public final long startMillis = SystemClock.elapsedRealtime();
    public Activity firstActivity;
    public long firstActivityMillis;
    public boolean appStartCancelled;

    public void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Time from this trace's creation to the first activity, or -1 when cancelled or not yet reached. */
    public long getStartDurationMillis() {
        return appStartCancelled || firstActivity == null ? -1 : firstActivityMillis - startMillis;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (firstActivity == null && !appStartCancelled) {
            firstActivity = activity;
            firstActivityMillis = SystemClock.elapsedRealtime();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

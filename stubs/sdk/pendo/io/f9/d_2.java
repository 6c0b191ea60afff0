// Stand-in for a Pendo SDK helper that runs work for an activity on its UI thread.
package sdk.pendo.io.f9;

import android.app.Activity;

public final class d_2 {

    private d_2() {
    }

    /** Runs the task on the activity's UI thread while the activity is alive. */
    public static void I(Activity activity, Object task) {
        if (activity != null && !activity.isFinishing() && task instanceof Runnable) {
            activity.runOnUiThread((Runnable) task);
        }
    }
}

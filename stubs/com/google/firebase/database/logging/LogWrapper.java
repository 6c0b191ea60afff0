// Stand-in for the Realtime Database's component logger: writes to android.util.Log under the component's name.
package com.google.firebase.database.logging;

import android.util.Log;

public class LogWrapper {

    private final String component;

    public LogWrapper(String component) {
        this.component = component;
    }

    public void debug(String message) {
        Log.d("RepoOperation", component + ": " + message);
    }

    public void warn(String message) {
        Log.w("RepoOperation", component + ": " + message);
    }
}

package app.factory;

import app.base.ApiTask;

public final class ViewState extends ApiTask {

    /**
     * Two static slots that start null and are shared app-wide. Assigning one replaces the
     * previous object for every caller.
     */
    public static ViewState leftInstance;
    public static ViewState rightInstance;

    /** The app-wide repository of the launchpad apps, kept in leftInstance once made. */
    public static ViewState getAppsRepository() {
        if (leftInstance == null) {
            synchronized (ViewState.class) {
                if (leftInstance == null) {
                    leftInstance = new ViewState();
                }
            }
        }
        return leftInstance;
    }
}

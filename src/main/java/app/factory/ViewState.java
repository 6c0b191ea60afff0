package app.factory;

import app.base.ApiTask;

public final class ViewState extends ApiTask {

    /**
     * Two static slots that start null and are shared app-wide. Assigning one replaces the
     * previous object for every caller.
     */
    public static ViewState leftInstance;
    public static ViewState rightInstance;

}

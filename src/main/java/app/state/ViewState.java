package app.state;

import app.base.ApiTask;

public final class ViewState extends ApiTask {

    /**
     * Static slot with no initializer, so it holds null until assigned elsewhere.
     */
    public static ViewState primary;

    public static ViewState secondary;
}

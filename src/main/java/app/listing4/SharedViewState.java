package app.listing4;

import app.base.ApiTask;

/**
 * Holds two static slots of the same type, both null until assigned elsewhere.
 */
public final class SharedViewState extends ApiTask {

    public static SharedViewState primary;
    public static SharedViewState secondary;
}

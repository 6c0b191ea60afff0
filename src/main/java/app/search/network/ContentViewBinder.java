package app.search.network;

import app.base.ApiTask;

/**
 * Shared slot, null until assigned elsewhere.
 */
public final class ContentViewBinder extends ApiTask {

    public static ContentViewBinder instance = null;
}

/*
 * Callback pair for an image load: success with no data, or error carrying the exception.
 */
package com.oblalin.aurora.sfcore.network;

public interface PicassoUtility$PicassoLoadingCallBacks {
    public void success();
    public void error(Exception e);
}

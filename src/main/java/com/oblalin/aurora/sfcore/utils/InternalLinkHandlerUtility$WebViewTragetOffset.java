/*
 * Callback delivering a single integer offset value.
 */
package com.oblalin.aurora.sfcore.utils;

public interface InternalLinkHandlerUtility$WebViewTragetOffset {
    void offsetValue(int value);
}

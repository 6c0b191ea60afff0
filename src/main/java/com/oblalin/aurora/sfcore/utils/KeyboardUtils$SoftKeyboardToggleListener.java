/*
 * Listener told whether the soft keyboard is now visible or hidden.
 */
package com.oblalin.aurora.sfcore.utils;

public interface KeyboardUtils$SoftKeyboardToggleListener {

    void onToggleSoftKeyboard(boolean isVisible);
}

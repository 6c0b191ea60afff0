/*
 * Single callback reporting that a mention limit was reached, with an integer code.
 */
package com.oblalin.aurora.sfcore.utils;

public interface DialogUtil$MentionLimitCallback {
    void mentionLimitReached(int code);
}

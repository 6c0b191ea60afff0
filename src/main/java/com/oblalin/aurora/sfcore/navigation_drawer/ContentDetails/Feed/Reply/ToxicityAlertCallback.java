/*
 * Acts on the user's answer to a toxicity alert by submitting the pending text with the stored
 * ToxicityResult. For type 0 the text is sent as a reply from ReplyFragment; for other types it is
 * sent as a post from WritePostActivity.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import com.oblalin.aurora.commons.model.report.ToxicityResult;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import com.oblalin.aurora.sfcore.utils.AlertHelper;

public final class ToxicityAlertCallback implements AlertHelper.AlertCallback {
    public final int type;
    public final Object target;
    public final ToxicityResult toxicityResult;

    public ToxicityAlertCallback(Object obj, ToxicityResult toxicityResult, int type) {
        this.type = type;
        this.target = obj;
        this.toxicityResult = toxicityResult;
    }

    @Override
    public final void action(boolean confirmPost, Object obj) {
        int type = this.type;
        // target must match type, since it is cast to ReplyFragment for 0 and to WritePostActivity
        // otherwise; a mismatch throws ClassCastException. When confirmPost is false nothing is
        // sent, and the obj argument is never read.
        if (type == 0) {
            ReplyFragment replyFragment = (ReplyFragment) this.target;
            ToxicityResult replyResult = this.toxicityResult;
            int defaultZero = ReplyFragment.DEFAULT_ZERO;
            if (confirmPost) {
                replyFragment.submitReply(replyFragment.replyEditText.getText().toString(), replyResult);
            }
        } else {
            WritePostActivity writePostActivity = (WritePostActivity) this.target;
            ToxicityResult postResult = this.toxicityResult;
            int defaultCode = WritePostActivity.defaultCode;
            if (confirmPost) {
                writePostActivity.submitPost(writePostActivity.inputText.getText().toString(), postResult);
            }
        }
    }
}

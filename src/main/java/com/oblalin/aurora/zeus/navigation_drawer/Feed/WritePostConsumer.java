/*
 * Handles RxJava events for WritePostActivity: network-state changes are forwarded to the UI
 * thread, and a disabled feed toggle shows a one-time dialog. caseIndex picks the branch, and
 * indexes other than 0 and 1 ignore their input.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import app.feed.model2.ToggleState;
import app.core.ads.StateHolder;

import io.reactivex.functions.Consumer;

public final class WritePostConsumer implements Consumer {
    public final int caseIndex;
    public final WritePostActivity activity;

    public WritePostConsumer(WritePostActivity writePostActivity, int i) {
        this.caseIndex = i;
        this.activity = writePostActivity;
    }

    @Override
    public final void accept(Object obj) {
        WritePostActivity writePostActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                StateHolder stateHolder = (StateHolder) obj;
                // Network-state work is posted to the UI thread through FeedDispatchRunnable
                // branch 0, which reads the activity back through this consumer.
                writePostActivity.runOnUiThread(new FeedDispatchRunnable(0, this, stateHolder));
                return;
            case 1:
                // An alert is shown only once while alertsFlag stays true; the flag is set
                // before the dialog opens.
                if (!((ToggleState) obj).toggleEnabled && !writePostActivity.alertsFlag) {
                    writePostActivity.alertsFlag = true;
                    // The dialog is anchored to inputText and gets a null third argument.
                    writePostActivity.errorReporter.showFeedDisabledDialog(writePostActivity, writePostActivity.inputText, null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

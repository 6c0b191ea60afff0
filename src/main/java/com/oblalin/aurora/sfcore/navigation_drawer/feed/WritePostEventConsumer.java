/*
 * Handles Rx events for the write-post screen in one accept switch, with the branch chosen by a
 * selector fixed at construction. Selector 1 passes a StateHolder to a SwitchedRunnable that runs
 * on the UI thread. Any other non-zero selector takes a BooleanPair and may raise the
 * feed-disabled dialog on the activity's input field.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import checks.TypeChecks;
import app.models.BooleanPair;
import app.core.ads.StateHolder;

import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

import io.reactivex.functions.Consumer;

public final class WritePostEventConsumer implements Consumer {
    public final int selector;
    public final WritePostActivity activity;

    @Override
    public final void accept(Object o) {
        switch (selector) {
            case 0:
                {
                    TypeChecks.verify(o);
                    throw null;
                }
            case 1:
                {
                    StateHolder stateHolder = (StateHolder) o;
                    // runOnUiThread runs the task at once when already on the UI thread and posts
                    // it otherwise, so the state may arrive on any thread.
                    activity.runOnUiThread(new SwitchedRunnable(2, activity, stateHolder));
                    return;
                }
            default:
                {
                    BooleanPair pair = (BooleanPair) o;
                    // alertsFlag makes sure the feed-disabled dialog is shown only once, the first
                    // time pair.secondary is false (as FeedEventHandler and ReplyEventConsumer do).
                    if (!pair.secondary && !activity.alertsFlag) {
                        activity.alertsFlag = true;
                        PostMentionTopicEditText inputText = activity.inputText;
                        activity.errorReporter.showFeedDisabledDialog(activity, inputText, null);
                    }
                    return;
                }
        }
    }

    /**
     * The selector is kept for the life of the consumer: 1 selects state handling, and any value
     * other than 0 or 1 selects the flag check.
     */
    public WritePostEventConsumer(WritePostActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}

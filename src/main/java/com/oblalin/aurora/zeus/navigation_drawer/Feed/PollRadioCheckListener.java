/*
 * When a poll answer radio button is checked, the answer text is highlighted in the brand color
 * with the adapter's selected background, and the choice is recorded on the FeedPoll.
 * FeedItemClickListener later reads that choice when the vote is cast.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalin.aurora.zeus.model.feed.FeedPoll;

import app.net.AppPreferences;

public final class PollRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedAdapter adapter;
    public final TextView answerView;
    public final FeedPoll poll;

    public PollRadioCheckListener(final FeedAdapter adapter, final TextView textView, final FeedPoll feedPoll) {
        this.adapter = adapter;
        this.answerView = textView;
        this.poll = feedPoll;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
        answerView.setTextColor(AppPreferences.getBrandColor());
        answerView.setBackground(adapter.createPollBackground(true));
        // The checked button's view id is stored as the position, and later used as an index into
        // the answer list. Button ids must therefore equal answer indices; a -1 from a cleared
        // group counts as no selection.
        poll.setSelectedPollPosition(radioButtonId);
    }
}

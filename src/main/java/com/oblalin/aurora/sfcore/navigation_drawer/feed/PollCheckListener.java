package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalin.aurora.sfcore.model.feed.FeedPoll;

import app.core.state.AppPreferences;

/**
 * Marks a poll answer as chosen: the vote button takes the full brand colour and its stroked
 * background, and the checked radio id is kept as the poll's selected position.
 */
public final class PollCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedAdapter adapter;
    public final TextView voteButton;
    public final FeedPoll poll;

    public PollCheckListener(FeedAdapter adapter, TextView voteButton, FeedPoll poll) {
        this.adapter = adapter;
        this.voteButton = voteButton;
        this.poll = poll;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        voteButton.setTextColor(AppPreferences.getBrandColorInt());
        voteButton.setBackground(adapter.createPollButtonBackground(true));
        // The radio ids are the answer indexes, which the vote click reads back.
        poll.setSelectedPollPosition(checkedId);
    }
}

/*
 * Reacts to a poll option being checked. It restyles the given text view with the brand color and
 * the fragment's selected background, then records the checked id on both the poll and the
 * fragment.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalin.aurora.zeus.model.feed.FeedPoll;

import app.net.AppPreferences;

public final class PollOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ReplyFragment fragment;
    public final TextView textView;
    public final FeedPoll poll;

    public PollOptionCheckListener(ReplyFragment fragment, TextView textView, FeedPoll feedPoll) {
        this.fragment = fragment;
        this.textView = textView;
        this.poll = feedPoll;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.textView.setTextColor(AppPreferences.getBrandColor());
        int requestCode = ReplyFragment.DEFAULT_ZERO;
        this.textView.setBackground(this.fragment.pollButtonBackground(true));
        // The raw checked view id is stored as the selected position, with no mapping from view id
        // to option index here.
        this.poll.setSelectedPollPosition(checkedId);
        this.fragment.setPolledPosition(checkedId);
    }
}

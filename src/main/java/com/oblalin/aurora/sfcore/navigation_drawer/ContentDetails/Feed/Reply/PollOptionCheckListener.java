/*
 * Poll radio-group listener that, on any change, paints the label in the brand colour with a
 * highlighted rounded border and records the new choice in both the poll and the fragment.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.widget.RadioGroup;
import android.widget.TextView;

import app.core.state.AppPreferences;

import com.oblalin.aurora.sfcore.model.feed.FeedPoll;

public final class PollOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ReplyFragment fragment;
    public final TextView label;
    public final FeedPoll poll;

    public PollOptionCheckListener(ReplyFragment fragment, TextView textView, FeedPoll feedPoll) {
        this.fragment = fragment;
        this.label = textView;
        this.poll = feedPoll;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int defaultZero = ReplyFragment.DEFAULT_ZERO;
        ReplyFragment fragment = this.fragment;
        fragment.getClass();
        int brandColorInt = AppPreferences.getBrandColorInt();
        TextView textView = this.label;
        textView.setTextColor(brandColorInt);
        textView.setBackground(fragment.createRoundedBorder(true));
        // i is the checked button's id as RadioGroup reports it, or -1 when the selection is
        // cleared; the same value goes to the poll and to defaultPollPosition.
        this.poll.setSelectedPollPosition(i);
        fragment.defaultPollPosition = i;
    }
}

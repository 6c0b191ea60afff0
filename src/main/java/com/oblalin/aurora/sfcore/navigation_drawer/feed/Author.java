/*
 * Listener for a poll's radio group: on each check change it colors the given text view with the
 * brand color, gives it the selected poll button background built by the adapter, and stores
 * checkedId on the poll.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.widget.RadioGroup;
import android.widget.TextView;

import app.core.state.AppPreferences;
import com.oblalin.aurora.sfcore.model.feed.FeedPoll;

public final class Author implements RadioGroup.OnCheckedChangeListener {
    public final FeedAdapter adapter;
    public final TextView textView;
    public final FeedPoll poll;


    public Author(FeedAdapter adapter, TextView textView, FeedPoll poll) {
        this.adapter = adapter;
        this.textView = textView;
        this.poll = poll;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        textView.setTextColor(AppPreferences.getBrandColorInt());
        textView.setBackground(adapter.createPollButtonBackground(true));
        // checkedId is the checked button's view id, not its index, and is -1 when the group is
        // cleared.
        poll.setSelectedPollPosition(checkedId);

    }
}

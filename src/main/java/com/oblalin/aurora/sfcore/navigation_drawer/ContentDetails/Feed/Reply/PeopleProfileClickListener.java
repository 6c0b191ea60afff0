/*
 * Opens a person's profile when the attached view is tapped, passing the host fragment's activity
 * and the item's people id to CrashReporter.openProfile.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;

import com.oblalin.aurora.commons.model.people.PeopleItem;

import reporting.CrashReporter;

public final class PeopleProfileClickListener implements View.OnClickListener {
    public final int type;
    public final ReplyFragment fragment;
    public final PeopleItem item;

    public PeopleProfileClickListener(ReplyFragment fragment, PeopleItem peopleItem, int type) {
        this.type = type;
        this.fragment = fragment;
        this.item = peopleItem;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 and any other type reach the same openProfile call. getActivity() is read at
        // click time, so the fragment's current activity is the one passed.
        int type = this.type;
        if (type == 0) {
            PeopleItem item = this.item;
            ReplyFragment replyFragment = this.fragment;
            int defaultZero = ReplyFragment.DEFAULT_ZERO;
            String peopleId = item.getPeopleId();
            CrashReporter.openProfile(replyFragment.getActivity(), peopleId);
            return;
        }
        PeopleItem item2 = this.item;
        ReplyFragment replyFragment2 = this.fragment;
        int defaultZero2 = ReplyFragment.DEFAULT_ZERO;
        String peopleId2 = item2.getPeopleId();
        CrashReporter.openProfile(replyFragment2.getActivity(), peopleId2);
    }
}

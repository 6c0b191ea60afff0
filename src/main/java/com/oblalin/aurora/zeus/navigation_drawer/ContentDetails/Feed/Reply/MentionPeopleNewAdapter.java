package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;

/**
 * Mention suggestion list contract: the screen composing a reply receives the person picked.
 */
public final class MentionPeopleNewAdapter {

    private MentionPeopleNewAdapter() {
    }

    /**
     * Callback receiving the mention the user picked.
     */
    public interface MentionSelection {
        void setSelectedMention(AuthoredBy authoredBy);
    }
}

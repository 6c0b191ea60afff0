package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;

/**
 * Callback receiving the mention the user picked.
 */
public interface MentionPeopleNewAdapter$MentionSelection {
    void setSelectedMention(AuthoredBy authoredBy);
}

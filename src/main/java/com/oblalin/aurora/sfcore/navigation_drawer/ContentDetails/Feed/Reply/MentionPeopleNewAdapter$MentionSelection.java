/*
 * Receives the AuthoredBy entry picked from a mention list, through setSelectedMention.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;

public interface MentionPeopleNewAdapter$MentionSelection {
    void setSelectedMention(AuthoredBy listviewModel);
}

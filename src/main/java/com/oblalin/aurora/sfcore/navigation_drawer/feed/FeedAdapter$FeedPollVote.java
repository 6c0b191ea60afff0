/*
 * Single callback passing a uuid and the chosen optionId to record a vote.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

interface FeedAdapter$FeedPollVote {
    void updateVote(String uuid, String optionId);
}

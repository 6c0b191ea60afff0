/*
 * Receives a clicked link's URL together with the list position that holds it.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

public interface ReplyAdapter$LinkClicked {
    void handleLinkClick(String url, int position);
}

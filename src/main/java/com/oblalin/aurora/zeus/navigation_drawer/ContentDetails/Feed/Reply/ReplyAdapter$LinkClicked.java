package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

/**
 * Callback for a link tapped in reply text at an adapter position.
 */
interface ReplyAdapter$LinkClicked {

    void handleLinkClick(String destinationLink, int pos);
}

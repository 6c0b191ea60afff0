package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

/**
 * Reply list contract: the screen showing replies handles links tapped in a reply's text.
 */
public final class ReplyAdapter {

    private ReplyAdapter() {
    }

    /**
     * Callback for a link tapped in reply text at an adapter position.
     */
    public interface LinkClicked {

        void handleLinkClick(String destinationLink, int pos);
    }
}

/*
 * Forwards clicks to ReplyFragment.showRecognizedPeople; each mode value, 0 or any other, does the
 * same thing.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;

public final class ReplyClickListener implements View.OnClickListener {

    public final int mode;
    public final ReplyFragment fragment;

    public ReplyClickListener(ReplyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick( View v ) {
        switch(mode) {
            case 0:
                fragment.showRecognizedPeople();
                break;
            default:
                fragment.showRecognizedPeople();
                break;
        }
    }
}

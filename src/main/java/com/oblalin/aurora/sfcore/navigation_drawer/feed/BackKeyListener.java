/*
 * Key listener for the video web view of LinkVideosViewActivity. The back key first leaves a
 * fullscreen custom view through the activity's chrome client; otherwise it runs the activity's
 * back handling, which finishes it. The returned flag consumes back events and lets every other
 * key through.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.KeyEvent;
import android.view.View;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;

public final class BackKeyListener implements View.OnKeyListener {
    /**
     * kind 0 handles each press once, on key up; any other value acts on both the down and the up
     * event of the same press.
     */
    public final int kind;
    /**
     * Cast to LinkVideosViewActivity on each back event, so another activity type throws
     * ClassCastException.
     */
    public final BasePermissionActivity activity;
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        final boolean result;
        switch (kind){
            case 0:
                // Only the back key is consumed, on every event, both down and up; the handling
                // runs once per press, on key up.
                result = keyCode == KeyEvent.KEYCODE_BACK;
                if (result && event.getAction() == KeyEvent.ACTION_UP) {
                    if (((LinkVideosViewActivity)activity).customView != null) {
                        ((LinkVideosViewActivity)activity).chromeClient.onHideCustomView();
                    } else {
                        ((LinkVideosViewActivity)activity).onBackPressed();
                    }
                }
                break;

            default:
                result = keyCode == KeyEvent.KEYCODE_BACK;
                if (result) {
                    if (((LinkVideosViewActivity)activity).customView != null) {
                        ((LinkVideosViewActivity)activity).chromeClient.onHideCustomView();
                    } else {
                        ((LinkVideosViewActivity)activity).onBackPressed();
                    }
                }


        }

        return result;
    }

    public BackKeyListener(BasePermissionActivity activity, int kind) {

        this.kind=kind;
        this.activity = activity;
    }
}

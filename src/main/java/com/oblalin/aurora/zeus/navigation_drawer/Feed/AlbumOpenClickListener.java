/*
 * Opens the album viewer LanleTecActivity when a feed item is clicked. It passes the whole item
 * list serialized to JSON and the tapped position, so the viewer can start at that item. The
 * adapter supplies both the launching Context and the feed type, which becomes the "comingFrom"
 * extra. Every mode value takes the same path and sends the same four extras.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.zeus.album.view.LanleTecActivity;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;
import util.AppUtils;

public final class AlbumOpenClickListener implements View.OnClickListener {

    /**
     * The list is serialized at click time, not at construction, so the JSON reflects the list as
     * it is when the user taps.
     */
    public final List items;
    public final FeedAdapter adapter;
    /**
     * Index of the tapped item within items, sent unchanged as the "position" extra.
     */
    public final int position;
    public final int mode;

    public AlbumOpenClickListener(final FeedAdapter adapter, final ArrayList items, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The "IS_SCREEN_FEED_REPLY", "myjsons", "comingFrom" and "position" keys must
                // match the ones LanleTecActivity reads.
                adapter.context.startActivity(new Intent(adapter.context, LanleTecActivity.class)
                        .putExtra("IS_SCREEN_FEED_REPLY", true)
                        .putExtra("myjsons", new JsonParser().toJson(items))
                        .putExtra("comingFrom", AppUtils.feedTypeName(adapter.feedType))
                        .putExtra("position", position)
                );
                break;
            }
            // Any mode other than 0 builds an intent identical to the one for mode 0.
            default: {
                adapter.context.startActivity(new Intent(adapter.context, LanleTecActivity.class)
                        .putExtra("IS_SCREEN_FEED_REPLY", true)
                        .putExtra("myjsons", new JsonParser().toJson(items))
                        .putExtra("comingFrom", AppUtils.feedTypeName(adapter.feedType))
                        .putExtra("position", position)
                );
                break;
            }
        }
    }
}

/*
 * Picasso callback for a shared-post image: a failed load hides the image view and shows its
 * placeholder view with resourceId as background, while success changes nothing. kind decides
 * which of two view holder types the holder is cast to. A static helper also collects the hosts of
 * the two server URLs kept in AppPreferences.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

import app.core.state.AppPreferences;

public final class ApiResponseHandler implements Callback {
    /**
     * kind 0 means the holder is this package's FeedViewHolder, reached through getters; any other
     * value means the zeus FeedViewHolder, reached through fields. A mismatched holder throws
     * ClassCastException in onError.
     */
    public final int kind,resourceId;
    public final RecyclerView.ViewHolder holder;

    public ApiResponseHandler(RecyclerView.ViewHolder holder, int resourceId, int k) {
        this.kind=k;
        this.holder = holder;
        this.resourceId = resourceId;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {
        switch(kind){
            case 0:{
                ((FeedViewHolder)holder).getSharedPostView().setVisibility(View.GONE);
                ((FeedViewHolder)holder).getSharedPostViewPlaceholder().setVisibility(View.VISIBLE);
                ((FeedViewHolder)holder).getSharedPostViewPlaceholder().setBackgroundResource(resourceId);
                break;
            }
            default:{
                ((com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder)holder).sharedPostView.setVisibility(View.GONE);
                ((com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder)holder).sharedPostViewPlaceholder.setVisibility(View.VISIBLE);
                ((com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder)holder).sharedPostViewPlaceholder.setBackgroundResource(resourceId);
                break;
            }
        }

    }

    /**
     * The hosts whose links the home screen resolves as deep links: those of the app's configured
     * server (base URL) and of its instance URL; empty or unparsable addresses are left out.
     */
    public static List<String> getDeepLinkHosts() {
        List<String> hosts = new ArrayList<>();
        for (String url : new String[]{AppPreferences.getBaseUrl(), AppPreferences.getInstanceUrl()}) {
            // A null URL is skipped before parsing. Uri.getHost gives null for a string without an
            // authority, such as a bare path, so such a URL is dropped as well. When both URLs
            // share a host, that host is listed twice.
            String host = url == null ? null : android.net.Uri.parse(url).getHost();
            if (host != null && !host.isEmpty()) {
                hosts.add(host);
            }
        }
        return hosts;
    }
}

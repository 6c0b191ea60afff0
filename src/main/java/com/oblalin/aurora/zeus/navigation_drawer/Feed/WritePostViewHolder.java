/*
 * Holds the write-post row. The constructor stores the user image, the write-post layout, its text
 * and the bottom lines layout in public fields, and records the row's view context as the
 * adapter's shared context.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class WritePostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView userImage;
    public final RelativeLayout writePostLayout;
    public final LinearLayout bottomLinesLayout;
    public final TextView writePostText;

    public WritePostViewHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        // Each holder constructor overwrites this shared adapter field with its own view's
        // context.
        feedAdapter.context = view.getContext();

        bottomLinesLayout = view.findViewById(R.id.bottomlines);
        userImage = view.findViewById(R.id.iv_user_image);
        writePostLayout = view.findViewById(R.id.rl_write_post);
        writePostText = view.findViewById(R.id.tv_write_post);

    }

    @Override
    public void onClick(final View view) {
        getAdapterPosition();
    }
}

/*
 * Caches the views of the feed's write-post row, found by id once when the holder is built. The
 * constructor also points the shared adapter's context at this row's context.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class WritePostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final LinearLayout bottomLinesLayout;
    public final ImageView userImage;
    public final RelativeLayout writePostLayout;
    public final TextView writePostText;

    public WritePostViewHolder(FeedAdapter adapter, View view) {
        super(view);

        // The adapter's context is shared by every holder, so whichever holder was built most
        // recently, of this type or FeedPostViewHolder, decides the context the adapter uses.
        adapter.context = view.getContext();

        bottomLinesLayout = (LinearLayout) view.findViewById(R.id.bottomlines);
        userImage = (ImageView) view.findViewById(R.id.iv_user_image);
        writePostLayout = (RelativeLayout) view.findViewById(R.id.rl_write_post);
        writePostText = (TextView) view.findViewById(R.id.tv_write_post);

    }

    @Override
    public void onClick(View v) {
        getAdapterPosition();

    }

}

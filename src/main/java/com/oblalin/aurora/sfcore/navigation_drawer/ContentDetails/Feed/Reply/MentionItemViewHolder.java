/*
 * Row holder for a mention picker list that caches the row's views and turns a tap into an
 * AuthoredBy mention. The mention is built from the tapped ContentListItem in the
 * PeopleTabAdapter's items. It is then handed to the adapter's source, which must implement one of
 * two MentionSelection types. Building a holder also stores the row's Context on the adapter as
 * its callback, so the adapter keeps the context of the most recently created holder.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attending.PeopleTabAdapter;
import model.response.ContentListItem;
import util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

public final class MentionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PeopleTabAdapter adapter;
    public final TextView contentTitle;
    public final TextView designation;
    public final LinearLayout eventLayout;
    public final ImageView ello;
    public final ImageView imageTitle;
    public final ImageView circularImageTitle;
    public final RelativeLayout imageTitleLayout;
    public final RelativeLayout profilePicLayout;
    public final RelativeLayout imageContainer;

    public MentionItemViewHolder(PeopleTabAdapter peopleTabAdapter, View v) {
        super(v);
        adapter = peopleTabAdapter;
        Context context = v.getContext();
        // Every new holder overwrites adapter.callback with its own view's context.
        adapter.callback = context;
        v.setOnClickListener(this);
        imageTitle = v.findViewById(R.id.imageTitleMain);
        imageTitleLayout = v.findViewById(R.id.imageTitleMainLayout);
        circularImageTitle = v.findViewById(R.id.imageTitleMain_circular);
        contentTitle = v.findViewById(R.id.textViewContentTitle);
        ello = v.findViewById(R.id.iv_lock);
        designation = v.findViewById(R.id.textViewDesignation);
        TextView monthDate = v.findViewById(R.id.monthDate);
        TextView monthMonth = v.findViewById(R.id.monthMonth);
        eventLayout = v.findViewById(R.id.eventlayout);
        LinearLayout recentSearchLayout = v.findViewById(R.id.recentsearchlayout);
        LinearLayout otherContentLayout = v.findViewById(R.id.othercontentlayout);
        profilePicLayout = v.findViewById(R.id.profilePicImageLayout);
        // imageContainer is looked up with an id from the sdk.pendo.io R class, not the app's own
        // R.
        imageContainer = v.findViewById(sdk.pendo.io.R.id.image);

        AppUtils.tintGray2Icon(R.drawable.sites, context);

    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the holder is no longer bound to an adapter position, for example
        // after removal while a layout is pending. In that case the tap is ignored rather than
        // indexing items with -1.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // A listType of "topics" in any letter case, such as "Topics", yields a topic mention.
            // A null or empty listType falls through to the else branch.
            if (((ContentListItem) adapter.items.get(getAdapterPosition())).getListType() != null
                    && !((ContentListItem) adapter.items.get(getAdapterPosition())).getListType().isEmpty()
                    && ((ContentListItem) adapter.items.get(getAdapterPosition())).getListType().equalsIgnoreCase("topics")) {
                // Topic mentions carry only name, url, img and id, with the type fixed to
                // "topics". No user id or private-site flag is set.
                AuthoredBy mention = new AuthoredBy();
                mention.setName(((ContentListItem) adapter.items.get(getAdapterPosition())).getName());
                mention.setUrl(((ContentListItem) adapter.items.get(getAdapterPosition())).getUrl());
                mention.setImg(((ContentListItem) adapter.items.get(getAdapterPosition())).getImg());
                mention.setId(((ContentListItem) adapter.items.get(getAdapterPosition())).getId());
                mention.setType("topics");
                deliverMention(mention);
            } else {
                AuthoredBy mention = new AuthoredBy();
                mention.setName(((ContentListItem) adapter.items.get(getAdapterPosition())).getName());
                mention.setUrl(((ContentListItem) adapter.items.get(getAdapterPosition())).getUrl());
                // Non-topic mentions also carry the sfUserId and keep the item's own listType as
                // their type.
                mention.setUserId(((ContentListItem) adapter.items.get(getAdapterPosition())).getSfUserId());
                mention.setImg(((ContentListItem) adapter.items.get(getAdapterPosition())).getImg());
                mention.setType(((ContentListItem) adapter.items.get(getAdapterPosition())).getListType());
                // The private flag is stored as 1 for private and -1 for not private, never 0.
                if (((ContentListItem) adapter.items.get(getAdapterPosition())).getIsPrivate()) {
                    mention.setIsPrivateSite(1);
                } else {
                    mention.setIsPrivateSite(-1);
                }
                mention.setId(((ContentListItem) adapter.items.get(getAdapterPosition())).getId());
                deliverMention(mention);
            }
        }
    }

    /** Hands the picked mention to the screen the list serves (core or zeus reply screen). */
    private void deliverMention(AuthoredBy mention) {
        // A source that is not the zeus MentionSelection is cast to the sfcore one, and a source
        // of neither type throws ClassCastException.
        if (adapter.source instanceof com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.MentionPeopleNewAdapter.MentionSelection) {
            ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.MentionPeopleNewAdapter.MentionSelection) adapter.source).setSelectedMention(mention);
        } else {
            ((MentionPeopleNewAdapter$MentionSelection) adapter.source).setSelectedMention(mention);
        }
    }
}

/*
 * Holds the views of one person or topic row in a mention picker and turns a tap into an
 * AuthoredBy passed to the adapter's source. The source is cast to
 * MentionPeopleNewAdapter.MentionSelection, so it must implement that type. The constructor stores
 * the row Context in adapter.callback and tints an icon with it.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attending.PeopleTabAdapter;
import api.model2.Person;
import util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;

public final class MentionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView titleImage;
    public final RelativeLayout titleImageLayout;
    public final ImageView circularImage;
    public final TextView contentTitle;
    public final TextView designationText;
    public final RelativeLayout profilePicLayout;
    public final RelativeLayout imageLayout;
    public final ImageView lockIcon;
    public final LinearLayout eventLayout;
    public final PeopleTabAdapter adapter;

    public MentionViewHolder(PeopleTabAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Must come before the tint call at the end, which casts adapter.callback back to a
        // Context.
        adapter.callback = itemView.getContext();
        itemView.setOnClickListener(this);
        titleImage = itemView.findViewById(R.id.imageTitleMain);
        titleImageLayout = itemView.findViewById(R.id.imageTitleMainLayout);
        circularImage = itemView.findViewById(R.id.imageTitleMain_circular);
        contentTitle = itemView.findViewById(R.id.textViewContentTitle);
        lockIcon = itemView.findViewById(R.id.iv_lock);
        designationText = itemView.findViewById(R.id.textViewDesignation);
        TextView monthDate = itemView.findViewById(R.id.monthDate);
        TextView monthMonth = itemView.findViewById(R.id.monthMonth);
        eventLayout = itemView.findViewById(R.id.eventlayout);
        LinearLayout recentSearchLayout = itemView.findViewById(R.id.recentsearchlayout);
        LinearLayout otherContentLayout = itemView.findViewById(R.id.othercontentlayout);
        profilePicLayout = itemView.findViewById(R.id.profilePicImageLayout);
        imageLayout = itemView.findViewById(sdk.pendo.io.R.id.image);
        AppUtils.tintGray2Icon(R.drawable.sites, (android.content.Context) adapter.callback);
    }

    @Override
    public void onClick(View v) {
        // Taps on a holder that is no longer bound to a position, for example during removal, are
        // ignored.
        if(getAdapterPosition() != RecyclerView.NO_POSITION) {
            // A list type equal to "topics" in any case (such as "Topics") takes the topic branch;
            // a null or empty list type falls through to the person branch.
            if (((Person) adapter.items.get(getAdapterPosition())).getListType() != null && !((Person) adapter.items.get(getAdapterPosition())).getListType().isEmpty() && ((Person) adapter.items.get(getAdapterPosition())).getListType().equalsIgnoreCase("topics")) {
                // Topics are identified by getId and fixed type "topics", with no user id or
                // privacy flag.
                AuthoredBy by = new AuthoredBy();
                by.setName(((Person) adapter.items.get(getAdapterPosition())).getName());
                by.setUrl(((Person) adapter.items.get(getAdapterPosition())).getUrl());
                by.setImg(((Person) adapter.items.get(getAdapterPosition())).getImg());
                by.setId(((Person) adapter.items.get(getAdapterPosition())).getId());
                by.setType("topics");
                ((MentionPeopleNewAdapter.MentionSelection) adapter.source).setSelectedMention(by);
            } else {
                // People carry getPeopleId as userId and their own list type, which can be null
                // here.
                AuthoredBy by = new AuthoredBy();
                by.setName(((Person) adapter.items.get(getAdapterPosition())).getName());
                by.setUrl(((Person) adapter.items.get(getAdapterPosition())).getUrl());
                by.setUserId(((Person) adapter.items.get(getAdapterPosition())).getPeopleId());
                by.setImg(((Person) adapter.items.get(getAdapterPosition())).getImg());
                by.setType(((Person) adapter.items.get(getAdapterPosition())).getListType());
                by.setImg(((Person) adapter.items.get(getAdapterPosition())).getImg());

                // A private entry maps to 1 and anything else to -1.
                if(((Person) adapter.items.get(getAdapterPosition())).getIsPrivate()){
                    by.setIsPrivateSite(1);
                } else {
                    by.setIsPrivateSite(-1);
                }
                ((MentionPeopleNewAdapter.MentionSelection) adapter.source).setSelectedMention(by);
            }
        }
    }
}

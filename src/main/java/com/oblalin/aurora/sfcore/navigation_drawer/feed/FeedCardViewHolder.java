/*
 * Holds the views of one feed card: a title above a horizontally scrolling list of related content
 * that snaps as it scrolls. Building a holder also writes this view's context into the shared
 * FeedAdapter and then tints the more-dots drawable through that context. Both steps repeat for
 * every holder created, and the tint depends on the context being written first.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.carousel.CarouselSnapHelper;
import util.AppUtils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class FeedCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Title text view above the related-content list, looked up once when the holder is built.
     */
    public final TextView recentPublishedTitle;
    /**
     * Horizontal list of related items; the snap helper is attached to it below.
     */
    public final RecyclerView cardRelatedContentList;

    public FeedCardViewHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        // Overwrites the adapter's shared context with this view's context each time a holder is
        // built; the tint call at the end reads this field, so this line must stay before it.
        feedAdapter.context = view.getContext();
        recentPublishedTitle = (TextView) view.findViewById(R.id.recentPublishedTextView);
        cardRelatedContentList = (RecyclerView) view.findViewById(R.id.recentPublishedRecyclerview);
        // Snapping is attached once, when the holder is created, not on each bind, so a recycled
        // holder keeps the helper it already has.
        new CarouselSnapHelper(0).attachToRecyclerView(cardRelatedContentList);
        TextView eventDate = (TextView) view.findViewById(R.id.eventFromToDate);
        TextView eventTime = (TextView) view.findViewById(R.id.eventFromToTime);
        TextView eventLocation = (TextView) view.findViewById(R.id.textViewDescription);
        RelativeLayout eventDateTime = (RelativeLayout) view.findViewById(R.id.eventTimeDateUI);
        TextView socialCardBodyContent = (TextView) view.findViewById(R.id.textViewTitle);
        TextView socialCardTitleContent = (TextView) view.findViewById(R.id.textViewContentTitle);
        TextView buttonNorneToContent = (TextView) view.findViewById(R.id.buttonNorneto);
        TextView monthText = (TextView) view.findViewById(R.id.monthMonth);
        TextView monthDateText = (TextView) view.findViewById(R.id.monthDate);
        ImageView titleImage = (ImageView) view.findViewById(R.id.imageTitleMain);
        ImageView imageViewPlaceHolder = (ImageView) view.findViewById(R.id.imageviewPlaceHolder);
        FrameLayout placeholderFrame = (FrameLayout) view.findViewById(R.id.frameimagePlaceHolder);
        TextView textViewLabel = (TextView) view.findViewById(R.id.buttonContentType);
        TextView dateText = (TextView) view.findViewById(R.id.textViewDate);
        LinearLayout dateLayout = (LinearLayout) view.findViewById(R.id.dateLayout);
        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.lmainLayout);
        // Runs last because it takes the context stored on the adapter a few lines above.
        AppUtils.tintDrawableSystemGrey2(R.drawable.more_dots, feedAdapter.context);
    }

    @Override
    public final void onClick(View view) {
        getLayoutPosition();
    }
}

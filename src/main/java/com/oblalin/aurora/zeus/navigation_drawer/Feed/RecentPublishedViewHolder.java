/*
 * Holds the row that shows recently published content in a nested RecyclerView under a title. The
 * constructor caches that title and nested list in public fields, attaches a carousel snap helper
 * to the list, and sets the adapter's shared context to this row's view context.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import util.AppUtils;
import app.carousel.CarouselSnapHelper;

public final class RecentPublishedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Nested list whose scrolling goes through the snap helper attached in the constructor.
     */
    public final RecyclerView recentPublishedRecycler;
    public final TextView recentPublishedTitle;

    public RecentPublishedViewHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        // Assigned first because tintGray2Icon at the end of the constructor is passed the
        // adapter's context; it replaces whatever context an earlier holder stored.
        feedAdapter.context = view.getContext();

        recentPublishedTitle = view.findViewById(R.id.recentPublishedTextView);
        recentPublishedRecycler = view.findViewById(R.id.recentPublishedRecyclerview);

        // The snap helper is built with 1 and bound to the nested list once per holder, so a
        // recycled holder keeps it.
        CarouselSnapHelper carouselSnapHelper = new CarouselSnapHelper(1);
        carouselSnapHelper.attachToRecyclerView(recentPublishedRecycler);

        final TextView eventFromToDate = view.findViewById(R.id.eventFromToDate);
        final TextView eventFromToTime = view.findViewById(R.id.eventFromToTime);
        final TextView textViewDescription = view.findViewById(R.id.textViewDescription);
        final RelativeLayout eventTimeDateLayout = view.findViewById(R.id.eventTimeDateUI);
        final TextView textViewTitle = view.findViewById(R.id.textViewTitle);
        final TextView textViewContentTitle = view.findViewById(R.id.textViewContentTitle);
        final TextView buttonNorneTo = view.findViewById(R.id.buttonNorneto);
        final TextView monthmonth = view.findViewById(R.id.monthMonth);
        final TextView monthdate = view.findViewById(R.id.monthDate);

        final ImageView imageviewTitle = view.findViewById(R.id.imageTitleMain);
        final ImageView imageViewPlaceholder = view.findViewById(R.id.imageviewPlaceHolder);
        final FrameLayout frameimagePlaceHolder = view.findViewById(R.id.frameimagePlaceHolder);
        final TextView textViewContentType = view.findViewById(R.id.buttonContentType);
        final TextView textViewdate = view.findViewById(R.id.textViewDate);
        final LinearLayout dateLayout = view.findViewById(R.id.dateLayout);
        final LinearLayout mainlayout = view.findViewById(R.id.lmainLayout);
        AppUtils.tintGray2Icon(R.drawable.more_dots, feedAdapter.context);
    }

    @Override
    public void onClick(final View view) {
        getAdapterPosition();
    }

}

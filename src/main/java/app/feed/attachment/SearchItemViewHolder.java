/*
 * RecyclerView row holder for PeopleSearchAdapter rows shown over AllFiles_Fragment. Construction
 * sets the adapter's context, registers the holder as click listener, hides the main image layout
 * and keeps the title, designation and image layout views. When the network is available, a tap
 * copies the tapped BoxItem's name into the fragment's search box. It then moves the cursor to the
 * end, reloads the list, drops focus and hides the keyboard. Offline, the tap shows the
 * internet-failure dialog instead.
 */
package app.feed.attachment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;

import app.filters.adapters.PeopleSearchAdapter;
import app.api.response3.BoxItem;
import app.image2.ViewUtils;
import util.AppUtils;
import app.util2.FeedDialogHelper;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder
        implements
        View.OnClickListener {
    public final TextView titleText;
    public final RelativeLayout imageLayout;
    public final TextView designationText;
    public final PeopleSearchAdapter owner;

    public SearchItemViewHolder(PeopleSearchAdapter peopleSearchAdapter, View view) {
        super(view);

        owner = peopleSearchAdapter;
        // The adapter holds one context, replaced each time a holder is built.
        owner.setContext(view.getContext());
        view.setOnClickListener(this);
        ImageView mainImage = view.findViewById(R.id.imageTitleMain);
        RelativeLayout mainImageLayout = view.findViewById(R.id.imageTitleMainLayout);
        // The main image layout is hidden in every row.
        mainImageLayout.setVisibility(View.GONE);
        ImageView mainImage1 = view.findViewById(R.id.imageTitleMain_circular);
        titleText = view.findViewById(R.id.textViewContentTitle);
        designationText = view.findViewById(R.id.textViewDesignation);
        TextView dateText = view.findViewById(R.id.monthDate);
        TextView monthText = view.findViewById(R.id.monthMonth);
        LinearLayout eventLayout = view.findViewById(R.id.eventlayout);
        LinearLayout recentSearchLayout = view.findViewById(R.id.recentsearchlayout);
        LinearLayout otherContentLayout = view.findViewById(R.id.othercontentlayout);
        TextView seeMoreResultsText = view.findViewById(R.id.textViewseemore_results);
        // This id comes from the sdk.pendo.io R class, not the app's own R.
        imageLayout = view.findViewById(sdk.pendo.io.R.id.image);
        RelativeLayout profilePicImageLayout = view.findViewById(R.id.profilePicImageLayout);
    }

    @Override
    public final void onClick(View view) {
        if (owner.getContext() != null ? AppUtils.isNetworkAvailable() : AppUtils.isNetworkAvailable()) {
            // getAdapterPosition can be NO_POSITION (-1) while the layout is changing; such taps
            // are ignored. Items must hold BoxItem objects.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BoxItem boxItem = (BoxItem) owner.getItems().get(position);
            // A null entry at the tapped position leaves the search box and list unchanged.
            if (boxItem != null) {
                // The adapter's host must be an AllFiles_Fragment, or this cast throws.
                AllFiles_Fragment searchActivity = (AllFiles_Fragment) owner.getHost();
                String stringBdent = boxItem.getName();
                searchActivity.searchEditText.setText(ViewUtils.asString(stringBdent));
                // Moves the cursor after the last character of the newly set name.
                searchActivity.searchEditText.setSelection(searchActivity.searchEditText.getText().length());
                searchActivity.reloadList();
                // With focusable false, the box does not take focus again until it is made
                // focusable.
                searchActivity.searchEditText.setFocusable(false);
                AppUtils.hideKeyboard(searchActivity.searchEditText);
            }
        } else {
            // Needs a non-null owner.getContext(); if it is null, this line throws.
            FeedDialogHelper.getInstance().showErrorMessageDialog(((AllFiles_Fragment) owner.getHost()).getActivity(), ((Context) owner.getContext()).getResources().getString(R.string.internet_fail_pull_down));
        }
    }
}

/*
 * Holds the child views of one content row, looked up once by id in the constructor, so
 * ContentAdapter's binding and PicassoImageCallback can set text, visibility and images without
 * looking them up again on each bind.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

/**
 * This is the view holder class for the content item
 */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentTypeButton;
    public final TextView dateTextView;
    public final TextView dateView;
    public final TextView descriptionView;
    public final LinearLayout dateLayout;
    public final LinearLayout mainLayout;
    public final RelativeLayout eventTimeDateLayout;
    public final TextView eventFromToDateView;
    public final TextView eventFromToTimeView;
    public final TextView monthView;
    public final TextView norneToButton;
    public final ImageView titleImageView;
    public TextView titleView;
    public final ImageView placeholderImageView;
    public final FrameLayout placeholderFrame;

    public ContentViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        // Each new holder points the adapter's shared context at this row's view context,
        // replacing the activity passed to the adapter's constructor; later binds of any row use
        // it.
        contentAdapter.context = view.getContext();

        // The lookups rely on the ids of the content layout that ContentAdapter inflates; an id
        // missing from that layout leaves its field null, and the first bind that touches the
        // field throws.
        descriptionView = view.findViewById(R.id.textViewDescription);
        eventFromToDateView = view.findViewById(R.id.eventFromToDate);
        eventFromToTimeView = view.findViewById(R.id.eventFromToTime);
        eventTimeDateLayout = view.findViewById(R.id.eventTimeDateUI);
        TextView containerView = view.findViewById(R.id.textViewTitle);
        titleView = view.findViewById(R.id.textViewContentTitle);
        titleView = view.findViewById(R.id.textViewContentTitle);
        norneToButton = view.findViewById(R.id.buttonNorneto);
        monthView = view.findViewById(R.id.monthMonth);
        dateView = view.findViewById(R.id.monthDate);
        titleImageView = view.findViewById(R.id.imageTitleMain);
        placeholderImageView = view.findViewById(R.id.imageviewPlaceHolder);
        placeholderFrame = view.findViewById(R.id.frameimagePlaceHolder);
        contentTypeButton = view.findViewById(R.id.buttonContentType);
        dateTextView = view.findViewById(R.id.textViewDate);
        dateLayout = view.findViewById(R.id.dateLayout);
        mainLayout = view.findViewById(R.id.lmainLayout);
    }
}

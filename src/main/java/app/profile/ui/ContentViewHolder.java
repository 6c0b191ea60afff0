/*
 * Holds the views of one content row, each looked up once by id from the inflated layout.
 * ContentAdapter.onBindViewHolder and ImageLoadCallback2 then change them directly on every bind
 * or image result. Creating a holder also writes that row's context into the adapter's shared
 * context field.
 */
package app.profile.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final ImageView placeholderImage;
    public final FrameLayout placeholderFrame;
    public final TextView dateDayText;
    public final TextView dateText;
    public final LinearLayout dateLayout;
    public final TextView fromToDateText;
    public final TextView fromToTimeText;
    /**
     * Touched only on tablets: hidden at the start of each bind and shown again for event rows
     * without a timezone name.
     */
    public final RelativeLayout eventTimeDateLayout;
    public final ImageView mainImage;
    public final TextView monthText;
    public TextView contentTitleText;
    public final LinearLayout mainLayout;
    public final TextView descriptionText;
    public final TextView contentTypeButton;
    public final TextView norneToButton;

    public ContentViewHolder(ContentAdapter contentAdapter, View contentView) {
        super(contentView);
        // Each new holder replaces the adapter's context. From the first created row on, the
        // adapter formats text and reads resources with a row view's context rather than the
        // activity passed to its constructor.
        contentAdapter.context = contentView.getContext();
        // findViewById returns null for an id missing from the inflated layout, and that shows up
        // only when the adapter later touches the view.
        descriptionText = contentView.findViewById(R.id.textViewDescription);
        fromToDateText = contentView.findViewById(R.id.eventFromToDate);
        fromToTimeText = contentView.findViewById(R.id.eventFromToTime);
        eventTimeDateLayout = contentView.findViewById(R.id.eventTimeDateUI);
        TextView titleText = contentView.findViewById(R.id.textViewTitle);
        TextView contentTitle = contentView.findViewById(R.id.textViewContentTitle);
        this.contentTitleText = contentTitle;
        contentTitle = contentView.findViewById(R.id.textViewContentTitle);
        this.contentTitleText = contentTitle;

        norneToButton = contentView.findViewById(R.id.buttonNorneto);
        monthText = contentView.findViewById(R.id.monthMonth);
        dateDayText = contentView.findViewById(R.id.monthDate);
        mainImage = contentView.findViewById(R.id.imageTitleMain);
        placeholderImage = contentView.findViewById(R.id.imageviewPlaceHolder);
        placeholderFrame = contentView.findViewById(R.id.frameimagePlaceHolder);
        contentTypeButton = contentView.findViewById(R.id.buttonContentType);
        dateText = contentView.findViewById(R.id.textViewDate);
        dateLayout = contentView.findViewById(R.id.dateLayout);
        mainLayout = contentView.findViewById(R.id.lmainLayout);
    }
}

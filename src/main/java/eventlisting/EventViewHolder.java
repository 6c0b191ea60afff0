/*
 * Holds the views of one event-group row: the date header text and the container where the adapter
 * inflates one row per event. Building it also sets the adapter's context from the view, which
 * binding needs later.
 */
package eventlisting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateStartView;
    public final LinearLayout dynamicLayout;

    public EventViewHolder(EventsAdapter adapter, View view) {
        super(view);
        adapter.context = view.getContext();
        dateStartView = view.findViewById(R.id.textViewTitleDateStart);
        dynamicLayout = view.findViewById(R.id.dynamic_event_ui_linearlayout);
    }
}

/*
 * Holds the key and value text views of one custom-field row and, on creation, sets
 * ProfileFieldsAdapter's context to the row's view context.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class CustomFieldViewHolder extends RecyclerView.ViewHolder {
    public final TextView keyView;
    public final TextView valueView;

    public CustomFieldViewHolder(final app.profile.ui.ProfileFieldsAdapter fileStateCollector, View view) {
        super(view);
        fileStateCollector.context = view.getContext();

        keyView = view.findViewById(R.id.customFieldsKey);
        valueView = view.findViewById(R.id.customFieldsValue);
    }
}

/*
 * Holds the key and value text views of one custom-field row. Like ContentViewHolder, creating it
 * sets ProfileFieldsAdapter's context field to the row view's context.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

public final class CustomFieldViewHolder extends RecyclerView.ViewHolder {
    public final TextView keyText;
    public final TextView valueText;

    public CustomFieldViewHolder(ProfileFieldsAdapter profileFieldsAdapter, View itemView) {
        super(itemView);
        profileFieldsAdapter.context = itemView.getContext();
        keyText = itemView.findViewById(R.id.customFieldsKey);
        valueText = itemView.findViewById(R.id.customFieldsValue);
    }
}

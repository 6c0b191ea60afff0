package app.profile.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.o1_2;

import com.simpplr.cb.arcfield.R;

public final class CustomFieldViewHolder extends o1_2 {
    public final TextView keyView;
    public final TextView valueView;

    /**
     * Building a holder also overwrites the collector's context with the inflated view's context.
     */
    public CustomFieldViewHolder(final FileStateCollector fileStateCollector, View view) {
        super(view);
        fileStateCollector.context = view.getContext();

        keyView = view.findViewById(R.id.customFieldsKey);
        valueView = view.findViewById(R.id.customFieldsValue);
    }
}

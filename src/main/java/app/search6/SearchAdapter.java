/*
 * Shows a list of strings in a RecyclerView, one row per item, each inflated from the
 * popular_search_adapter layout and bound to its title view. Rows are built by SearchViewHolder,
 * whose constructor also stores its row's Context in this adapter so that click handling can reach
 * the Activity.
 */
package app.search6;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

import java.util.List;

public final class SearchAdapter extends RecyclerView.Adapter {

    public final List items;
    /**
     * Null until the first holder is created; each new SearchViewHolder overwrites it with its own
     * row's context.
     */
    public Context context;

    public SearchAdapter(List list) {
        items = list;
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read it.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        String str = (String) items.get(i);
        // Null or empty strings clear the title, so a reused row does not keep the text of an
        // earlier item.
        if (str != null && !str.isEmpty()) {
            searchViewHolder.titleView.setText(str);
        } else {
            searchViewHolder.titleView.setText("");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new SearchViewHolder(this, r_2.c(recyclerView, R.layout.popular_search_adapter, recyclerView, false));
    }
}

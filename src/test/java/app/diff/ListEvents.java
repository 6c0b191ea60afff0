package app.diff;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The list events a RecyclerView receives, written as "insert 2+1", "change 0+1", "reload" and so on. */
public final class ListEvents {

    private ListEvents() { }

    /** The events a list receives when the diff of the callback is dispatched to it. */
    public static List<String> ofDiff(DiffUtil.Callback callback) {
        List<String> events = new ArrayList<>();
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { events.add("insert " + position + "+" + count); }
            @Override public void onRemoved(int position, int count) { events.add("remove " + position + "+" + count); }
            @Override public void onMoved(int from, int to) { events.add("move " + from + "->" + to); }
            @Override public void onChanged(int position, int count, Object payload) { events.add("change " + position + "+" + count); }
        });
        return events;
    }

    /** A list that gathers the events the adapter reports from now on. */
    public static List<String> reportedBy(RecyclerView.Adapter<?> adapter) {
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { events.add("reload"); }
            @Override public void onItemRangeChanged(int start, int count) { events.add("change " + start + "+" + count); }
            @Override public void onItemRangeInserted(int start, int count) { events.add("insert " + start + "+" + count); }
            @Override public void onItemRangeRemoved(int start, int count) { events.add("remove " + start + "+" + count); }
        });
        return events;
    }
}

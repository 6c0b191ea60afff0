package adapters2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no members, so subclasses inherit only what RecyclerView.Adapter provides.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter {

}

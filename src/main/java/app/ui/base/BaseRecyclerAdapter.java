/*
 * Declares an abstract RecyclerView adapter that adds no members of its own.
 */
package app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract  class BaseRecyclerAdapter extends RecyclerView.Adapter {
}

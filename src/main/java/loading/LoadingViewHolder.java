package loading;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

/** The list row at the end of a page that shows a spinner while the next page loads. */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public LoadingViewHolder(View view) {
        super(view);
        this.progressBar = view.findViewById(R.id.progress_bar);
    }
}

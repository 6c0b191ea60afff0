package sfprogress;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;

/** The loading row at the end of the first app variant's file lists, its spinner in the brand colour. */
public final class SfProgressViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public SfProgressViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        ColorStateList tintList = ColorStateList.valueOf(theme.ThemeUtils.getBrandColor());
        this.progressBar.setIndeterminateTintList(tintList);
        this.progressBar.setProgressTintList(tintList);
    }
}

/*
 * A RecyclerView holder for a loading row: at construction it finds the row's progress bar and
 * tints it with the brand colour.
 */
package app.common;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.core.session.BrandingUtils;

import com.simpplr.cb.arcfield.R;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // One single-colour list is shared by the progress, background and indeterminate tints, so
        // every state of the bar shows the same brand colour.
        ColorStateList tintList = ColorStateList.valueOf(BrandingUtils.getBrandColor());
        this.progressBar.setProgressTintList(tintList);
        this.progressBar.setBackgroundTintList(tintList);
        this.progressBar.setIndeterminateTintList(tintList);
    }
}

/*
 * A RecyclerView row holder for a progress bar tinted in the app's brand color.
 */
package app.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.core.state.AppPreferences;
import com.simpplr.cb.arcfield.R;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
        // The row layout must contain progress_bar, or the tint calls below act on a null view.
        progressBar = view.findViewById(R.id.progress_bar);
        // The color is read once here, so a holder keeps the tint it was built with, and the
        // single-color list covers every state.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
    }
}

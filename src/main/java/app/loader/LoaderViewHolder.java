package app.loader;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.ProgressBarBinding;

/**
 * The loading row at the end of a paged item list.
 */
public final class LoaderViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBarBinding binding;

    public LoaderViewHolder(ProgressBarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

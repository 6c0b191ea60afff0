/*
 * Abstract binding that holds a progress bar and a public AlbumListViewModel field, and passes 1
 * with the root and object to its superclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.p_2;

import app.album2.AlbumListViewModel;

public abstract class ProgressItemBinding extends p_2 {
    public AlbumListViewModel viewModel;
    public final ProgressBar progressBar;

    public ProgressItemBinding(Object object, View view, ProgressBar progressBar) {
        super(view, 1, object);
        this.progressBar = progressBar;
    }
}

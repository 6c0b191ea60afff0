/*
 * Describes one file row: six final views set once by the constructor, and three bindable
 * variables that subclasses set through the abstract setters. The variables are the click
 * listener, the file item and a Picasso image loader. All three variable fields are public,
 * non-final and start null, so code that reads them before the first setter call sees null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class FileRowBindingBase extends androidx.databinding.p_2 {
    public IRecyclerViewClickListener clickListener;
    public final CustomTextView_Semibold fileDate;
    public final ImageView fileIcon;
    public final CustomTextView_Regular fileName;
    public FileListItem fileItem;
    public final CustomTextView_Regular fileSize;
    /**
     * The loader comes from outside; this class never creates a Picasso instance itself, so the
     * field stays null until one is supplied.
     */
    public com.squareup.picasso.Picasso imageLoader;
    public final ImageView moreIcon;
    public final ConstraintLayout rowLayout;

    public abstract void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    /** The row's file; setting it schedules a rebind of its texts and image. */
    public abstract void setFileItem(FileListItem fileItem);

    public abstract void setImageLoader(com.squareup.picasso.Picasso imageLoader);

    public FileRowBindingBase(Object bindingComponent, View view, CustomTextView_Regular fileName, ImageView fileIcon, ImageView moreIcon, ConstraintLayout rowLayout, CustomTextView_Regular fileSize, CustomTextView_Semibold fileDate) {
        super(view, 0, bindingComponent);
        this.fileName = fileName;
        this.fileIcon = fileIcon;
        this.moreIcon = moreIcon;
        this.rowLayout = rowLayout;
        this.fileSize = fileSize;
        this.fileDate = fileDate;
    }
}

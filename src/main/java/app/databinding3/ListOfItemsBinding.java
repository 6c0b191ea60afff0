/*
 * Holds the views of one file list row, which the constructor takes once, and hands them out again
 * through getters named after their layout ids rather than the field names. It also holds the
 * row's item and click listener.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfItems;
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class ListOfItemsBinding extends p_2 {
    public final ImageView arrowView;
    public final ImageView chevronView;
    public final LinearLayout container;
    public IRecyclerViewClickListener itemClickListener;
    public ListOfItems listItem;
    public final CustomTextView_Semibold tabTitle;
    public final CustomTextView_Regular textView;
    public final ImageView thumbnailView;
    public final CustomTextView_Regular tvDescription;
    public final ImageView typeImage;

    /**
     * Because this is abstract, the subclass decides how the listener is stored and whether
     * storing it marks the row for a view update.
     */
    public abstract void setItemClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    /**
     * The views arrive in a fixed order and each is stored once. listItem and itemClickListener
     * are not set here and stay null until a setter runs.
     */
    public ListOfItemsBinding(Object _bindingComponent, View _root, CustomTextView_Regular textView2, ImageView arrowView2, ImageView chevronView2, ImageView typeImage2, ImageView thumbnailView2, LinearLayout container2, CustomTextView_Regular tvDescription2, CustomTextView_Semibold tabTitle2) {
        super(_root, 0, _bindingComponent);
        this.textView = textView2;
        this.arrowView = arrowView2;
        this.chevronView = chevronView2;
        this.typeImage = typeImage2;
        this.thumbnailView = thumbnailView2;
        this.container = container2;
        this.tvDescription = tvDescription2;
        this.tabTitle = tabTitle2;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getFileExtension() {
        return textView;
    }

    public ImageView getImageFilePreview() {
        // Getter and field names differ: getImageFilePreview returns arrowView and
        // getImgForwardArrow returns thumbnailView, so code using either name reaches the same
        // view.
        return arrowView;
    }

    public ImageView getImageFilePreviewFile() {
        return chevronView;
    }

    public ImageView getImageViewFavourite() {
        return typeImage;
    }

    public ImageView getImgForwardArrow() {
        return thumbnailView;
    }

    public CustomTextView_Regular getTextViewFileSize() {
        return tvDescription;
    }

    /** The row's root layout (rootLayout) and its title view (textViewTitlText, labelView). */
    public LinearLayout getRootLayout() {
        return container;
    }

    public CustomTextView_Semibold getLabelView() {
        return tabTitle;
    }

    /** The file row's item; it is read when the row is tapped, so no rebind is needed. */
    public void setItem(ListOfItems item) {
        // Only the field is written, and no dirty bit is set.
        this.listItem = item;
    }
}

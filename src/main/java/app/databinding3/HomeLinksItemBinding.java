package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Layout binding for a home-links row. Subclasses implement the setters and hold the listener and
 * content they receive.
 */
public abstract class HomeLinksItemBinding extends androidx.databinding.p_2 {
    @NonNull
    public final CustomTextView_Regular bottomText;

    @NonNull
    public final CustomTextView_Semibold headerText;

    @NonNull
    public final ConstraintLayout hlmainLayout;

    @NonNull
    public final View hltargetImage;
    /**
     * Set through setListener. May be null, because the setter accepts null.
     */
    public IRecyclerViewClickListener mListener;
    /**
     * Set through setContent. May be null, because the setter accepts null.
     */
    public ContentEntity mContent;
    public HomeLinksItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull View hltargetImage, @NonNull ConstraintLayout hlmainLayout,
        @NonNull CustomTextView_Semibold headerText, @NonNull CustomTextView_Regular bottomText) {
        // The 0 passed here matches the absence of any observable fields bound in this row.
        super(_root, 0, _bindingComponent);
        this.hltargetImage = hltargetImage;
        this.hlmainLayout = hlmainLayout;
        this.headerText = headerText;
        this.bottomText = bottomText;
    }

    public abstract void setClickListener(@Nullable IRecyclerViewClickListener listener);

    public abstract void setContent(@Nullable ContentEntity content);

    @NonNull
    public static HomeLinksItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent) {
        // touches the shared binding mapper before inflating
        DataBinderMapperImpl mapper = androidx.databinding.d_2.a;
        // Never attaches to the parent, so the caller (normally a RecyclerView adapter) adds the
        // row itself. The list_item_home_links_without_image layout must produce this binding
        // type, or the cast fails.
        return (HomeLinksItemBinding) androidx.databinding.p_2.i(inflater, R.layout.list_item_home_links_without_image, parent, false, null);
    }

    /** Views under their layout ids, the names the screens use for them. */
    public View getBottomBorder() {
        return hltargetImage;
    }

    public IRecyclerViewClickListener getClickListener() {
        return mListener;
    }

    public ContentEntity getContent() {
        return mContent;
    }

    /** Inflates the row under [parent], attaching it only when asked (adapters pass false). */
    public static HomeLinksItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (HomeLinksItemBinding) androidx.databinding.p_2.i(inflater, R.layout.list_item_home_links_without_image, parent, attachToParent, null);
    }

    /** The show-all tiles' names: callback is the click listener, item the content. */
    public void setCallback(IRecyclerViewClickListener callback) {
        setClickListener(callback);
    }

    public void setItem(ContentEntity item) {
        setContent(item);
    }

    /** The title line (the content's name) and the line under it (the link's host). */
    public CustomTextView_Semibold getTextTitle() {
        return headerText;
    }

    public CustomTextView_Regular getTextDescription() {
        return bottomText;
    }
}

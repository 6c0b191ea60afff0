package app.databinding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding4.BaseToolbarBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Header of the newsletter screen (newsletter_header_layout): the toolbar with its title and back
 * button, plus the date line, the sender's thumbnail and the content thumbnail the screen
 * fills from the newsletter it loads.
 */
public final class NewsletterHeaderBinding extends BaseToolbarBinding {

    public static final SparseIntArray viewsById;
    public long dirtyFlags;

    /** The line under the title (the newsletter's content title). */
    public final CustomTextView_Regular dateText;
    /** The sender's profile image, hidden when the newsletter has none. */
    public final ImageView presidentThumb;
    /** The newsletter's cover image, sized by the screen once loaded. */
    public final ImageView contentThumbnail;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.top_bar_layoutsection1, 3);
        viewsById.put(R.id.back_btn, 4);
        viewsById.put(R.id.dateText, 5);
        viewsById.put(R.id.presidentThumb, 6);
        viewsById.put(R.id.contentThumbnail, 7);
    }

    public NewsletterHeaderBinding(@Nullable DataBindingComponent bindingComponent, View rootView) {
        // Slots: 0 root layout, 1 toolbar, 2 title, then the views listed above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, viewsById));
    }

    private NewsletterHeaderBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (ImageView) bindings[4], (CustomTextView_Semibold) bindings[2],
                (Toolbar) bindings[1], (ConstraintLayout) bindings[0]);
        this.dateText = (CustomTextView_Regular) bindings[5];
        this.presidentThumb = (ImageView) bindings[6];
        this.contentThumbnail = (ImageView) bindings[7];
        dirtyFlags = -1L;
        titleView.setTag(null);
        toolbar.setTag(null);
        rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** The header title; tapping it leaves the screen. */
    public CustomTextView_Semibold getTitleText() {
        return titleView;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer barColor = this.barColor;
        String title = this.title;
        // Mask 6: a title change (bit 2) or a full rebind rewrites the title.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        // Mask 5: a bar colour change (bit 1) or a full rebind repaints the background, once set.
        if ((dirtyFlags & 5L) != 0L && barColor != null) {
            toolbar.setBackground(new ColorDrawable(barColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object fieldValue) {
        return false;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public final void setBarColor(@Nullable Integer barColor) {
        this.barColor = barColor;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
}

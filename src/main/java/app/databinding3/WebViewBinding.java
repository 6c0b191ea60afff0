/*
 * Binds a title and a bar colour into an included newsletter header layout above a web view, a
 * no-data view and a progress bar. setSubject stores the title and sets bit 2, and invalidateAll
 * sets bit 8. executeBindings forwards the stored values to the header binding's setTitle and
 * setBarColor according to those bits. The header binding is invalidated, checked for pending work
 * and given the lifecycle owner together with this one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;

public final class WebViewBinding extends WebContentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long mDirtyFlags = -1L;

    static {
        // Eight slots: the root at index 0 holds the included newsletter_header_layout at index 1,
        // and VIEWS_WITH_IDS fills indexes 2 to 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0,
                new String[]{"newsletter_header_layout"},
                new int[]{1},
                new int[]{R.layout.newsletter_header_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.webView, 2);
        VIEWS_WITH_IDS.put(R.id.rLayoutNodataAvailable, 3);
        VIEWS_WITH_IDS.put(R.id.noresultstextview, 4);
        VIEWS_WITH_IDS.put(R.id.noresultstextviewText, 5);
        VIEWS_WITH_IDS.put(R.id.imageViewRefresh, 6);
        VIEWS_WITH_IDS.put(R.id.progress_bar_top_detail, 7);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are mapped by id but not handed to the superclass.
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[4], (ProgressBar) bindings[7], (RelativeLayout) bindings[3], (NewsletterHeaderBinding) bindings[1], (AdvancedWebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding thumbnailBinding = this.thumbnail;
        if (thumbnailBinding != null) {
            setContainedBinding(thumbnailBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Sets the toolbar title (bit 2, the title bit of executeBindings). */
    @Override
    public final void setSubject(String subject) {
        this.contentUrl = subject;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contentUrl = this.contentUrl;
        Integer positionValue = this.position;
        // 10 is 8 | 2, so the title is sent on a full invalidation or after setSubject; 12 is 8 |
        // 4 for the bar colour. Example: after only setSubject the bits are 2. The title is sent,
        // 2 & 12 is zero, and the bar colour stays as it was.
        if ((dirtyFlags & 10L) != 0) {
            this.thumbnail.setTitle(contentUrl);
        }
        if ((dirtyFlags & 12L) != 0) {
            this.thumbnail.setBarColor(positionValue);
        }
        thumbnail.c();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the included header binding has some.
        if (thumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 falls in both masks, so the next pass sends both title and bar colour, and the
            // header binding is invalidated too.
            mDirtyFlags = 8L;
        }
        thumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbnail.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Binds a ContentDetailViewModel's title LiveData to the header's title text view. Five layout
 * view ids are mapped to binding slots 2 to 6, and slots 1 and 0 go to the parent as the title
 * view and container. A new view model or a title change sets a dirty bit, and b() clears the bits
 * and, if any were set, reads the current title and pushes it to the view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.album2.ContentDetailViewModel;

/**
 * A binding implementation for the {@link app.databinding3.HeaderBinding} abstract class.
 */
public final class ToolbarBinding extends HeaderBinding {

    /**
     * Maps layout view ids to slot indices 2 to 6, which the private constructor casts to toolbar,
     * top bar, container, back button and subtitle view.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.top_bar_layoutsection1, 3);
        VIEW_ID_MAP.put(sdk.pendo.io.R.id.container, 4);
        VIEW_ID_MAP.put(R.id.backbutton_action, 5);
        VIEW_ID_MAP.put(R.id.tv_sub_title, 6);
    }

    // Dirty bits: 0x1 viewModel.titleLive, 0x2 viewModel, 0x4 rebind everything.
    public long dirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots and no includes; the id map supplies slots 2 to 6.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView_Semibold) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        RelativeLayout backButtonLayout = (RelativeLayout) bindings[5];
        RelativeLayout containerLayout = (RelativeLayout) bindings[4];
        Toolbar toolbar = (Toolbar) bindings[2];
        RelativeLayout topBarLayout = (RelativeLayout) bindings[3];
        TextView subTitleView = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask in b(), so the next pass re-reads the title.
            dirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        // No included bindings here, so pending work depends only on this object's own bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ContentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(188);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0, the title LiveData passed in b(), is handled; any other slot returns false
        // without marking anything.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> titleLive = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked step so changes arriving during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentDetailViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits. Example: a title change sets 0x1, 0x1 & 0x7 = 1, so the title
        // is read again.
        long titleDirty = dirtyFlags & 0x7L;
        String viewModelTitleLiveDataGetValue = null;

        if (titleDirty != 0L) {
            androidx.lifecycle.LiveData<?> titleLive = viewModel != null ? viewModel.getTitleLive() : null;
            // Slot 0 here is the localFieldId that m() accepts as a title change.
            s(0, titleLive);
            // With a null view model or null LiveData the title stays null, and that null is still
            // pushed to the view.
            if (titleLive != null) {
                viewModelTitleLiveDataGetValue = (String) titleLive.getValue();
            }
        }
        if (titleDirty != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, viewModelTitleLiveDataGetValue);
        }
    }
}

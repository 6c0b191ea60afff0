/*
 * Shows a ContentDetailViewModel's title LiveData in the label text of a toolbar layout. Bits in
 * mDirtyFlags mark what changed: 1 the title LiveData, 2 a new view model, 4 a full refresh from
 * j(). b() treats all three alike and re-reads the title whenever any is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.awareness.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class TopBarBinding2 extends SearchFieldBindingBase {
    /**
     * Only the five id-only views are listed. Slot 0 is the root and slot 1 the label, both cast
     * directly in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 3);
        // This id comes from a different R class than the others.
        sViewsWithIds.put(sdk.pendo.io.R.id.container, 4);
        sViewsWithIds.put(R.id.backbutton_action, 5);
        sViewsWithIds.put(R.id.tv_sub_title, 6);
    }

    public TopBarBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: root, label and the five ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views found once in the layout so they can be handed to the superclass
    private TopBarBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (CustomTextView_Semibold) bindings[1], (RelativeLayout) bindings[0]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[4];
        Toolbar toolbar = (Toolbar) bindings[2];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
        TextView textView = (TextView) bindings[6];
        this.labelText.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void b() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentDetailViewModel contentDetailViewModel = this.viewModel;
        String str = null;
        // Mask 7 covers every bit, so any pending change rebinds the title. The text becomes null
        // when the view model or its title LiveData is null.
        long j2 = j & 7;
        if (j2 != 0) {
            androidx.lifecycle.LiveData<?> titleData = contentDetailViewModel != null ? contentDetailViewModel.title : null;
            // Index 0 is the number m() checks, so only this source is handled there.
            s(0, titleData);
            if (titleData != null) {
                str = (String) titleData.getValue();
            }
        }
        if (j2 != 0) {
            b0_2.T(this.labelText, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Any other local field id, or a fieldId other than 0, returns false and sets no bit.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> titleData = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.databinding2.SearchFieldBindingBase
    public final void setViewModel(ContentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so the next b() re-reads the title from the new model.
            this.mDirtyFlags |= 2;
        }
        a(188);
        o();
    }
}

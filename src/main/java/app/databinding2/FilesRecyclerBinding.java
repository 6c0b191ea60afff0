/*
 * Binds a detail view model's attachment LiveData to a titled files section: a title, the files
 * container, and a subtitle view shown only for more than three files. executeBindings registers
 * each of the three LiveData in its own slot and reads its current value. The slot numbers match
 * the cases in m, which turns a change into a dirty bit so the next pass updates only the views
 * that depend on it. setItem swaps the model and marks everything that depends on it.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.awareness.ContentDetailViewModel;
import app.awareness.ViewBindings;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class FilesRecyclerBinding extends TextPairBinding  {

    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.filesRecyclerView, 3);
    }
    // One bit per LiveData and variable; all bits are set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root LinearLayout from slot 0, shown only when the file count is above zero.
     */
    public final LinearLayout filesContainer;

    public FilesRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIdMap));
    }
    private FilesRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView_Regular) bindings[1]
            , (CustomTextView_Regular) bindings[2]
            );
        this.titleView.setTag(null);
        this.filesContainer = (LinearLayout) bindings[0];
        this.filesContainer.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 file-count LiveData, 0x2 title LiveData, 0x4 attachLD, 0x8 view model and
     * 0x10 full invalidate. The masks 0x19, 0x1a and 0x1c each pair one LiveData bit with the
     * model and full bits.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentDetailViewModel viewModel = this.item;
        Spanned title;
        int showAllVisibility;
        int containerVisibility;
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                // Registers slot 0 on the current count LiveData. A null model passes null, and a
                // null value unboxes to 0.
                LiveData<?> filesCountLiveData = viewModel != null ? viewModel.attachCount : null;
                updateLiveDataRegistration(0, filesCountLiveData);
                int fileCount = ViewDataBinding.safeUnbox(filesCountLiveData != null ? (Integer) filesCountLiveData.getValue() : null);
                // Example: 5 files shows both the container and the subtitle, 2 shows only the
                // container, and 0 or null hides both.
                boolean moreThanThree = fileCount > 3;
                boolean hasFiles = fileCount > 0;
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= moreThanThree ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= hasFiles ? 0x40L : 0x20L;
                }
                showAllVisibility = moreThanThree ? View.VISIBLE : View.GONE;
                containerVisibility = hasFiles ? View.VISIBLE : View.GONE;
            } else {
                showAllVisibility = 0;
                containerVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<?> titleLiveData = viewModel != null ? viewModel.attachmentsTitle : null;
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    // The title value must be a Spanned or null; any other type fails the cast.
                    title = (Spanned) titleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Registering attachLD means a change to it reruns applyStyle on subtitleView further
            // down.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<?> countLiveData = viewModel != null ? viewModel.attachLD : null;
                updateLiveDataRegistration(2, countLiveData);
                if (countLiveData != null) {
                    countLiveData.getValue();
                }
            }
        } else {
            showAllVisibility = 0;
            title = null;
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleView, title);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // subtitleView takes its visibility from the file count, not from its own LiveData.
            this.filesContainer.setVisibility(containerVisibility);
            this.subtitleView.setVisibility(showAllVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindings.applyStyle(this.subtitleView);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x10, which every mask here includes, so the next pass registers all three
     * LiveData again and refreshes every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is handled inline, and slots 1 and 2 go to their helpers. Only fieldId 0 sets a bit;
     * any other id or an unknown slot returns false.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelTitleLiveData(fieldId);
            case 2 :
                return onChangeViewModelCountLiveData(fieldId);
        }
        return false;
    }

    @Override
    public final void setItem(ContentDetailViewModel ViewModel) {
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Marks the title bit so the next pass reads the title LiveData again.
     */
    public final boolean onChangeViewModelTitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelCountLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}

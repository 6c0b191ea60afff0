/*
 * Binds an attachments section to an AttachmentViewModel. Three LiveData values drive it:
 * imagesPresent sets the visibility of mboundView1, pendingFileCount picks the title string, and
 * driveFilesAdded sets the visibility of groupContent. Setters and change callbacks only set bits
 * in mDirtyFlags. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. Bits 1, 2 and 4 mark a change in each LiveData, bit
 * 8 a new model and bit 16 a full refresh, so a new model or invalidateAll rereads all three
 * values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachments.AttachmentViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import kotlinx.coroutines.b0_2;

public final class AttachmentsBinding extends GroupBinding {

    /**
     * Maps four layout ids to binding slots 4 to 7. The constructor reads only slots 0 to 3, so
     * these views are located but never kept in fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Group mboundView1;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linePhotosLayout, 4);
        sViewsWithIds.put(R.id.photosRecyclerView, 5);
        sViewsWithIds.put(R.id.lineFilesLayout, 6);
        sViewsWithIds.put(R.id.arrowLeft, 7);
    }

    public AttachmentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count. Slot 0 is the root ConstraintLayout, slot 1 becomes
        // mboundView1, and slots 2 and 3 go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AttachmentsBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[3],
                (Group) bindings[2]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.groupContent.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the flags with 16, so the first executeBindings reads and registers all three
        // LiveData values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step. A change that arrives while views are
        // being updated then sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With a null model each LiveData stays null and safeUnbox turns the missing values into
        // false or 0. Both groups become GONE and the title gets the singular string.
        AttachmentViewModel model = mModel;
        int preview = 0;
        Integer pendingFileCount = null;
        boolean pendingFilesCountGt1 = false;
        int driveFilesVisibility = 0;

        // 0x1f is any of the five low bits. Each check below adds bit 8 (new model) and bit 16
        // (full refresh) to its own LiveData bit: 0x19 for images, 0x1a for the count and 0x1c for
        // drive files.
        if ((dirtyFlags & 0x1fL) != 0L) {

            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.MutableLiveData imagesPresentData = null;
                if (model != null) {
                    // read model.imagesPresent
                    imagesPresentData = model.getImagesPresent();
                }
                // Slots 0, 1 and 2 used in these registrations are the localFieldIds that m turns
                // into bits 1, 2 and 4.
                updateLiveDataRegistration(0, imagesPresentData);
                boolean imagesPresent = ViewDataBinding.safeUnbox(
                        imagesPresentData != null ? (Boolean) imagesPresentData.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (imagesPresent) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // read imagesPresent ? VISIBLE : GONE
                preview = (imagesPresent) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.MutableLiveData pendingFileCountData = null;
                if (model != null) {
                    // read model.pendingFileCount
                    pendingFileCountData = model.getPendingFileCount();
                }
                updateLiveDataRegistration(1, pendingFileCountData);
                if (pendingFileCountData != null) {
                    pendingFileCount = (Integer) pendingFileCountData.getValue();
                }

                // read pendingFileCount > 1
                pendingFilesCountGt1 = ViewDataBinding.safeUnbox(pendingFileCount) > 1;
                // Example: a count of 3 sets 0x40 and selects the plural string; 1, 0 or null sets
                // 0x20 and selects the singular one.
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (pendingFilesCountGt1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.lifecycle.MutableLiveData driveFilesAddedData = null;
                if (model != null) {
                    // read model.driveFilesAdded
                    driveFilesAddedData = model.getDriveFilesAdded();
                }
                updateLiveDataRegistration(2, driveFilesAddedData);
                boolean driveFilesAdded = ViewDataBinding.safeUnbox(
                        driveFilesAddedData != null ? (Boolean) driveFilesAddedData.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (driveFilesAdded) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // read driveFilesAdded ? VISIBLE : GONE
                driveFilesVisibility = (driveFilesAdded) ? View.VISIBLE : View.GONE;
            }
        }
        // Only the string whose bit was set on this pass is loaded, with pendingFileCount as the
        // format argument. When neither bit is set both stay null, and the title is left alone
        // because its branch needs the same 0x1a bits.
        String attachedFileText = (dirtyFlags & 0x20L) != 0L
                ? this.titleText.getResources().getString(R.string.content_attached_file, pendingFileCount)
                : null;
        String attachedFilesText = (dirtyFlags & 0x40L) != 0L
                ? this.titleText.getResources().getString(R.string.content_attached_file_plural, pendingFileCount)
                : null;
        if ((dirtyFlags & 0x1aL) != 0L) {
            // read pendingFileCount > 1 ? plural text : singular text
            String pendingFilesText = pendingFilesCountGt1 ? attachedFilesText : attachedFileText;
            b0_2.T(this.titleText, pendingFilesText);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.groupContent.setVisibility(driveFilesVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.mboundView1.setVisibility(preview);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because bit 16 alone enters all three branches of
            // executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId is the registration slot, and only fieldId 0 counts as a change. Slot 0
        // sets bit 1 here, while slots 1 and 2 go through the two helpers below. The result is
        // true only when a bit was set.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelPendingFileCount(fieldId);
            case 2 :
                return onChangeViewModelDriveFilesAdded(fieldId);
        }
        return false;
    }

    @Override
    public final void setModel(@Nullable AttachmentViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 8 enters all three branches, so the next pass rereads and re-registers every
            // value from the new model.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public final boolean onChangeViewModelPendingFileCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDriveFilesAdded(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}

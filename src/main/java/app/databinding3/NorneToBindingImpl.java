/*
 * Binds one user row to a ContentDetailViewModel, where each of seven LiveData values from the
 * model drives one view's text, image or visibility. Pending work is tracked in the dirtyFlags bit
 * set. Bits 1 to 64 mark which LiveData changed, 128 marks a new model from setUser, and 256, set
 * by invalidateAll, forces everything. onFieldChange and the onChangeField helpers set the
 * per-LiveData bits, while setUser and invalidateAll set the others and request a rebind.
 * executeBindings then snapshots and clears the flags, re-registers the LiveData it reads, and
 * writes only the views whose bits are set. After construction, every write to dirtyFlags happens
 * under the instance lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;
import app.album2.ViewBindings;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class NorneToBindingImpl extends UserItemBinding {

    /**
     * Maps two layout ids to slots 7 and 8 of the array that mapBindings fills. The constructor
     * only reads slots 0 to 6, so those two views get no bound value.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final CustomTextView_Regular titleView;

    static {
        viewIdIndexMap.put(R.id.norneToUserLayout, 7);
        viewIdIndexMap.put(R.id.userTextLayNorneToTopBar, 8);
    }

    public NorneToBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns a nine-slot array of views, which the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndexMap));
    }

    private NorneToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The casts must match the layout's slot order. Slot 0 is cast to LinearLayout and passed
        // third, and slot 1 becomes this class's own titleView.
        super(bindingComponent, root, (CircleImageView) objArr[3],
                (CustomTextView_Regular) objArr[6],
                (LinearLayout) objArr[0],
                (LinearLayout) objArr[2],
                (CustomTextView_Regular) objArr[5],
                (CustomTextView_Semibold) objArr[4]);

        // -1 sets every bit, so any mask check would pass; the invalidateAll call below narrows
        // this to 256.
        this.dirtyFlags = -1L;

        avatarImage.setTag(null);

        titleView = (CustomTextView_Regular) objArr[1];

        titleView.setTag(null);

        titleText.setTag(null);

        leftLayout.setTag(null);

        rightLayout.setTag(null);

        subtitleText.setTag(null);

        statusText.setTag(null);

        // Tagging the root with this binding under R.id.dataBinding lets the root view be mapped
        // back to this object.
        root.setTag(R.id.dataBinding, this);

        // Schedules the first full pass; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, because 256 is part of every mask in executeBindings (385 =
            // 256 + 128 + 1, and so on), so no earlier bit is needed.
            dirtyFlags = 256L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // True while any LiveData change, new model or invalidation is still waiting for
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, int fieldIndex, Object lifecycle) {

        MutableLiveData lifecycleHolder;

        // fieldId is the id that executeBindings passed to updateLiveDataRegistration, 0 to 6, one
        // per LiveData. A fieldIndex of 0 sets the bit 1 << fieldId; ids outside 0 to 6 return
        // false.
        switch (fieldId) {
            case 0:
                lifecycleHolder = (MutableLiveData) lifecycle;
                if (fieldIndex == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                lifecycleHolder = (MutableLiveData) lifecycle;
                return onChangeField1(fieldIndex);
            case 2:
                lifecycleHolder = (MutableLiveData) lifecycle;
                return onChangeField2(fieldIndex);
            case 3:
                lifecycleHolder = (MutableLiveData) lifecycle;
                return onChangeField3(fieldIndex);
            case 4:
                lifecycleHolder = (MutableLiveData) lifecycle;
                return onChangeField4(fieldIndex);
            case 5:
                lifecycleHolder = (MutableLiveData) lifecycle;
                return onChangeField5(fieldIndex);
            case 6:
                lifecycleHolder = (MutableLiveData) lifecycle;
                return onChangeField6(fieldIndex);
        }

        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        int titleVisibility = 0;
        int leftVisibility = 0;
        int rightVisibility = 0;
        String titleViewPermalink = null;
        String titleViewContent = null;
        String subtitleTextContent = null;
        String statusTextContent = null;

        // Copying and clearing under the lock means a change that arrives while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContentDetailViewModel user = this.user;

        // 511 covers all nine bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 511L) != 0) {

            // Each branch tests its own LiveData bit plus 128 and 256, e.g. 385 = 256 + 128 + 1
            // here. A new model or a full invalidation therefore rereads every LiveData.
            if ((dirtyFlags & 385L) != 0) {

                androidx.lifecycle.LiveData<?> subtitleTextData = user != null ? user.getNorneToCreatedAtLive() : null;

                // Registering under id 0 makes a later change to this LiveData call onFieldChange
                // with fieldId 0. With a null user, null is passed and the previous registration
                // is dropped.
                updateLiveDataRegistration(0, subtitleTextData);

                if (subtitleTextData != null) {
                    subtitleTextContent = (String) subtitleTextData.getValue();
                }
            }

            if ((dirtyFlags & 386L) != 0) {

                androidx.lifecycle.LiveData<?> rightVisibilityData = user != null ? user.getReadLabelVisibleLive() : null;

                updateLiveDataRegistration(1, rightVisibilityData);

                // safeUnbox turns a null Integer, from a null user or an unset LiveData, into 0,
                // the value of View.VISIBLE.
                rightVisibility = safeUnbox(rightVisibilityData != null ? (Integer) rightVisibilityData.getValue() : null);
            }

            if ((dirtyFlags & 388L) != 0) {

                androidx.lifecycle.LiveData<?> titleViewData = user != null ? user.getNorneToAuthorNameLive() : null;

                updateLiveDataRegistration(2, titleViewData);

                if (titleViewData != null) {
                    titleViewContent = (String) titleViewData.getValue();
                }
            }

            if ((dirtyFlags & 392L) != 0) {

                androidx.lifecycle.LiveData<?> avatarUrlData = user != null ? user.getNorneToAuthorImageLive() : null;

                updateLiveDataRegistration(3, avatarUrlData);

                if (avatarUrlData != null) {
                    titleViewPermalink = (String) avatarUrlData.getValue();
                }
            }

            if ((dirtyFlags & 400L) != 0) {

                androidx.lifecycle.LiveData<?> titleTextData = user != null ? user.getNorneToTitleLive() : null;

                updateLiveDataRegistration(4, titleTextData);

                String titleTextFieldValue = titleTextData != null ? (String) titleTextData.getValue() : null;
                boolean titleTextContentIsNotNull = titleTextFieldValue != null;

                if ((dirtyFlags & 400L) != 0) {
                    // noinspection ConstantConditions
                    dirtyFlags |= titleTextContentIsNotNull ? 1024L : 512L;
                }

                // The title is shown (0, View.VISIBLE) only when the LiveData holds a non-null
                // string; otherwise it is removed from layout (8, View.GONE).
                titleVisibility = titleTextContentIsNotNull ? 0 : 8;
            }

            if ((dirtyFlags & 416L) != 0) {

                androidx.lifecycle.LiveData<?> leftVisibilityData = user != null ? user.getUnreadLabelVisibleLive() : null;

                updateLiveDataRegistration(5, leftVisibilityData);

                leftVisibility = safeUnbox(leftVisibilityData != null ? (Integer) leftVisibilityData.getValue() : null);
            }

            if ((dirtyFlags & 448L) != 0) {

                androidx.lifecycle.LiveData<?> statusTextData = user != null ? user.getNorneToReadAtLive() : null;

                updateLiveDataRegistration(6, statusTextData);

                if (statusTextData != null) {
                    statusTextContent = (String) statusTextData.getValue();
                }
            }
        }

        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was just recomputed. titleViewPermalink carries the author image value into
        // ViewBindings.loadImage.
        if ((dirtyFlags & 392L) != 0) {

            ViewBindings.loadImage(avatarImage, titleViewPermalink);
        }

        if ((dirtyFlags & 388L) != 0) {

            // titleView receives the author name, while titleText only has its visibility set from
            // the title value.
            b0_2.T(titleView, titleViewContent);
        }

        if ((dirtyFlags & 400L) != 0) {

            titleText.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 416L) != 0) {

            leftLayout.setVisibility(leftVisibility);
        }

        if ((dirtyFlags & 386L) != 0) {

            rightLayout.setVisibility(rightVisibility);
        }

        if ((dirtyFlags & 385L) != 0) {

            b0_2.T(subtitleText, subtitleTextContent);
        }

        if ((dirtyFlags & 448L) != 0) {

            b0_2.T(statusText, statusTextContent);
        }
    }

    /**
     * Like the other onChangeField helpers, this reacts only to fieldIndex 0 and sets the single
     * bit for its LiveData (2 here, then 4, 8, 16, 32 and 64 in the following helpers).
     */
    public boolean onChangeField1(int fieldIndex) {

        switch (fieldIndex) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }

        return false;
    }

    public boolean onChangeField2(int fieldIndex) {

        switch (fieldIndex) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }

        return false;
    }

    public boolean onChangeField3(int fieldIndex) {

        switch (fieldIndex) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }

        return false;
    }

    public boolean onChangeField4(int fieldIndex) {

        switch (fieldIndex) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
        }

        return false;
    }

    public boolean onChangeField5(int fieldIndex) {

        switch (fieldIndex) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
        }

        return false;
    }

    public boolean onChangeField6(int fieldIndex) {

        switch (fieldIndex) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
        }

        return false;
    }

    @Override
    public void setUser(ContentDetailViewModel user) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // model.
        this.user = user;
        synchronized (this) {
            // 0x80 (128) is in every mask, so the next pass rereads all seven LiveData from the
            // new model and moves the registrations onto them.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(127);

        requestRebind();
    }
}

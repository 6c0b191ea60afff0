/*
 * Shows or hides a bottom bar's root layout according to the view model's action-visibility
 * LiveData. setModel stores the model and sets bit 0x2, notifications for the LiveData under local
 * field id 0 set bit 0x1, and j() sets bit 0x4. b() takes a snapshot of these bits and clears them
 * under the lock. If any bit is set, it reads the LiveData again and applies the derived value to
 * rootLayout.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;

public final class PostActionsBinding extends ContentBottomBarBinding {
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sIncludes = new SparseIntArray();
        sIncludes.put(R.id.surveyAlertInDetails, 2);
        sIncludes.put(R.id.snackbarTextView, 3);
        sIncludes.put(R.id.rlayoutDetailAction, 4);
        sIncludes.put(R.id.line, 5);
        sIncludes.put(R.id.lLayoutLike, 6);
        sIncludes.put(R.id.linearLayoutLike, 7);
        sIncludes.put(R.id.likeImageView, 8);
        sIncludes.put(R.id.likeCount, 9);
        sIncludes.put(R.id.commentsLayout, 10);
        sIncludes.put(R.id.linearLayoutComment, 11);
        sIncludes.put(R.id.commentImage, 12);
        sIncludes.put(R.id.commentCount, 13);
        sIncludes.put(R.id.lLayoutfavriouite, 14);
        sIncludes.put(R.id.favriouiteImage, 15);
        sIncludes.put(R.id.rlSharePost, 16);
        sIncludes.put(R.id.ivSharePost, 17);

        viewIndexMap = sIncludes;
    }

    public long dirtyFlags = -1L;

    public PostActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                l(bindingComponent, root, 18, null, viewIndexMap));
    }

    private PostActionsBinding(DataBindingComponent bindingComponent, View root,
                               Object[] objs) {
        // Slot 1 (a LinearLayout), slot 0 (a RelativeLayout) and slot 2 (the surveyAlertInDetails
        // view) go to the parent. Slots 3 to 17 appear in the table but are not passed on.
        super(bindingComponent, root, (LinearLayout) objs[1], (RelativeLayout) objs[0], (View) objs[2]
        );
        this.containerView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // This assignment replaces any pending bits with 0x4, which still falls inside the 0x7
            // mask that b() tests.
            dirtyFlags = 4;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeModelActionsVisibility((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelActionsVisibility(MutableLiveData modelActionsVisibility,
                                                   int fieldId) {
        // Bit 0x1 is set only for fieldId 0. Other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(ContentDetailViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // The OR keeps other pending bits. For example, after j() and then setModel the flags
            // are 0x6, and 0x6 & 0x7 is nonzero, so a single pass covers both changes.
            dirtyFlags |= 0x2L;
        }
        a(21);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setModel or notification that arrives mid-pass sets
            // its bit again for the next pass.
            this.dirtyFlags = 0;
        }
        ContentDetailViewModel model = mModel;
        MutableLiveData modelActionsVisibility = null;
        int actionsVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                modelActionsVisibility = model.getActionVisibility();
            }
            // Called even when the model or its LiveData is null, and always with local field id
            // 0, the same id that m() routes to onChangeModelActionsVisibility.
            s(0, modelActionsVisibility);

            Integer actionsVisibilityValue = null;
            if (modelActionsVisibility != null) {
                // The LiveData must hold an Integer. A null model, LiveData or value leaves
                // actionsVisibilityValue null when it is passed to p_2.p.
                actionsVisibilityValue = (Integer) modelActionsVisibility.getValue();
            }

            actionsVisibility = p_2.p(actionsVisibilityValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setVisibility(actionsVisibility);
        }
    }

}

/*
 * Binds one answer row of an awareness check that has a tick-select image, the same way
 * AwarenessRadioOptionBinding does, but over the fields checkIcon, itemLayout, titleText,
 * mOptionsItem, mOptionsUtil and mContext. setItem, setOptionsUtil and setContext store their
 * value and set bit 0x2, 0x4 or 0x8 of mDirtyFlags, and j() sets 0x10. b() takes the pending bits
 * and derives the icon and text from the item, the icon's visibility from the util, and the row
 * background from util and context. It then writes only the views whose inputs changed.
 */
package app.databinding4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.awareness_check.OptionsItem;
import com.oblalin.aurora.commons.model.awareness_check.OptionsItemUtil;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

import app.image3.DrawableUtils;

public final class AwarenessTickOptionBinding extends AwarenessOptionBindingBase  {

    /**
     * layCheckbox and imgTickSelect are paired with slots 3 and 4 of the five-slot array that the
     * private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layCheckbox, 3);
        sViewsWithIds.put(R.id.imgTickSelect, 4);
    }

    public AwarenessTickOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AwarenessTickOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the answer icon, 4 the imgTickSelect image, 0 the root ConstraintLayout and 1
        // the text; slot 3 is not handed to the base.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView_Regular) bindings[1]
            );
        this.checkIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * Overwrites the pending bits with 0x10, which lies in all three masks 0x12, 0x14 and 0x1c, so
     * the next b() recomputes every view.
     */
    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setContext(Context context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(34);
        o();
    }
    @Override
    public final void setItem(OptionsItem item) {
        this.mOptionsItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        o();
    }

    @Override
    public final void setOptionsUtil(OptionsItemUtil optionsUtil) {
        this.mOptionsUtil = optionsUtil;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(113);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionsItem optionsItem = mOptionsItem;
        OptionsItemUtil optionsUtil = this.mOptionsUtil;
        Context context = mContext;
        String optionsItemGetText;
        Drawable answerIcon;

        // Worked example: after setItem alone dirtyFlags is 0x2, so only this block and the icon
        // and text writes run; the tick's visibility and the background keep their previous state.
        if ((dirtyFlags & 0x12L) != 0) {
                java.lang.Boolean optionsItemGetCorrect;
                if (optionsItem != null) {
                    optionsItemGetCorrect = optionsItem.getCorrect();
                    optionsItemGetText = optionsItem.getText();
                }
                else {
                    optionsItemGetText = null;
                    optionsItemGetCorrect = null;
                }

                boolean correct = androidx.databinding.p_2.q(optionsItemGetCorrect);
                if((dirtyFlags & 0x12L) != 0) {
                    if(correct) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Resolved against checkIcon's context: the right-answer drawable when the correct
                // flag comes out true, and the incorrect-answer drawable otherwise.
                answerIcon = DrawableUtils.resolveDrawable(checkIcon.getContext(),
                        correct ? R.drawable.awareness_right_ans_icon : R.drawable.awareness_incorrect_ans_icon);
        }
        else {
                optionsItemGetText = null;
                answerIcon = null;
        }
        int checkIconVisibility = 0;
        Drawable optionsUtilGetBackgroundForAnsWhenActionTaken;
        // After setContext alone (0x8), only the background is recomputed, because 0x8 is in 0x1c
        // but not in 0x14; after setOptionsUtil (0x4), both the visibility and the background are
        // recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {
                if ((dirtyFlags & 0x14L) != 0) {
                    boolean optionsUtilCheckDesignItemNeedToShow = androidx.databinding.p_2.q(optionsUtil != null ? optionsUtil.checkDesignItemNeedToShow() : false);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(optionsUtilCheckDesignItemNeedToShow) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // visible when the design item is shown, invisible otherwise
                    if (!optionsUtilCheckDesignItemNeedToShow) {
                        checkIconVisibility = 4;
                    }
                    else {
                        checkIconVisibility = 0;
                    }
                }
                else {
                    checkIconVisibility = 0;
                }

                if(optionsUtil != null) {
                    // The second argument is always false here; with no util the background
                    // becomes null, and the row's background is removed.
                    optionsUtilGetBackgroundForAnsWhenActionTaken = optionsUtil.getBackgroundForAnsWhenActionTaken(context, false);
                }
                else {
                    optionsUtilGetBackgroundForAnsWhenActionTaken = null;
                }
        }
        else {
                optionsUtilGetBackgroundForAnsWhenActionTaken = null;
        }
        // Writes use the same masks as the computations above, so defaults from skipped branches
        // are not written.
        if ((dirtyFlags & 0x12L) != 0) {
            this.checkIcon.setImageDrawable(answerIcon);
            kotlinx.coroutines.b0_2.T(this.titleText, optionsItemGetText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkIcon.setVisibility(checkIconVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.itemLayout.setBackground(optionsUtilGetBackgroundForAnsWhenActionTaken);
        }
    }
    // bits of the bindings still waiting to be executed
    public long mDirtyFlags = -1L;
}

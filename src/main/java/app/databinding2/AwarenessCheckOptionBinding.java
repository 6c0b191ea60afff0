/*
 * Binds one answer option of an awareness check. From the OptionsItem and a Context it sets the
 * tick icon, its visibility, the label text and the container background. Setters record dirty
 * bits and request a rebind, and executeBindings then takes and clears those bits and updates only
 * the views whose inputs changed. Bit 2 marks the item, bit 4 the context and bit 8 a full
 * invalidation.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class AwarenessCheckOptionBinding extends BaseItemBinding {
    /**
     * Extra layout ids resolved to slots 3 and 4 of the five-slot bindings array that the public
     * constructor builds.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        idMap = sparseArray;
        sparseArray.put(R.id.layCheckbox, 3);
        sparseArray.put(R.id.imgTickSelect, 4);
    }

    public AwarenessCheckOptionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view,
                androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, idMap));
    }

    // Receives the views mapped once by the public constructor
    private AwarenessCheckOptionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
                dataBindingComponent,
                view,
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (CustomTextView_Regular) bindings[1]);
        checkIcon.setTag(null);
        optionContainer.setTag(null);
        optionLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit, and both masks in executeBindings (14 and 10)
            // include it, so the next pass rebinds every view.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Zeroing the flags inside the lock means a setter that runs during binding leaves its
            // bit for the next pass instead of losing it.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        OptionsItem optionsItem = this.optionsItem;
        Context context = super.context;
        int visibility = 0;
        Drawable drawable = null;
        Drawable backgroundForAnsWhenActionTaken;
        String str;
        // 14 covers item, context and full invalidation, the inputs of the background. 10 covers
        // item and full invalidation, the inputs of the icon, visibility and label.
        if ((j & 14) != 0) {
            long answerDirtyFlags = j & 10;
            Drawable answerIcon;
            if (answerDirtyFlags != 0) {
                Boolean bool;
                boolean needToShow;
                if (optionsItem != null) {
                    bool = optionsItem.getCorrect();
                    needToShow = optionsItem.checkDesignItemNeedToShow();
                    str = optionsItem.getText();
                } else {
                    needToShow = false;
                    bool = null;
                    str = null;
                }
                // safeUnbox turns a null Boolean into false, so an option with no correctness
                // value shows the incorrect-answer icon.
                boolean isCorrect = androidx.databinding.ViewDataBinding.safeUnbox(bool);
                boolean showDesignItem = androidx.databinding.ViewDataBinding.safeUnbox(needToShow);
                if (answerDirtyFlags != 0) {
                    if (isCorrect) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
                if ((j & 10) != 0) {
                    if (showDesignItem) {
                        j |= 128;
                    } else {
                        j |= 64;
                    }
                }
                answerIcon = util.DrawableUtils.getDrawable(checkIcon.getContext(),
                        isCorrect ? R.drawable.awareness_right_ans_icon : R.drawable.awareness_incorrect_ans_icon);
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden icon still keeps its
                // space in the layout.
                visibility = showDesignItem ? 0 : 4;
            } else {
                // Reached when only the context changed (j is 4): the icon and label inputs are
                // not computed, and the block at the end skips those views.
                visibility = 0;
                answerIcon = null;
                str = null;
            }
            if (optionsItem != null) {
                // With a null item the background stays null, which clears the container
                // background when it is applied below.
                drawable = optionsItem.getBackgroundForAnsWhenActionTaken(context, false);
            }
            backgroundForAnsWhenActionTaken = drawable;
            // drawable is reused here: it first holds the background, then the answer icon that is
            // set on checkIcon.
            drawable = answerIcon;
        } else {
            str = null;
            backgroundForAnsWhenActionTaken = null;
        }
        if ((j & 10) != 0) {
            checkIcon.setImageDrawable(drawable);
            checkIcon.setVisibility(visibility);
            kotlinx.coroutines.b0_2.T(optionLabel, str);
        }
        if ((j & 14) != 0) {
            optionContainer.setBackground(backgroundForAnsWhenActionTaken);
        }
    }

    @Override
    public final void setItem(OptionsItem item) {
        this.optionsItem = item;
        synchronized (this) {
            // Bit 2 is the option item, read with the context for the icon, label and background.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final void setContext(Context context) {
        super.context = context;
        synchronized (this) {
            // Bit 4 feeds only the container background, because only the item's background call
            // takes the context.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
}

/*
 * Binds one OptionsItem answer option to its row: a right- or wrong-answer icon, that icon's
 * visibility, the label text and the row background. setOption stores the option and sets bit 0x2,
 * and invalidateAll sets 0x8; both request a rebind. executeBindings then copies and clears the
 * dirty bits under the object's lock and pushes into the views only the values that the set bits
 * cover. The lock guards only mDirtyFlags.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import util.DrawableUtils;

public final class AwarenessOptionBinding2 extends AwarenessOptionBinding {

    /**
     * Slots in the bindings array for views that have an id but no binding tag: layCheckbox goes
     * to slot 3 and imgRadioFill to slot 4. Slots 0 to 2 (root, label, icon) are found through
     * their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layCheckbox, 3);
        sViewsWithIds.put(R.id.imgRadioFill, 4);
    }
    /**
     * Dirty bits: 0x2 is the option and 0x8 a full invalidate. executeBindings tests them with the
     * masks 0xa (icon and label) and 0xe (background). The field starts at -1 (all bits set), and
     * the constructor's invalidateAll replaces that with 0x8.
     */
    public long mDirtyFlags = -1L;

    public AwarenessOptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, and the private constructor casts its entries into
        // the superclass view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AwarenessOptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[3], (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[1]);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        // Tagging the root with this binding lets the data binding library find this same object
        // from the view later. The setTag(null) calls above clear the layout's binding tags.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first executeBindings pass binds every view even though
        // no option has been set yet.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a setter since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports every field change as irrelevant, so only setOption and invalidateAll mark this
     * binding dirty.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setOption(@Nullable OptionsItem option) {
        this.option = option;
        synchronized (this) {
            // Bit 0x2 falls inside both the 0xa and 0xe masks, so a new option rebinds the icon,
            // the label and the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and is picked up by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionsItem option = this.option;
        Context context = this.context;
        java.lang.Boolean optionCorrect = null;
        Drawable optionCorrectIconImgdrawableAwarenessRightAnsIconImgdrawableAwarenessIncorrectAnsIcon = null;
        java.lang.String optionText = null;
        Drawable optionBackgroundForAnsWhenActionTaken = null;
        boolean optionCorrectAndOptionCheckDesignItemNeedToShow = false;
        boolean optionCorrect1 = false;
        boolean optionCheckDesignItemNeedToShow = false;
        int optionCorrectViewVISIBLEInvisible = 0;

        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {


                    // With a null option, correct stays null, the design flag false and the text
                    // null. safeUnbox then turns the null correct into false, so the row gets the
                    // wrong-answer icon, an INVISIBLE icon and a null label.
                    if (option != null) {
                        // read option.correct
                        optionCorrect = option.getCorrect();
                        // read option.checkDesignItemNeedToShow()
                        optionCheckDesignItemNeedToShow = option.checkDesignItemNeedToShow();
                        // read option.text
                        optionText = option.getText();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(option.correct)
                    optionCorrect1 = androidx.databinding.ViewDataBinding.safeUnbox(optionCorrect);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(option.checkDesignItemNeedToShow())
                    optionCorrectAndOptionCheckDesignItemNeedToShow = androidx.databinding.ViewDataBinding.safeUnbox(optionCheckDesignItemNeedToShow);
                if((dirtyFlags & 0xaL) != 0) {
                    if(optionCorrect1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(optionCorrectAndOptionCheckDesignItemNeedToShow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read option.correct ? awareness_right_ans_icon : awareness_incorrect_ans_icon
                    optionCorrectIconImgdrawableAwarenessRightAnsIconImgdrawableAwarenessIncorrectAnsIcon = DrawableUtils.getDrawable(icon.getContext(),
                            optionCorrect1 ? R.drawable.awareness_right_ans_icon : R.drawable.awareness_incorrect_ans_icon);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(option.checkDesignItemNeedToShow()) ? View.VISIBLE : View.INVISIBLE
                    optionCorrectViewVISIBLEInvisible = optionCorrectAndOptionCheckDesignItemNeedToShow ? View.VISIBLE : View.INVISIBLE;
            }
            // This sits outside the 0xa block, so it also runs when only bit 0x4 is set. A null
            // option leaves the background null, and applying that clears the row's background.
            if (option != null) {

                    // read option.getBackgroundForAnsWhenActionTaken(context, false)
                    optionBackgroundForAnsWhenActionTaken = option.getBackgroundForAnsWhenActionTaken(context, false);
            }
        }
        // Example: correct true with checkDesignItemNeedToShow() true gives the right-answer
        // drawable, View.VISIBLE and the option's text. Correct null with the flag false gives the
        // wrong-answer drawable, hidden with INVISIBLE so the row keeps its space. The text is
        // passed, together with the label view, to kotlinx.coroutines.b0_2.T.
        if ((dirtyFlags & 0xaL) != 0) {

            this.icon.setImageDrawable(optionCorrectIconImgdrawableAwarenessRightAnsIconImgdrawableAwarenessIncorrectAnsIcon);
            this.icon.setVisibility(optionCorrectViewVISIBLEInvisible);
            kotlinx.coroutines.b0_2.T(this.label, optionText);
        }
        // Applied under the wider mask 0xe, the same mask as the block that computed the
        // background.
        if ((dirtyFlags & 0xeL) != 0) {

            this.rootLayout.setBackground(optionBackgroundForAnsWhenActionTaken);
        }
    }
}

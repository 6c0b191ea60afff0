/*
 * Binds one answer row of an awareness check that has a radio image. An OptionsItem gives the row
 * text and picks a right or wrong answer icon, and an OptionsItemUtil decides whether that icon is
 * visible and, together with the Context, supplies the row background. The setters store into the
 * mItem, mUtil and mContext fields of AwarenessOptionBinding, and each sets its own bit in
 * mDirtyFlags (0x2, 0x4 or 0x8). b() reads the three fields once and updates only the views whose
 * inputs changed, and bit 0x10, set by j() from the constructor, counts as a change of every
 * input.
 */
package app.databinding4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.awareness_check.OptionsItem;
import com.oblalin.aurora.commons.model.awareness_check.OptionsItemUtil;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

import app.image3.DrawableUtils;

public final class AwarenessRadioOptionBinding extends AwarenessOptionBinding  {

    /**
     * Views without binding expressions: layCheckbox goes to slot 3 and imgRadioFill to slot 4 of
     * the five-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layCheckbox, 3);
        sViewsWithIds.put(R.id.imgRadioFill, 4);
    }

    public AwarenessRadioOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AwarenessRadioOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tickImage, 4 radioImage, 3 optionLayout, 0 the root container and 1
        // textView; only tickImage, container and textView have their tags cleared below.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView_Regular) bindings[1]
            );
        this.tickImage.setTag(null);
        this.container.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        // Replaces the pending bits with 0x10 rather than adding to them; 0x10 falls in all three
        // masks 0x12, 0x14 and 0x1c, so the next b() rebuilds every bound view.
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
    public final void setItem(OptionsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(111);
        o();
    }
    @Override
    public final void setUtil(OptionsItemUtil Util) {
        this.mUtil = Util;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(113);
        o();
    }

    @Override
    public final void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(30);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionsItem item = mItem;
        OptionsItemUtil util = mUtil;
        Context context = mContext;
        java.lang.String itemGetText;
        Drawable answerIcon;

        // Mask 0x12 means a new item or the initial pass; a null item leaves the text null and
        // passes null to p_2.q.
        if ((dirtyFlags & 0x12L) != 0) {
                java.lang.Boolean itemGetCorrect;
                if(item != null) {
                    itemGetCorrect = item.getCorrect();
                    itemGetText = item.getText();
                }
                else {
                    itemGetText = null;
                    itemGetCorrect = null;
                }

                boolean correct = androidx.databinding.p_2.q(itemGetCorrect);
                if((dirtyFlags & 0x12L) != 0) {
                    if(correct) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // The icon is resolved against tickImage's context: awareness_right_ans_icon when
                // the correct flag comes out true, and awareness_incorrect_ans_icon otherwise.
                answerIcon = DrawableUtils.resolveDrawable(tickImage.getContext(),
                        correct ? R.drawable.awareness_right_ans_icon : R.drawable.awareness_incorrect_ans_icon);
        }
        else {
                itemGetText = null;
                answerIcon = null;
        }
        int tickImageVisibility = 0;
        Drawable utilGetBackgroundForAnsWhenActionTaken;
        // Mask 0x1c covers util, context and the initial pass, because the background needs both
        // util and context; the tick visibility is refined only under 0x14, since it depends on
        // util alone.
        if ((dirtyFlags & 0x1cL) != 0) {
                if ((dirtyFlags & 0x14L) != 0) {
                    boolean utilCheckDesignItemNeedToShow = androidx.databinding.p_2.q(util != null ? util.checkDesignItemNeedToShow() : false);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(utilCheckDesignItemNeedToShow) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // visible when the design item is shown, invisible otherwise
                    if (!utilCheckDesignItemNeedToShow) {
                        tickImageVisibility = 4;
                    }
                    else {
                        tickImageVisibility = 0;
                    }
                }
                else {
                    tickImageVisibility = 0;
                }

                if(util != null) {
                    // The second argument is always false; a null util yields a null background,
                    // which setBackground then applies, removing any background.
                    utilGetBackgroundForAnsWhenActionTaken = util.getBackgroundForAnsWhenActionTaken(context, false);
                }
                else {
                    utilGetBackgroundForAnsWhenActionTaken = null;
                }
        }
        else {
                utilGetBackgroundForAnsWhenActionTaken = null;
        }
        // Each view write is guarded by the same mask used to compute its value, so a default left
        // in a skipped branch is never written.
        if ((dirtyFlags & 0x12L) != 0) {
            this.tickImage.setImageDrawable(answerIcon);
            kotlinx.coroutines.b0_2.T(this.textView, itemGetText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tickImage.setVisibility(tickImageVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.container.setBackground(utilGetBackgroundForAnsWhenActionTaken);
        }
    }
    // bits of the bindings still waiting to be executed
    public long mDirtyFlags = -1L;
}

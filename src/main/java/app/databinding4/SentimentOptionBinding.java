/*
 * Binds one option row of a sentiment picker: the option's feedback text and colour go to the
 * title, the separator is hidden on the last option, and a click on the row hands the option to an
 * item click listener. b() takes and clears the pending bits of mDirtyFlags. The text, colour and
 * separator follow mask 0x5, and the click hookup follows bit 0x4, which j() sets at the end of
 * the constructor. The listener and the option are read at click time rather than bound, so no
 * step of b() tests setClickListener's bit 0x2.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.generated.callback.OnClickListener;
import com.oblalin.aurora.commons.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.commons.model.sentiment.SentimentOptions;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class SentimentOptionBinding extends SentimentOptionBindingBase implements OnClickListener$Listener {

    public final ConstraintLayout rootLayout;
    /**
     * Built in the constructor with this binding as its first argument, and attached to rootLayout
     * as its click listener on the pass for bit 0x4.
     */
    public final com.google.android.material.datepicker.a0_2 rootClickCallback;

    public SentimentOptionBinding(DataBindingComponent bindingComponent, View root) {
        // No view-id table is passed; the private constructor reads slot 0 as the root, 1 as the
        // title and 2 as the separator view.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, null));
    }
    private SentimentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView_Semibold) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.separator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after the views are assigned and before j(), because the first b() pass attaches
        // it to rootLayout.
        rootClickCallback = new com.google.android.material.datepicker.a0_2(this, 1, 1);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        this.mItemClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(24);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SentimentOptions sentimentOptions = mSentimentOptions;
        java.lang.String feedbackText = null;
        boolean sentimentOptionsGetFeedbackNull = false;
        java.lang.String sentimentOptionsGetFeedback;
        int viewTextColor;
        int separatorVisibility;

        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.Boolean sentimentOptionsIsLastChild;
                java.lang.Integer sentimentOptionsGetColor;
                if(sentimentOptions != null) {
                    sentimentOptionsGetFeedback = sentimentOptions.getFeedback();
                    sentimentOptionsIsLastChild = sentimentOptions.isLastChild();
                    sentimentOptionsGetColor = sentimentOptions.getColor();
                }
                else {
                    sentimentOptionsGetColor = null;
                    sentimentOptionsGetFeedback = null;
                    sentimentOptionsIsLastChild = null;
                }

                // A null feedback, including the case of a null option, is recorded here and shown
                // as an empty string below.
                sentimentOptionsGetFeedbackNull = sentimentOptionsGetFeedback == null;
                boolean lastChild = androidx.databinding.p_2.q(sentimentOptionsIsLastChild);
                viewTextColor = androidx.databinding.p_2.p(sentimentOptionsGetColor);
                if((dirtyFlags & 0x5L) != 0) {
                    if(sentimentOptionsGetFeedbackNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(lastChild) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // the separator is hidden after the last option
                if (lastChild) {
                    separatorVisibility = 8;
                }
                else {
                    separatorVisibility = 0;
                }
        }
        else {
                sentimentOptionsGetFeedback = null;
                viewTextColor = 0;
                separatorVisibility = 0;
        }
        // Worked example: an option with null feedback whose isLastChild gives true shows the
        // title as "" with the separator at 8 (View.GONE); feedback "Good" with isLastChild false
        // shows "Good" with the separator at 0 (View.VISIBLE).
        if ((dirtyFlags & 0x5L) != 0) {
            feedbackText = sentimentOptionsGetFeedbackNull ? "" : sentimentOptionsGetFeedback;
        }
        // Only a pass with bit 0x4 pending attaches the listener; later passes leave the one
        // already set in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleText, feedbackText);
            this.titleText.setTextColor(viewTextColor);
            this.separator.setVisibility(separatorVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both fields are read at click time, so a listener set after binding takes effect without
        // a rebind; with no listener the click is ignored, and a null option is passed on as null.
        SentimentOptions sentimentOptions = mSentimentOptions;
        IRecyclerViewClickListener clickListener = mItemClickListener;
        if (clickListener != null) {
            clickListener.onItemClick(sentimentOptions);
        }
    }
    // bits of the bindings still waiting to be executed
    public long mDirtyFlags = -1L;
}

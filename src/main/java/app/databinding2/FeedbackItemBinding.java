/*
 * Binds one feedback row, made of a title text, a divider under it and a clickable container, from
 * a SentimentOptions2 entry. The setters store a value, set a dirty bit under the lock and call
 * o(); b() then takes and clears the bits and rewrites only the views those bits cover.
 * _internalCallbackOnClick hands the current entry to whatever listener is set at click time.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.sentiment.SentimentOptions2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;

public final class FeedbackItemBinding extends NameRowBinding implements OnClickListener$Listener {
    /**
     * Bits: 1 is entry set, 2 is listener set and 4 is a full rebind; the -1 start value is
     * replaced by 4 when the constructor calls j().
     */
    public long dirtyFlags;
    public final RelativeLayout container;
    public final a0_2 clickListener3;
    public final View divider;

    public FeedbackItemBinding(DataBindingComponent component, View view) {
        // Three slots: 0 is the container, 1 is the title view passed to the super constructor and
        // 2 is the divider.
        this(component, view, p_2.l(component, view, 3, null, null));
    }

    private FeedbackItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CustomTextView_Semibold) bindings[1]);
        this.dirtyFlags = -1L;
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener3 = new a0_2(this, 1, 2);
        this.j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 4 lies in mask 5 and in the listener mask, so assigning it rather than OR-ing
            // still makes b() redo every view.
            this.dirtyFlags = 4;
        }

        this.o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setOption(SentimentOptions2 option) {
        this.dataHolder = option;
        synchronized (this) {
            // Bit 1 is the entry bit of mask 5.
            this.dirtyFlags |= 1L;
        }
        this.o();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 is in neither mask, so b() rewrites no view for it; the new listener still
            // takes effect because the click handler reads the field at click time.
            this.dirtyFlags |= 2L;
        }

        this.a(24);
        this.o();
    }

    @Override
    public final void b() {
        String feedback = null;

        long dirtyFlags;
        SentimentOptions2 entry;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing in one locked step keeps any bits that a setter sets during the
            // rebind for the next pass.
            this.dirtyFlags = 0L;
        }

        entry = this.dataHolder;

        String feedbackLine;
        byte isLastLine_;
        Boolean isLastLine;
        Integer color2;
        boolean isLastLine2;
        int color;
        boolean isLastLine3;

        // Example: after setOption alone the flags are 1, and 1 & 5 = 1, so text, colour and
        // divider are rebound but the click listener is not re-attached.
        if ((dirtyFlags & 5L) != 0) {
            if (entry != null) {
                feedbackLine = entry.getFeedback();
                isLastLine = entry.isLastChild();
                color2 = entry.getColor();
            } else {
                color2 = null;
                feedbackLine = null;
                isLastLine = null;
            }

            if (feedbackLine == null) {
                isLastLine_ = 1;
            } else {
                isLastLine_ = 0;
            }
            isLastLine2 = q(isLastLine);

            color = p(color2);

            if ((dirtyFlags & 5L) != 0) {
                if (isLastLine_ != 0) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (isLastLine2) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // The null-feedback flag is saved here because isLastLine_ is reused just below for
            // the divider visibility, 8 (View.GONE) or 0 (View.VISIBLE).
            isLastLine3 = isLastLine_ != 0;

            // The divider is hidden under the last child.
            if (isLastLine2) {
                feedback = feedbackLine;
                isLastLine_ = 8;
            } else {
                feedback = feedbackLine;
                isLastLine_ = 0;
            }
        } else {
            color = 0;
            isLastLine3 = false;
            isLastLine_ = 0;
        }

        // A missing feedback is shown as empty text.
        if ((dirtyFlags & 5L) != 0) {
            if (isLastLine3) {
                feedback = "";
            }
        }

        if ((dirtyFlags & 4L) != 0) {
            // Only bit 4 attaches clickListener3, so the container keeps the same listener object
            // across entry changes.
            this.container.setOnClickListener(this.clickListener3);
        }

        if ((dirtyFlags & 5L) != 0) {
            this.divider.setVisibility(isLastLine_);
            this.titleView.setTextColor(color);
            b0_2.T(this.titleView, feedback);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId and view are ignored; with no listener the click does nothing, and a null entry
        // is passed on as it is.
        SentimentOptions2 data = this.dataHolder;
        IRecyclerViewClickListener clickListenerObj = this.clickListener;

        boolean hasListener;
        if (clickListenerObj != null) {
            hasListener = true;
        } else {
            hasListener = false;
        }
        if (hasListener) {
            clickListenerObj.onItemClick(data);
        }
    }
}

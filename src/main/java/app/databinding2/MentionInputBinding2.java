/*
 * Keeps pending work in the dirtyFlags bit mask. The setters and m() OR bits into it under the
 * object's lock, and b() takes and clears the mask, then updates only the view groups whose bits
 * it finds. Spinner and send button visibility come from the handler's upload state and the edit
 * text's current text, and the tint comes from the stored Integer. The text listener is passed on
 * only during a full pass. The constructor maps the views by slot and ends in j(), which leaves
 * only 0x10 set.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.view.View;

import com.simpplr.cb.arcfield.R;

import app.attachments.AttachmentViewModel;
import app.imageload.QueuedLiveData;
import app.question3.QuestionDetailViewModel;

/**
 * Binding for the answer box under a question: send shows while there is text and no upload is in
 * progress (upload state 2), the spinner while one is; both are tinted with the brand colour.
 * Bits: 0x1 upload state, 0x2 suggestions, 0x4 mention handler, 0x8 colour, 0x10 all, 0x200 text.
 */
public final class MentionInputBinding2 extends MentionCommentBinding {

    /**
     * Slots of the two views with no binding expression. The private constructor casts slot 3 to
     * the plus icon and slot 4 to the edit text; slots 0 to 2 hold the root, the send button and
     * the spinner.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plusIcon, 3);
        sViewsWithIds.put(R.id.answerEditText, 4);
    }

    /** Text change callback with id 1: marks the text bit so the send button is re-evaluated. */
    public final BindingChangeListener mTextChangedListener = new BindingChangeListener(this, 1);

    public long dirtyFlags = 0xffffffffffffffffL;

    public MentionInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MentionInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.oblalin.aurora.sfcore.views.MentionEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.loadingView.setTag(null);
        this.sendButton.setTag(null);
        this.mentionList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only field id 0 from local slot 0, the slot that b() passes the upload state to through
        // s(0, ...), sets bit 0x1 and returns true. Any other pair marks nothing and returns
        // false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setSuggestions(QuestionDetailViewModel suggestions) {
        this.suggestions = suggestions;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    @Override
    public final void setMentionHandler(AttachmentViewModel mentionHandler) {
        this.mentionHandler = mentionHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        a(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    @Override
    public final void setTextLimit(Integer textLimit) {
        this.textLimit = textLimit;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        a(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    @Override
    public final void b() {
        long flags;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step means a bit set by a setter during
            // this pass waits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AttachmentViewModel handler = this.mentionHandler;
        Integer color = this.textLimit;
        // Mask 0x215 covers the upload state, the handler, a full pass or the text. Example: text
        // "hi" with upload state 2 shows the spinner and hides send, while state 1 hides the
        // spinner and shows send. Text of only spaces trims to length 0, so send stays hidden.
        if ((flags & 0x215L) != 0) {
            QueuedLiveData<Integer> uploadState = handler != null ? handler.getUploadState() : null;
            s(0, uploadState);
            // A missing state unboxes to 0, no upload.
            boolean uploading = androidx.databinding.p_2.p(uploadState != null ? uploadState.getValue() : null) == 2;
            CharSequence text = this.commentInput.getText();
            boolean hasText = text != null && text.toString().trim().length() > 0;
            this.loadingView.setVisibility(uploading ? View.VISIBLE : View.GONE);
            this.sendButton.setVisibility(hasText && !uploading ? View.VISIBLE : View.GONE);
        }
        // A null Integer skips this step and leaves the current tints in place.
        if ((flags & 0x18L) != 0 && color != null) {
            this.loadingView.setIndeterminateTintList(ColorStateList.valueOf(color));
            this.sendButton.setImageTintList(ColorStateList.valueOf(color));
        }
        if ((flags & 0x10L) != 0) {
            kotlinx.coroutines.b0_2.U(this.commentInput, null, mTextChangedListener);
        }
    }
}

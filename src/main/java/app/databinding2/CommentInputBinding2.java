/*
 * Binds a comment input row. It shows the progress bar while the mention user's isLoading value
 * counts as loading or while the comment's upload state reads as 2. It shows the send button only
 * when nothing is loading, the edit text holds text and the upload state is not 2. Setters and the
 * two onChange handlers OR bits into mDirtyFlags under the object lock. b() takes and clears those
 * bits at once, derives extra bits such as 0x8000 and 0x4000 to decide which values to read, and
 * writes only the views whose masks those bits hit. j() sets bit 0x40, which marks a full rebind.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.view.View;

import com.simpplr.cb.arcfield.R;

import app.attachments.AttachmentViewModel;
import app.imageload.QueuedLiveData;
import app.recognition.hub2.RecognitionComposeViewModel;

public final class CommentInputBinding2 extends MentionInputBinding {

    /**
     * Maps the two layout ids that have no binding expression to slots 3 and 4 of the bindings
     * array; the private constructor casts those slots to the plus icon image view and the mention
     * edit text.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plusIcon, 3);
        sViewsWithIds.put(R.id.postCommentEditText, 4);
    }
    /**
     * Passed, together with the edit text, to b0_2.U, and only in passes where the full-rebind bit
     * 0x40 is set.
     */
    public final BindingChangeListener mCallback14 = new BindingChangeListener(this, 0);

    public CommentInputBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects the layout's five views into one array, using sViewsWithIds for slots 3 and 4,
        // and passes that array to the private constructor.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CommentInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.oblalin.aurora.sfcore.views.MentionEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Slots 0 to 2 are the views that carry binding expressions, so their tags are cleared;
        // the root then gets this binding under R.id.dataBinding.
        this.mProgress.setTag(null);
        this.mSend.setTag(null);
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // j() replaces the all-ones start value of mDirtyFlags with 0x40, so the first pass is a
        // full rebind.
        j();
    }
    @Override
    public final void j() {
        // This assigns rather than ORs, so bits pending before a rebind request are dropped; 0x40
        // lies in every mask b() tests before a view write, so nothing is skipped.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        o();
    }

    @Override
    public final boolean h() {
        // Reports pending work when any dirty bit is set; this binding has no included bindings to
        // ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // The local field ids match the s() calls in b(): 0 is the mention user's isLoading live
        // data and 1 is the comment's upload state.
        switch (localFieldId) {
            case 0 :
                return onChangeMentionUserIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeUploadState(fieldId);
        }
        return false;
    }
    private boolean onChangeMentionUserIsLoading(androidx.lifecycle.MutableLiveData MentionUserIsLoading, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUploadState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    @Override
    public final void setComment(AttachmentViewModel Comment) {
        // Bit 0x4 falls in masks 0x77 and 0x57, so a new comment recomputes both the progress and
        // the send visibility.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(10);
        o();
    }
    @Override
    public final void setCount(java.lang.Integer Count) {
        // Bit 0x8 lies only in mask 0x48, so a new count touches nothing but the progress bar
        // tints.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(22);
        o();
    }
    @Override
    public final void setMentionUser(RecognitionComposeViewModel MentionUser) {
        // Bit 0x10 causes the mention user's isLoading to be read again, so it reaches both
        // visibility branches.
        this.mMentionUser = MentionUser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        a(197);
        o();
    }

    @Override
    public final void b() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass marks its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttachmentViewModel Comment = mComment;
        java.lang.Integer Count = mCount;
        RecognitionComposeViewModel MentionUser = mMentionUser;
        boolean MentionUserLoading;
        boolean MentionUserNotLoading;
        // Every change except a new count needs the loading state, because both visibilities
        // depend on it.
        if ((dirtyFlags & 0x77L) != 0) {
            androidx.lifecycle.MutableLiveData MentionUserIsLoading;
            if (MentionUser != null) {
                MentionUserIsLoading = MentionUser.isLoading();
            } else {
                MentionUserIsLoading = null;
            }
            // With no mention user, null is passed for local field 0.
            s(0, MentionUserIsLoading);
            MentionUserLoading = androidx.databinding.p_2.q(MentionUserIsLoading != null ? (java.lang.Boolean) MentionUserIsLoading.getValue() : null);
            // Derived bit 0x8000 (not loading) is what later causes the upload state to be read;
            // 0x10000 marks the loading case.
            if ((dirtyFlags & 0x57L) != 0) {
                if (MentionUserLoading) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            MentionUserNotLoading = !MentionUserLoading;
            // Derived bit 0x100 (not loading) allows the edit text to be read; while loading, the
            // text is never read.
            if ((dirtyFlags & 0x77L) != 0) {
                if (MentionUserNotLoading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            MentionUserLoading = false;
            MentionUserNotLoading = false;
        }
        boolean UploadNotInProgress = true;
        boolean HasText;
        if ((0x100L & dirtyFlags) != 0) {
            CharSequence Text = mEditText.getText();
            // A null or empty text counts as no text, because a length of 0 is not greater than 0.
            HasText = (Text != null ? Text.length() : 0) > 0;
        } else {
            HasText = false;
        }
        QueuedLiveData UploadState;
        java.lang.Integer UploadStateValue;
        boolean ShowProgress;
        // The upload state is read here only when nothing is loading; ShowProgress becomes true
        // when p() of its value equals 2.
        if ((0x8000L & dirtyFlags) != 0) {
            if (Comment != null) {
                UploadState = Comment.getUploadState();
            } else {
                UploadState = null;
            }
            s(1, UploadState);
            if (UploadState != null) {
                UploadStateValue = (java.lang.Integer) UploadState.getValue();
            } else {
                UploadStateValue = null;
            }
            ShowProgress = androidx.databinding.p_2.p(UploadStateValue) == 2;
        } else {
            ShowProgress = false;
            UploadState = null;
            UploadStateValue = null;
        }
        long sendDirtyFlags = dirtyFlags & 0x77L;
        if (sendDirtyFlags != 0) {
            // While loading, the send button stays hidden whatever the text is.
            if (!MentionUserNotLoading) {
                HasText = false;
            }
            if (sendDirtyFlags != 0) {
                if (HasText) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            HasText = false;
        }
        long progressDirtyFlags = dirtyFlags & 0x57L;
        int ProgressVisibility;
        // Progress shows if loading or if the upload state gave 2. Not loading with upload state 2
        // gives ShowProgress true and visibility 0 (VISIBLE); not loading with any other state
        // gives 8 (GONE).
        if (progressDirtyFlags != 0) {
            if (MentionUserLoading) {
                ShowProgress = true;
            }
            if (progressDirtyFlags != 0) {
                dirtyFlags |= ShowProgress ? 4096L : 2048L;
            }
            if (!ShowProgress) {
                ProgressVisibility = 8;
            } else {
                ProgressVisibility = 0;
            }
        } else {
            ProgressVisibility = 0;
        }
        // Bit 0x4000 is set only when there is text and nothing is loading. The upload state is
        // then fetched again, keeping the earlier value if there is no comment, and a state of 2
        // clears UploadNotInProgress.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (Comment != null) {
                UploadState = Comment.getUploadState();
            }
            s(1, UploadState);
            if (androidx.databinding.p_2.p(UploadState != null ? (java.lang.Integer) UploadState.getValue() : UploadStateValue) == 2) {
                UploadNotInProgress = false;
            }
        } else {
            // Without text the value is false anyway, because ShowSend needs both conditions.
            UploadNotInProgress = false;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x77L;
        int SendVisibility;
        if (visibilityDirtyFlags != 0) {
            // Worked case: not loading, text "hi" and upload state 0 give HasText true,
            // UploadNotInProgress true and visibility 0; the same input with upload state 2 hides
            // the send button (8).
            boolean ShowSend = androidx.databinding.p_2.q(!HasText ? false : UploadNotInProgress);
            if (visibilityDirtyFlags != 0) {
                dirtyFlags |= ShowSend ? 1024L : 512L;
            }
            if (!ShowSend) {
                SendVisibility = 8;
            } else {
                SendVisibility = 0;
            }
        } else {
            SendVisibility = 0;
        }
        // The tint is applied only when the count or a rebind is pending. A null Count unboxes
        // to 0.
        if ((0x48L & dirtyFlags) != 0 && androidx.databinding.p_2.p >= 21) {
            this.mProgress.setBackgroundTintList(ColorStateList.valueOf(androidx.databinding.p_2.p(Count)));
            this.mProgress.setIndeterminateTintList(ColorStateList.valueOf(androidx.databinding.p_2.p(Count)));
            this.mProgress.setProgressTintList(ColorStateList.valueOf(androidx.databinding.p_2.p(Count)));
        }
        // Each view write is guarded by the same mask its value was computed under, so an
        // unrelated change leaves the view untouched.
        if ((dirtyFlags & 0x57L) != 0) {
            this.mProgress.setVisibility(ProgressVisibility);
        }
        if ((dirtyFlags & 0x77L) != 0) {
            this.mSend.setVisibility(SendVisibility);
        }
        // The edit text is wired only on a full rebind, not on each variable change.
        if ((dirtyFlags & 0x40L) != 0) {
            kotlinx.coroutines.b0_2.U(this.mEditText, null, mCallback14);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

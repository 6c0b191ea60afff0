/*
 * Binds a post-compose layout to two sources. The MentionsViewModel's spinner, overlay and empty
 * LiveData set the visibility of attachmentsLayout, topicsLayout with topicsRecycler, and
 * mentionsLayout. The presenter's isLoading, titleError, errorMessage3 and isSubmitted LiveData,
 * plus its plain content field, drive suggestionsLayout, the mentionsRecycler items, headerText
 * with progressBar, separatorView and hintText. m() turns a change in observed slot 0–6 into one
 * dirty bit from 1 to 64. The setters set 128 or 512, and j() sets 1024. b() recomputes and
 * applies only the values whose mask meets the snapshot.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.attachments.WriteQuestionViewModel;
import app.imageload.QueuedLiveData;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.MentionEditText;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import mentions.MentionsViewModel;
import bindingutils.BindingAdapters;

import java.util.ArrayList;

public final class CreatePostBinding extends CommentComposeBinding {
    /**
     * Maps ids to slots 12 to 31; of these only 19 and 20, the two edit texts, reach the
     * superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    // One bit per observed value that still has to be bound.
    public long mDirtyFlags = -1;
    /**
     * Slot 4. This class holds it itself and sets its visibility from isSubmitted.
     */
    public final View separatorView;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.privatesitelayoutComplete, 12);
        sViewsWithIds.put(R.id.lockicon, 13);
        sViewsWithIds.put(R.id.tv_private_site_title, 14);
        sViewsWithIds.put(R.id.infoicon, 15);
        sViewsWithIds.put(R.id.rl_write_post, 16);
        sViewsWithIds.put(R.id.profilePicImageLayout, 17);
        sViewsWithIds.put(R.id.profilePic, 18);
        sViewsWithIds.put(R.id.inputTextQuestion, 19);
        sViewsWithIds.put(R.id.inputTextDescription, 20);
        sViewsWithIds.put(R.id.mentions_attachment_container, 21);
        sViewsWithIds.put(R.id.photosLayout, 22);
        sViewsWithIds.put(R.id.attachmentsRecyclerView, 23);
        sViewsWithIds.put(R.id.attachedfilesLinearLayout, 24);
        sViewsWithIds.put(R.id.attachedFileTextView, 25);
        sViewsWithIds.put(R.id.attachedIconsLayout, 26);
        sViewsWithIds.put(R.id.line_seperator_mention_top, 27);
        sViewsWithIds.put(R.id.plusIcon, 28);
        sViewsWithIds.put(R.id.tv_mention_icon, 29);
        sViewsWithIds.put(R.id.progress_showMoreReplies, 30);
        sViewsWithIds.put(R.id.transparent_view, 31);
    }

    public CreatePostBinding(DataBindingComponent dataBindingComponent, View view) {
        // 32 slots: 0 to 11 are located from the layout itself, 12 to 31 by the ids in
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private CreatePostBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1 and 4 are not passed up: slot 1 only has its tag cleared, and slot 4 becomes
        // separatorView.
        super(dataBindingComponent, view, (MentionEditText) objArr[20], (PostMentionTopicEditText) objArr[19], (LinearLayout) objArr[5], (LinearLayout) objArr[9], (LinearLayout) objArr[10], (CustomTextView_Semibold) objArr[7], (ProgressBar) objArr[8], (RelativeLayout) objArr[2], (RecyclerView) objArr[6], (RecyclerView) objArr[11], (CustomTextView_Regular) objArr[3], (RelativeLayout) objArr[0]);
        this.mentionsLayout.setTag((Object) null);
        this.topicsLayout.setTag((Object) null);
        this.attachmentsLayout.setTag((Object) null);
        ((RelativeLayout) objArr[1]).setTag((Object) null);
        View view2 = (View) objArr[4];
        this.separatorView = view2;
        view2.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.suggestionsLayout.setTag((Object) null);
        this.mentionsRecycler.setTag((Object) null);
        this.topicsRecycler.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Every mask tested in b() includes 1024, so this bit makes the first pass compute and
            // apply every value.
            this.mDirtyFlags = 1024;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        boolean z = false;
        switch (i) {
            case 0: {
                Object liveData = obj;
                // Only field id 0 marks slot 0 (spinnerVisible) as bit 1. Any other id returns
                // false, and returning true is what lets the base class request a rebind.
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            }
            case 1: {
                Object liveData = obj;
                // Slot 1 is the one b() fills with isLoading; a change to it sets bit 2.
                return onChangeIsPrivateSite(i2);
            }
            case 2: {
                QueuedLiveData queuedLiveData = (QueuedLiveData) obj;
                // Slot 2 holds titleError; a change sets bit 4.
                return onChangeAttachments(i2);
            }
            case 3: {
                Object liveData = obj;
                // Slot 3 holds errorMessage3; a change sets bit 8.
                return onChangeIsMentionsVisible(i2);
            }
            case 4: {
                Object liveData = obj;
                // Slot 4 holds overlayVisible; a change sets bit 16.
                return onChangeIsAttachmentsVisible(i2);
            }
            case 5: {
                Object liveData = obj;
                // Slot 5 holds emptyVisible; a change sets bit 32.
                return onChangeIsPhotosVisible(i2);
            }
            case 6: {
                Object liveData = obj;
                // Slot 6 holds isSubmitted; a change sets bit 64.
                return onChangeIsSubmitEnabled(i2);
            }
            default:
                return false;
        }
    }

    public final boolean onChangeIsPrivateSite(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAttachments(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeIsMentionsVisible(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsAttachmentsVisible(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsPhotosVisible(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsSubmitEnabled(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }

    /** The presenter (bit 512), which owns the slots the compose view reads. */
    public final void setViewModel(WriteQuestionViewModel writeQuestionViewModel) {
        // Same effect as setPresenter: it stores the presenter and sets bit 512, so every value
        // read from the presenter is recomputed.
        this.presenter = writeQuestionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        o();
    }

    @Override
    public final void setViewModel(MentionsViewModel mentionsViewModel) {
        // Bit 128 is in every MentionsViewModel mask (1153, 1168, 1184), so replacing the view
        // model re-reads its three LiveData values and resets their views.
        this.viewModel = mentionsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        a(123);
        o();
    }

    @Override
    public final void setPresenter(WriteQuestionViewModel writeQuestionViewModel) {
        this.presenter = writeQuestionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        o();
    }

    @Override
    public final void b() {
        int num2 = 0;
        int num3 = 0;
        int num4 = 0;
        int num5 = 0;
        long j = 0;
        int num6 = 0;
        int num7 = 0;
        boolean z = false;
        int num8 = 0;
        ArrayList arrayList = null;
        String str = null;
        androidx.lifecycle.LiveData<?> postVis;
        androidx.lifecycle.LiveData<?> postContent;
        androidx.lifecycle.LiveData<?> lifecycleHolderImpl;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while this pass runs survive for the
            // next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MentionsViewModel mentionsViewModel = this.viewModel;
        WriteQuestionViewModel writeQuestionViewModel = this.presenter;
        // 1201 is the union of the three MentionsViewModel masks. Each mask is 1024 + 128 plus the
        // LiveData's own bit; for example, 1153 = 1024 + 128 + 1.
        if ((j & 1201) != 0) {
            if ((j & 1153) != 0) {
                if (mentionsViewModel != null) {
                    lifecycleHolderImpl = mentionsViewModel.getSpinnerVisible();
                } else {
                    lifecycleHolderImpl = null;
                }
                // The slot number given to s matches the case in m() that maps this value's
                // changes to bit 1.
                s(0, lifecycleHolderImpl);
                // With no view model or no value, safeUnbox(null) gives false, so the attachments
                // layout ends up GONE (8).
                z = ViewDataBinding.safeUnbox((Boolean) (lifecycleHolderImpl != null ? lifecycleHolderImpl.getValue() : null));
                if ((j & 1153) != 0) {
                    if (z) {
                        j |= 1048576;
                    } else {
                        j |= 524288;
                    }
                }
                num4 = z ? 0 : 8;
            }
            if ((j & 1168) != 0) {
                if (mentionsViewModel != null) {
                    postContent = mentionsViewModel.getOverlayVisible();
                } else {
                    postContent = null;
                }
                s(4, postContent);
                z = ViewDataBinding.safeUnbox((Boolean) (postContent != null ? postContent.getValue() : null));
                if ((j & 1168) != 0) {
                    if (z) {
                        j |= 65536;
                    } else {
                        j |= 32768;
                    }
                }
                num3 = z ? 0 : 8;
            }
            if ((j & 1184) != 0) {
                if (mentionsViewModel != null) {
                    postVis = mentionsViewModel.getEmptyVisible();
                } else {
                    postVis = null;
                }
                s(5, postVis);
                z = ViewDataBinding.safeUnbox((Boolean) (postVis != null ? postVis.getValue() : null));
                if ((j & 1184) != 0) {
                    if (z) {
                        j |= 16777216;
                    } else {
                        j |= 8388608;
                    }
                }
                num5 = z ? 0 : 8;
            }
        }
        // 1614 is the union of the presenter masks: 1024 + 512 + the bits 2, 4, 8 and 64 of its
        // LiveData.
        if ((j & 1614) != 0) {
            if ((j & 1538) != 0) {
                if (writeQuestionViewModel != null) {
                    postContent = writeQuestionViewModel.isLoading;
                } else {
                    postContent = null;
                }
                s(1, postContent);
                z = ViewDataBinding.safeUnbox((Boolean) (postContent != null ? postContent.getValue() : null));
                if ((j & 1538) != 0) {
                    if (z) {
                        j |= 16384;
                    } else {
                        j |= 8192;
                    }
                }
                if (z) {
                    num2 = 0;
                } else {
                    num2 = 8;
                }
            }
            if ((j & 1540) != 0) {
                QueuedLiveData queuedLiveData;
                if (writeQuestionViewModel != null) {
                    queuedLiveData = writeQuestionViewModel.titleError;
                } else {
                    queuedLiveData = null;
                }
                s(2, queuedLiveData);
                if (queuedLiveData != null) {
                    // A null presenter or null value leaves arrayList null, and that null is still
                    // handed to setItems below.
                    arrayList = (ArrayList) queuedLiveData.getValue();
                } else {
                    arrayList = null;
                }
            }
            if ((j & 1544) != 0) {
                MutableLiveData lifecycleHolderImpl2 = null;
                if (writeQuestionViewModel != null) {
                    lifecycleHolderImpl2 = writeQuestionViewModel.errorMessage3;
                }
                s(3, lifecycleHolderImpl2);
                z = ViewDataBinding.safeUnbox((Boolean) (lifecycleHolderImpl2 != null ? lifecycleHolderImpl2.getValue() : null));
                if ((j & 1544) != 0) {
                    if (z) {
                        j |= 4096;
                        j |= 262144;
                    } else {
                        j |= 2048;
                        j |= 131072;
                    }
                }
                // errorMessage3 toggles two views in opposite directions. True makes progressBar
                // visible (0) and headerText GONE (8); false swaps them.
                if (z) {
                    num6 = 0;
                } else {
                    num6 = 8;
                }
                if (z) {
                    num8 = 8;
                } else {
                    num8 = 0;
                }
            }
            // content is a plain field, not observed, so a change to it shows only after a
            // presenter setter or j() sets 512 or 1024.
            if ((j & 1536) != 0) {
                if (writeQuestionViewModel != null) {
                    str = writeQuestionViewModel.content;
                }
            }
            if ((j & 1600) != 0) {
                MutableLiveData lifecycleHolderImpl3 = null;
                if (writeQuestionViewModel != null) {
                    lifecycleHolderImpl3 = writeQuestionViewModel.isSubmitted;
                }
                s(6, lifecycleHolderImpl3);
                z = ViewDataBinding.safeUnbox((Boolean) (lifecycleHolderImpl3 != null ? lifecycleHolderImpl3.getValue() : null));
                if ((j & 1600) != 0) {
                    if (z) {
                        j |= 4194304;
                    } else {
                        j |= 2097152;
                    }
                }
                if (z) {
                    num7 = 0;
                } else {
                    num7 = 8;
                }
            }
        }
        // Each view is updated under the same mask that computed its value, so a num default is
        // never applied. For example, an emptyVisible change sets only bit 32: 1184 matches, so
        // mentionsLayout alone is reset, while 1153 and 1168 miss.
        if ((j & 1184) != 0) {
            this.mentionsLayout.setVisibility(num5);
        }
        if ((j & 1168) != 0) {
            // The one overlay value drives both the container and its recycler.
            this.topicsLayout.setVisibility(num3);
            this.topicsRecycler.setVisibility(num3);
        }
        if ((j & 1153) != 0) {
            this.attachmentsLayout.setVisibility(num4);
        }
        if ((j & 1600) != 0) {
            this.separatorView.setVisibility(num7);
        }
        if ((j & 1544) != 0) {
            this.headerText.setVisibility(num8);
            this.progressBar.setVisibility(num6);
        }
        if ((j & 1538) != 0) {
            this.suggestionsLayout.setVisibility(num2);
        }
        if ((j & 1540) != 0) {
            // Mask 1540 also fires on presenter replacement, so a new presenter's titleError list
            // replaces the old items even if its value is unchanged.
            BindingAdapters.setItems(this.mentionsRecycler, arrayList);
        }
        if ((j & 1536) != 0) {
            // Runs whenever 512 or 1024 is set, passing the content read from the presenter, or
            // null without one, along with hintText.
            kotlinx.coroutines.b0_2.T(this.hintText, str);
        }
    }
}

/*
 * Binds one recognition activity item row. The binding holds the layout's views, two included
 * child bindings and four variables, and each setter call turns into a bit of mDirtyFlags. b()
 * takes and clears those bits, works out the cheers and comments counts from the activity item,
 * and pushes only the parts whose bits are set into the views and the children. j() marks a full
 * rebind for this binding and both children, and h() reports pending work across all three. A
 * click on contentLayout reaches _internalCallbackOnClick, which hands the current item to the
 * callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import app.recognition.hub2.RecognitionComposeViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.commons.model.recognition_hub.Cheers;
import com.oblalin.aurora.commons.model.recognition_hub.Comments;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;

public final class ActivityItemBinding3 extends ActivityItemBinding2 implements OnClickListener$Listener {

  /**
   * The count of 23 matches the size of the bindings array given to mapBindings; the includes
   * registered below fill slots 4 and 5 of that array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);

  public static final SparseIntArray sViewsWithIds;

  static {
    // Both included layouts sit under slot 0, the root, and land in slots 4 and 5; the constructor
    // casts slot 4 to ActivityItemBinding and slot 5 to ActivityListBinding2.
    sIncludes.setIncludes(0, 
        new String[] {"dashboard_activity_layout", "sf_peer_award_comments"},
        new int[] {4, 5},
        new int[] {com.simpplr.cb.arcfield.R.layout.dashboard_activity_layout,
                com.simpplr.cb.arcfield.R.layout.sf_peer_award_comments});
    // Views found by id rather than by binding tag, mapped to slots 6 to 22; only some of these
    // slots are passed on to the superclass constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cheerLayout, 6);
    sViewsWithIds.put(R.id.cheerImageView, 7);
    sViewsWithIds.put(R.id.cheerTitleTextView, 8);
    sViewsWithIds.put(R.id.commentImage, 9);
    sViewsWithIds.put(R.id.commentTitle, 10);
    sViewsWithIds.put(R.id.space1, 11);
    sViewsWithIds.put(R.id.lastReplyLine, 12);
    sViewsWithIds.put(R.id.lastUserImage, 13);
    sViewsWithIds.put(R.id.lastUserName, 14);
    sViewsWithIds.put(R.id.lastComment, 15);
    sViewsWithIds.put(R.id.totalReplies, 16);
    sViewsWithIds.put(R.id.space, 17);
    sViewsWithIds.put(R.id.groupLastComment, 18);
    sViewsWithIds.put(R.id.view1, 19);
    sViewsWithIds.put(R.id.view2, 20);
    sViewsWithIds.put(R.id.view3, 21);
    sViewsWithIds.put(R.id.viewGroup3, 22);
  }

  /**
   * Bits: 0x1 and 0x2 come from m(), 0x4 from the item, 0x8 from the callback, 0x10 from the image
   * loader, 0x20 from the view model, and 0x40 from a full rebind. The starting value of -1 has
   * every bit set until the constructor's j() replaces it with 0x40.
   */
  public long mDirtyFlags = -1L;

  /**
   * The only click listener here, for contentLayout; b() attaches it only on a full rebind (bit
   * 0x40), and its clicks end in _internalCallbackOnClick.
   */
  public final com.google.android.material.datepicker.a0_2 commentClickListener;

  @SuppressWarnings("all")
  public ActivityItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 23-slot array using the include table and the id table
    // above; the private constructor then casts each slot into the superclass's fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, ActivityItemBinding3.sIncludes, ActivityItemBinding3.sViewsWithIds));
  }
  private ActivityItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ActivityListBinding2) bindings[5]
        , (CustomTextView_Regular) bindings[1]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (CustomTextView_Regular) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (Group) bindings[18]
        , (CustomTextView_Regular) bindings[15]
        , (View) bindings[12]
        , (CircleImageView) bindings[13]
        , (CustomTextView_Semibold) bindings[14]
        , (ActivityItemBinding) bindings[4]
        , (Space) bindings[17]
        , (CustomTextView_Regular) bindings[16]
        , (Group) bindings[22]
        );
    androidx.databinding.p_2 headerBinding = this.headerBinding;
    if (headerBinding != null) {
      headerBinding.k = this;
    }
    // Views matched by binding tag have their tags cleared once they are mapped; slot 0 is the
    // layout's root ConstraintLayout.
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.contentLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    androidx.databinding.p_2 avatarBinding = this.avatarBinding;
    if (avatarBinding != null) {
      avatarBinding.k = this;
    }
    // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
    // view can get the binding back.
    root.setTag(R.id.dataBinding, this);
    // Assigned before j() marks the full rebind, so the field that b() attaches under bit 0x40 is
    // already set.
    commentClickListener = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    j();
  }

  @Override
  public void j() {
    synchronized(this) {
        // Assignment, not OR: any pending bits are replaced by 0x40, which every mask in b()
        // includes, so the next pass refreshes every view and child input.
        mDirtyFlags = 0x40L;
    }
    // Both children are reset as well, so a full rebind reaches the included layouts too.
    avatarBinding.j();
    headerBinding.j();
    o();
  }

  @Override
  public boolean h() {
    // Work is pending when this binding has any bit set or when either child's h() is true; the
    // flag read takes the same lock the setters use.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (avatarBinding.h()) {
           return true; 
        }
    if (headerBinding.h()) {
           return true; 
        }
       return false;
  }

  @Override
  public boolean m(int localFieldId, int fieldId, Object object) {
    // localFieldId 0 maps to bit 0x1, and localFieldId 1 maps to bit 0x2 through
    // onChangeAvatarBinding. In both cases only fieldId 0 counts; any other id returns false.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
          }
        return false;
      case 1 :
        return onChangeAvatarBinding(fieldId);
    }
    return false;
  }

  public boolean onChangeAvatarBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
          }
    return false;
  }

  @Override
  public void setCallback(@Nullable IActivityListCallback callback) {
    // Bit 0x8 makes the next b() pass give the callback to headerBinding.setListener and
    // avatarBinding.setCallback; clicks read mCallback directly, so they see the new value at
    // once.
    this.mCallback = callback;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    a(24);
    super.o();
  }
  @Override
  public void setActivityItem(@Nullable ActivityItem activityItem) {
    // Bit 0x4 makes b() recompute both counts and visibilities and send the item to avatarBinding
    // again.
    this.mActivityItem = activityItem;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    a(111);
    super.o();
  }
  @Override
  public void setImageLoader(@Nullable com.squareup.picasso.Picasso imageLoader) {
    // Bit 0x10 makes b() send the loader to avatarBinding.setImageTarget again.
    this.mImageLoader = imageLoader;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    a(141);
    super.o();
  }
  @Override
  public void setViewModel(@Nullable RecognitionComposeViewModel viewModel) {
    // Bit 0x20 makes b() send the view model to headerBinding only.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    a(197);
    super.o();
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to both children, so the included layouts use the same lifecycle owner as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.avatarBinding.setLifecycleOwner(lifecycleOwner);
    this.headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    // The bits are taken and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of losing them.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ActivityItem activityItem = this.mActivityItem;
    IActivityListCallback callback = this.mCallback;
    com.squareup.picasso.Picasso imageLoader = this.mImageLoader;
    RecognitionComposeViewModel viewModel = this.mViewModel;
    Cheers cheers = null;
    Comments comments = null;
    java.lang.Integer cheersCount = null;
    java.lang.Integer commentsCount = null;
    java.lang.String cheersCountToString = null;
    java.lang.String commentsCountToString = null;
    boolean hasCheers = false;
    boolean hasComments = false;
    int cheersCountVisibility = 0;
    int commentsCountVisibility = 0;

    // Runs on bit 0x4 or 0x40 and walks item, then cheers or comments, then count, allowing null
    // at each step. Example: a cheers count of 3 and null comments give hasCheers true with the
    // text "3", while safeUnbox(null) is 0, so hasComments is false.
    if ((dirtyFlags & 0x44L) != 0) {
      cheers = (activityItem != null) ? activityItem.getCheers() : null;
      comments = (activityItem != null) ? activityItem.getComments() : null;

      cheersCount = (cheers != null) ? cheers.getCount() : null;
      commentsCount = (comments != null) ? comments.getCount() : null;

      cheersCountToString = (cheersCount != null) ? cheersCount.toString() : null;
      commentsCountToString = (commentsCount != null) ? commentsCount.toString() : null;

      hasCheers = ViewDataBinding.safeUnbox(cheersCount) > 0;
      hasComments = ViewDataBinding.safeUnbox(commentsCount) > 0;

      if ((dirtyFlags & 0x44L) != 0) {
        if (hasCheers) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x44L) != 0) {
        if (hasComments) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }
      // Hidden cheers use INVISIBLE, so titleView keeps its space in the layout, while hidden
      // comments use GONE and collapse subtitleView. A count of 0 still produces the string "0"
      // but is not shown.
      cheersCountVisibility = hasCheers ? View.VISIBLE : View.INVISIBLE;
      commentsCountVisibility = hasComments ? View.VISIBLE : View.GONE;
    }
    // A callback change (0x8) or a full rebind goes to both children; a view model change (0x20)
    // goes to headerBinding alone.
    if ((dirtyFlags & 0x48L) != 0) {
      this.headerBinding.setListener(callback);
      this.avatarBinding.setCallback(callback);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.headerBinding.setViewModel(viewModel);
    }
    // Visibility and text are set together from the values worked out above, and the item is also
    // passed to avatarBinding.
    if ((dirtyFlags & 0x44L) != 0) {
      this.titleView.setVisibility(cheersCountVisibility);
      kotlinx.coroutines.b0_2.T(this.titleView, cheersCountToString);
      this.subtitleView.setVisibility(commentsCountVisibility);
      kotlinx.coroutines.b0_2.T(this.subtitleView, commentsCountToString);
      this.avatarBinding.setActivityItem(activityItem);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      this.contentLayout.setOnClickListener(commentClickListener);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.avatarBinding.setImageTarget(imageLoader);
    }
    // Both children are called on every pass, whatever bits were set.
    this.avatarBinding.c();
    this.headerBinding.c();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Item and callback are read at click time. With no callback the click does nothing, and
    // sourceId is not consulted because this binding has one listener.
    ActivityItem activityItem = this.mActivityItem;
    IActivityListCallback callback = this.mCallback;
    boolean callbackJavaLangObjectNull = false;

    callbackJavaLangObjectNull = (callback) != (null);
    if (callbackJavaLangObjectNull) {
      callback.comment(activityItem);
    }
  }
}

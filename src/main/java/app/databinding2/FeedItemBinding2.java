/*
 * Binds a feed post, a pinned flag, an image loader and a feed listener onto a feed item view and
 * its three included layouts, and routes taps on its views to opening a profile or handling a
 * reply. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. invalidateAll sets the full-refresh bit 0x80 and cascades to the included
 * bindings, which executeBindings runs at its end on every pass. Click callbacks read the current
 * post and listener at tap time, so they are wired only on a full refresh.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import strings.StringUtils;
import image.ImageBindingAdapters;
import navigation.ProfileNavigator;
import app.core.state.AppPreferences;
import app.util.AppUtils;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.model.feed.FeedPost;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter$FeedListener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.SimpplrLinearLayout;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import java.util.List;

/**
 * Binding of a feed item with its included award, media and file layouts.
 */
public final class FeedItemBinding2 extends FeedItemBinding implements OnClickListener$Listener {

    /**
     * Thirty-eight slots hold every view that mapBindings finds. The root layout at slot 0
     * includes the award, media and file layouts, whose bindings land in slots 13, 14 and 15.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(38);
    /**
     * Maps views that carry an id but no binding expression to slots 12 and 16 to 37, so that
     * mapBindings can place them in the array the private constructor unpacks.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0
                , new String[] { "sf_award_layout", "sf_feed_images_videolayout", "sf_files_feed_layout" }
                , new int[] { 13, 14, 15 }
                , new int[] { com.simpplr.cb.arcfield.R.layout.sf_award_layout, com.simpplr.cb.arcfield.R.layout.sf_feed_images_videolayout, com.simpplr.cb.arcfield.R.layout.sf_files_feed_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.shimmer, 12);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.view1, 16);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.view2, 17);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.view3, 18);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.morebutton, 19);
        sViewsWithIds.put(sdk.pendo.io.R.id.barrier, 20);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.space2, 21);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.linearLayoutLike, 22);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.likeDImage, 23);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.likeCount, 24);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.space1, 25);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.layoutCommentFailed, 26);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.commentFailedLine, 27);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.failedimage, 28);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.commentFailed, 29);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.lastReplyLine, 30);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.belowLine, 31);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.space3, 32);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.space, 33);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.groupLastComment, 34);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.viewGroup1, 35);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.viewGroup2, 36);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.viewGroup3, 37);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark changes in local fields 0, 1 and 2; 0x8 is pinned, 0x10 the feed
     * item, 0x20 the listener, 0x40 the image loader and 0x80 a full refresh. Bits 0x100 to 0x800
     * only record which branch a condition took. The constructor's invalidateAll replaces the
     * starting -1 with 0x80.
     */
    public long mDirtyFlags = -1L;

    // click callbacks, dispatched to _internalCallbackOnClick by their source id
    public final com.google.android.material.datepicker.a0_2 mCallbackProfileTwo;
    public final com.google.android.material.datepicker.a0_2 mCallbackReplyFalseTwo;
    public final com.google.android.material.datepicker.a0_2 mCallbackReplyTrue;
    public final com.google.android.material.datepicker.a0_2 mCallbackReplyFalseThree;
    public final com.google.android.material.datepicker.a0_2 mCallbackReplyTrueTwo;
    public final com.google.android.material.datepicker.a0_2 mCallbackReplyFalseFour;
    public final com.google.android.material.datepicker.a0_2 mCallbackProfileOne;
    public final com.google.android.material.datepicker.a0_2 mCallbackReplyFalseFive;

    /**
     * mapBindings walks the inflated tree once and fills the slot array. The view must come from
     * the layout these slots were built for, or the casts in the private constructor throw
     * ClassCastException.
     */
    public FeedItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FeedItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to a superclass field in a fixed order, so these indexes must stay in
        // step with sIncludes and sViewsWithIds.
        super(bindingComponent, root,
                (CustomTextView_Semibold) bindings[6],
                (CustomTextView_Regular) bindings[29],
                (ImageView) bindings[5],
                (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4],
                (RecyclerListBinding) bindings[15],
                (Group) bindings[34],
                (CircleImageView) bindings[1],
                (AvatarGridBinding) bindings[14],
                (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[9],
                (View) bindings[30],
                (CircleImageView) bindings[7],
                (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[8],
                (ConstraintLayout) bindings[26],
                (CustomTextView_Regular) bindings[24],
                (SimpplrImageView) bindings[23],
                (SimpplrLinearLayout) bindings[22],
                (SimpplrImageView) bindings[19],
                (AwardLayoutBinding) bindings[13],
                (View) bindings[12],
                (Space) bindings[33],
                (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3],
                (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2],
                (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10],
                (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[11],
                (Group) bindings[35],
                (Group) bindings[36],
                (Group) bindings[37]);
        // nameView gets the accessibility string as its tag. The other bound views have the tags
        // that mapBindings used to find their slots cleared.
        this.nameView.setTag(this.nameView.getResources().getString(com.simpplr.cb.arcfield.R.string.accessibility));
        this.imageView.setTag(null);
        this.breadcrumbsView.setTag(null);
        // setContainedBinding makes this the containing binding of each included one, so a rebind
        // the included binding requests is forwarded here.
        setContainedBinding(this.recyclerListBinding);
        this.avatarView.setTag(null);
        setContainedBinding(this.reactionBar);
        this.titleView.setTag(null);
        this.shareAvatarView.setTag(null);
        this.shareTitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.shareBar);
        this.metaTextView.setTag(null);
        this.metaTitleView.setTag(null);
        this.shareTextView.setTag(null);
        this.shareNameView.setTag(null);
        // Lets DataBindingUtil.getBinding return this object when given the root view.
        root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
        // The second argument pairs each callback with a case of _internalCallbackOnClick: 1 and 2
        // open the author's profile, 3 and 4 reply with true, and 5 to 8 reply with false.
        mCallbackProfileTwo = new com.google.android.material.datepicker.a0_2(this, 2, 2);
        mCallbackReplyFalseTwo = new com.google.android.material.datepicker.a0_2(this, 5, 2);
        mCallbackReplyTrue = new com.google.android.material.datepicker.a0_2(this, 3, 2);
        mCallbackReplyFalseThree = new com.google.android.material.datepicker.a0_2(this, 6, 2);
        mCallbackReplyTrueTwo = new com.google.android.material.datepicker.a0_2(this, 4, 2);
        mCallbackReplyFalseFour = new com.google.android.material.datepicker.a0_2(this, 7, 2);
        mCallbackProfileOne = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        mCallbackReplyFalseFive = new com.google.android.material.datepicker.a0_2(this, 8, 2);
        // Runs after all the callbacks are built, because the first executeBindings attaches them
        // to views; it also requests that first pass.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        View root = getRoot();
        switch (sourceId) {
            // Opens the author's profile. A missing post or author makes the tap do nothing, while
            // a null user id is passed on as is.
            case 1: {
                FeedPost item = mFeedItem;
                if (item != null) {
                    AuthoredBy itemAuthoredBy = item.getAuthoredBy();
                    if (itemAuthoredBy != null) {
                        String itemAuthoredByUserId = itemAuthoredBy.getUserId();
                        ProfileNavigator.openProfile(root.getContext(), itemAuthoredByUserId);
                    }
                }
                break;
            }
            // Does the same as case 1; executeBindings wires this id to metaTitleView.
            case 2: {
                FeedPost item = mFeedItem;
                if (item != null) {
                    AuthoredBy itemAuthoredBy = item.getAuthoredBy();
                    if (itemAuthoredBy != null) {
                        String itemAuthoredByUserId = itemAuthoredBy.getUserId();
                        ProfileNavigator.openProfile(root.getContext(), itemAuthoredByUserId);
                    }
                }
                break;
            }
            // Cases 3 and 4 (imageView and nameView) call redirecToReply with true. Without a
            // listener the tap is dropped, but a null post is still passed through.
            case 3: {
                FeedPost item = mFeedItem;
                FeedAdapter$FeedListener listener = mFeedListener;
                if (listener != null) {
                    listener.redirecToReply(item, true);
                }
                break;
            }
            case 4: {
                FeedPost item = mFeedItem;
                FeedAdapter$FeedListener listener = mFeedListener;
                if (listener != null) {
                    listener.redirecToReply(item, true);
                }
                break;
            }
            // Cases 5 to 8 (shareAvatarView, shareTitleView, titleView and shareTextView) pass
            // false instead.
            case 5: {
                FeedPost item = mFeedItem;
                FeedAdapter$FeedListener listener = mFeedListener;
                if (listener != null) {
                    listener.redirecToReply(item, false);
                }
                break;
            }
            case 6: {
                FeedPost item = mFeedItem;
                FeedAdapter$FeedListener listener = mFeedListener;
                if (listener != null) {
                    listener.redirecToReply(item, false);
                }
                break;
            }
            case 7: {
                FeedPost item = mFeedItem;
                FeedAdapter$FeedListener listener = mFeedListener;
                if (listener != null) {
                    listener.redirecToReply(item, false);
                }
                break;
            }
            case 8: {
                FeedPost item = mFeedItem;
                FeedAdapter$FeedListener listener = mFeedListener;
                if (listener != null) {
                    listener.redirecToReply(item, false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isLike = mPinned;
        FeedPost item = mFeedItem;
        com.squareup.picasso.Picasso imageLoad = mImageLoader;

        int booleanIsLikeBooleanFalseIsLikeVISIBLEThumbnailViewVISIBLE;
        // Runs when pinned changed or on a full refresh. A null pinned value unboxes to false:
        // setPinned(true) hides breadcrumbsView (GONE), while setPinned(null) shows it.
        if ((dirtyFlags & 0x88L) != 0L) {
            boolean boxIsLike = ViewDataBinding.safeUnbox(isLike);
            if ((dirtyFlags & 0x88L) != 0L) {
                if (boxIsLike) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            booleanIsLikeBooleanFalseIsLikeVISIBLEThumbnailViewVISIBLE = boxIsLike ? View.GONE : View.VISIBLE;
        } else {
            // 0 equals View.VISIBLE, but this value is applied only under the same 0x88 mask, so
            // it never reaches a view.
            booleanIsLikeBooleanFalseIsLikeVISIBLEThumbnailViewVISIBLE = 0;
        }

        String itemCreatedAtText;
        String itemAuthoredByImg;
        List<RecognitionAwardedTo> itemRecognitionAwardedTo;
        int booleanItemCreatedAtBooleanTrueItemCreatedAtVISIBLEandroidxdatabindinglibrarybaseAdaptersBRmarks;
        // 0xd0 covers the avatar, which depends on both the post and the image loader. The inner
        // 0x90 test limits the date and award work to post changes or a full refresh.
        if ((dirtyFlags & 0xd0L) != 0L) {
            if ((dirtyFlags & 0x90L) != 0L) {
                String itemCreatedAt;
                if (item != null) {
                    itemCreatedAt = item.getCreatedAt();
                    itemRecognitionAwardedTo = item.getRecognitionAwardedTo();
                } else {
                    itemCreatedAt = null;
                    itemRecognitionAwardedTo = null;
                }
                // Visibility follows whether the raw creation time is not empty, not the formatted
                // label. The label is computed either way.
                boolean residitemCreatedAt = StringUtils.isNotEmpty(itemCreatedAt);
                itemCreatedAtText = AppUtils.formatDateTimeWithLabel(getRoot().getContext(), itemCreatedAt, true);
                boolean androidxDatabindingViewDataBindingSafeUnboxItemCreatedAt = ViewDataBinding.safeUnbox(residitemCreatedAt);
                if ((dirtyFlags & 0x90L) != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxItemCreatedAt) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                booleanItemCreatedAtBooleanTrueItemCreatedAtVISIBLEandroidxdatabindinglibrarybaseAdaptersBRmarks =
                        androidxDatabindingViewDataBindingSafeUnboxItemCreatedAt ? View.VISIBLE : View.GONE;
            } else {
                itemCreatedAtText = null;
                itemRecognitionAwardedTo = null;
                booleanItemCreatedAtBooleanTrueItemCreatedAtVISIBLEandroidxdatabindinglibrarybaseAdaptersBRmarks = 0;
            }
            // The author image is read whenever 0xd0 matches, so a new image loader by itself
            // reloads the avatar from the current post.
            AuthoredBy itemAuthoredBy;
            if (item != null) {
                itemAuthoredBy = item.getAuthoredBy();
            } else {
                itemAuthoredBy = null;
            }
            itemAuthoredByImg = itemAuthoredBy != null ? itemAuthoredBy.getImg() : null;
        } else {
            itemAuthoredByImg = null;
            itemRecognitionAwardedTo = null;
            itemCreatedAtText = null;
            booleanItemCreatedAtBooleanTrueItemCreatedAtVISIBLEandroidxdatabindinglibrarybaseAdaptersBRmarks = 0;
        }

        // Only a full refresh wires the eight click callbacks and reapplies the brand color.
        // Color.parseColor throws IllegalArgumentException if the stored value is not a color
        // string it can parse.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.nameView.setOnClickListener(mCallbackReplyTrueTwo);
            this.imageView.setOnClickListener(mCallbackReplyTrue);
            this.avatarView.setOnClickListener(mCallbackProfileOne);
            this.titleView.setOnClickListener(mCallbackReplyFalseFour);
            this.shareAvatarView.setOnClickListener(mCallbackReplyFalseTwo);
            this.shareTitleView.setOnClickListener(mCallbackReplyFalseThree);
            this.metaTitleView.setOnClickListener(mCallbackProfileTwo);
            this.shareTextView.setOnClickListener(mCallbackReplyFalseFive);
            this.shareNameView.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            this.breadcrumbsView.setVisibility(booleanIsLikeBooleanFalseIsLikeVISIBLEThumbnailViewVISIBLE);
            this.shareBar.setLiked(isLike);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // loadImage receives a null image when the post or its author is missing.
            ImageBindingAdapters.loadImage(this.avatarView, itemAuthoredByImg, imageLoad);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // The share bar gets the award list and the post together. Its own bindings apply them
            // in the executeBindingsOn calls below.
            this.shareBar.setTags(itemRecognitionAwardedTo);
            this.shareBar.setFeedItem(item);
            kotlinx.coroutines.b0_2.T(this.metaTextView, itemCreatedAtText);
            this.metaTextView.setVisibility(booleanItemCreatedAtBooleanTrueItemCreatedAtVISIBLEandroidxdatabindinglibrarybaseAdaptersBRmarks);
        }
        // A new loader is pushed into the share bar separately from the avatar load above.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.shareBar.setImageLoader(imageLoad);
        }
        // Included bindings run on every pass, whatever the bits, so their own pending changes are
        // flushed along with this binding's.
        executeBindingsOn(shareBar);
        executeBindingsOn(reactionBar);
        executeBindingsOn(recyclerListBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (shareBar.hasPendingBindings()) {
            return true;
        }
        if (reactionBar.hasPendingBindings()) {
            return true;
        }
        if (recyclerListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        this.shareBar.invalidateAll();
        this.reactionBar.invalidateAll();
        this.recyclerListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // field id 0 marks a change of the whole included binding
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeBoundView144(fieldId);
            case 2:
                return onChangeLayoutForAward(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setFeedListener(FeedAdapter$FeedListener feedListener) {
        this.mFeedListener = feedListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setPinned(Boolean pinned) {
        this.mPinned = pinned;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setFeedItem(FeedPost feedItem) {
        this.mFeedItem = feedItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final void setImageLoader(com.squareup.picasso.Picasso imageLoader) {
        this.mImageLoader = imageLoader;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    /**
     * fieldId 0 marks a change of the whole observed object. Any other id is ignored and returns
     * false, so no rebind is requested.
     */
    public final boolean onChangeBoundView144(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLayoutForAward(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}

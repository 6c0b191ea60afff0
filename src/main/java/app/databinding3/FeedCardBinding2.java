/*
 * Binds a FeedPost, a Picasso instance and a FeedListener to a feed card whose views fill a
 * 38-slot array, three of them included layouts with their own bindings. Setters record a dirty
 * bit and request a rebind. executeBindings snapshots the bits and refreshes only the views whose
 * inputs changed: the author avatar, the recognition list given to reactionView, and the formatted
 * creation date with its visibility. Eight a0_2 callbacks are numbered 1 to 8, and
 * _internalCallbackOnClick switches on those same numbers. Invalidation, pending checks and
 * execution are also passed on to the three included bindings.
 */
package app.databinding3;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import app.net.AppPreferences;
import strings.StringUtils;
import util.AppUtils;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.feed.AuthoredBy;
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.model.feed.FeedPost;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.navigation_drawer.FeedListener;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.zeus.views.SimpplrLinearLayout;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

import java.util.List;

public final class FeedCardBinding2 extends FeedCardBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // The included layouts sit inside slot 0 (the root) and take slots 12, 13 and 14 of the
        // 38-slot array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(38);
        INCLUDES.setIncludes(
                0,
                new String[]{"award_layout", "feed_images_videolayout", "files_feed_layout"},
                new int[]{12, 13, 14},
                new int[]{R.layout.award_layout, R.layout.feed_images_videolayout, R.layout.files_feed_layout});
        // These ids fill slot 11 and slots 15 to 37. Slots 1 to 10 are not in this map.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.shimmer, 11);
        VIEW_ID_MAP.put(R.id.view1, 15);
        VIEW_ID_MAP.put(R.id.view2, 16);
        VIEW_ID_MAP.put(R.id.view3, 17);
        VIEW_ID_MAP.put(R.id.morebutton, 18);
        VIEW_ID_MAP.put(sdk.pendo.io.R.id.barrier, 19);
        VIEW_ID_MAP.put(R.id.commentTextView, 20);
        VIEW_ID_MAP.put(R.id.space2, 21);
        VIEW_ID_MAP.put(R.id.linearLayoutLike, 22);
        VIEW_ID_MAP.put(R.id.likeDImage, 23);
        VIEW_ID_MAP.put(R.id.likeCount, 24);
        VIEW_ID_MAP.put(R.id.space1, 25);
        VIEW_ID_MAP.put(R.id.layoutCommentFailed, 26);
        VIEW_ID_MAP.put(R.id.commentFailedLine, 27);
        VIEW_ID_MAP.put(R.id.failedimage, 28);
        VIEW_ID_MAP.put(R.id.commentFailed, 29);
        VIEW_ID_MAP.put(R.id.lastReplyLine, 30);
        VIEW_ID_MAP.put(R.id.belowLine, 31);
        VIEW_ID_MAP.put(R.id.space3, 32);
        VIEW_ID_MAP.put(R.id.space, 33);
        VIEW_ID_MAP.put(R.id.groupLastComment, 34);
        VIEW_ID_MAP.put(R.id.viewGroup1, 35);
        VIEW_ID_MAP.put(R.id.viewGroup2, 36);
        VIEW_ID_MAP.put(R.id.viewGroup3, 37);
    }

    /**
     * Each callback is created in the constructor with this binding, a distinct number from 1 to
     * 8, and 5. The case for that number in _internalCallbackOnClick decides the action, not the
     * field name; for example mLikeClickCallback is number 8, which calls redirecToReply with
     * false.
     */
    public final a0_2 mAuthorClickCallback;
    public final a0_2 mReplyClickCallbackNoLikes;
    public final a0_2 mReplyClickCallbackLikes;
    public final a0_2 mImageClickCallback;
    public final a0_2 mLikeClickCallback;
    public final a0_2 mMoreClickCallback;
    public final a0_2 mAuthorClickCallbackAlt;
    public final a0_2 mCommentClickCallback;

    /**
     * Dirty bits: 0x1, 0x2 and 0x4 come from onFieldChange, 0x8 is the feed item, 0x10 the
     * listener, 0x20 Picasso and 0x40 full rebind. 0x80 and 0x100 are only ORed into the local
     * copy inside executeBindings.
     */
    public long mDirtyFlags;

    public FeedCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, INCLUDES, VIEW_ID_MAP));
    }

    private FeedCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView_Semibold) bindings[5]
                , (CustomTextView_Regular) bindings[29]
                , (ImageView) bindings[4]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[20]
                , (RecyclerListBinding) bindings[14]
                , (Group) bindings[34]
                , (CircleImageView) bindings[1]
                , (ItemAvatarGridBinding) bindings[13]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[8]
                , (View) bindings[30]
                , (CircleImageView) bindings[6]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[7]
                , (ConstraintLayout) bindings[26]
                , (CustomTextView_Regular) bindings[24]
                , (SimpplrImageView) bindings[23]
                , (SimpplrLinearLayout) bindings[22]
                , (SimpplrImageView) bindings[18]
                , (TalteVanBinding2) bindings[12]
                , (View) bindings[11]
                , (Space) bindings[33]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[9]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[10]
                , (Group) bindings[35]
                , (Group) bindings[36]
                , (Group) bindings[37]);
        // Every bit stays set until invalidateAll, at the end of the constructor, replaces them
        // with 0x40.
        this.mDirtyFlags = -1L;
        // Unlike the other views, titleText gets the accessibility string as its tag instead of
        // null.
        this.titleText.setTag(this.titleText.getResources().getString(R.string.accessibility));
        this.thumbnailImage.setTag(null);
        setContainedBinding(this.rowLayout);
        this.profileImage.setTag(null);
        setContainedBinding(this.avatarView);
        this.captionText.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.reactionView);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        this.footerTitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mAuthorClickCallback = new a0_2(this, 2, 5);
        mReplyClickCallbackNoLikes = new a0_2(this, 6, 5);
        mReplyClickCallbackLikes = new a0_2(this, 3, 5);
        mImageClickCallback = new a0_2(this, 4, 5);
        mLikeClickCallback = new a0_2(this, 8, 5);
        mMoreClickCallback = new a0_2(this, 7, 5);
        mAuthorClickCallbackAlt = new a0_2(this, 1, 5);
        mCommentClickCallback = new a0_2(this, 5, 5);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit, which falls inside every mask in executeBindings. Then each
     * included binding is invalidated, so the next pass reattaches the listeners and the brand
     * colour and recomputes every derived value.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        this.reactionView.invalidateAll();
        this.avatarView.invalidateAll();
        this.rowLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of its three included bindings has work pending. The own bits
     * are checked under the lock; the included bindings are checked after the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.reactionView.hasPendingBindings()) {
            return true;
        }
        if (this.avatarView.hasPendingBindings()) {
            return true;
        }
        if (this.rowLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The listener is read only at click time. 0x10 therefore sits in no mask in executeBindings,
     * and a new listener changes no view, though observers are still notified.
     */
    @Override
    public final void setFeedListener(FeedListener FeedListener) {
        this.mFeedListener = FeedListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * 0x8 falls inside both the 0x68 and 0x48 masks, so a new item refreshes the avatar, the
     * recognition list, the date text and the date visibility.
     */
    @Override
    public final void setFeedItem(FeedPost FeedItem) {
        this.mFeedItem = FeedItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * 0x20 falls only inside the 0x68 mask, so a Picasso change reloads the avatar alone and
     * leaves the date and recognition views untouched.
     */
    @Override
    public final void setPicasso(com.squareup.picasso.Picasso Picasso) {
        this.mPicasso = Picasso;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * The watched local fields 0, 1 and 2 map to bits 0x1, 0x2 and 0x4, and only for fieldId 0;
     * any other id returns false. No mask in executeBindings tests these three bits, so the pass
     * they cause updates no view of this binding and only flushes the included bindings.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeReactionLayout(fieldId);
            case 2:
                return onChangeAwardLayout(fieldId);
        }
        return false;
    }

    public final boolean onChangeReactionLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAwardLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The item and listener are read when the click happens, not at bind time. A click after
     * setFeedItem therefore acts on the new item even before a rebind runs.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // feedListener
        FeedListener feedListener = this.mFeedListener;
        // feedItem
        FeedPost feedItem = this.mFeedItem;
        // feedItem != null
        boolean feedItemJavaLangObjectNull = false;
        // feedListener != null
        boolean feedListenerJavaLangObjectNull = false;
        // feedItem.getAuthoredBy() != null
        boolean feedItemAuthoredByJavaLangObjectNull = false;
        // feedItem.getAuthoredBy()
        AuthoredBy feedItemAuthoredBy = null;
        // view
        View view = this.getRoot();
        // feedItem.getAuthoredBy().getUserId()
        String feedItemAuthoredByUserId = null;

        switch(sourceId) {
            // Cases 1 and 2 behave alike. With a non-null item and author, the root view's context
            // and the author's user id go to okio.v.y; a null at either level drops the click.
            case 1: {
                feedItemJavaLangObjectNull = (feedItem) != (null);
                if (feedItemJavaLangObjectNull) {
                    feedItemAuthoredBy = feedItem.getAuthoredBy();
                    feedItemAuthoredByJavaLangObjectNull = (feedItemAuthoredBy) != (null);
                    if (feedItemAuthoredByJavaLangObjectNull) {
                        feedItemAuthoredByUserId = feedItemAuthoredBy.getUserId();

                        okio.v.y(view.getContext(), feedItemAuthoredByUserId);
                    }
                }
                break;
            }
            case 2: {
                feedItemJavaLangObjectNull = (feedItem) != (null);
                if (feedItemJavaLangObjectNull) {
                    feedItemAuthoredBy = feedItem.getAuthoredBy();
                    feedItemAuthoredByJavaLangObjectNull = (feedItemAuthoredBy) != (null);
                    if (feedItemAuthoredByJavaLangObjectNull) {
                        feedItemAuthoredByUserId = feedItemAuthoredBy.getUserId();

                        okio.v.y(view.getContext(), feedItemAuthoredByUserId);
                    }
                }
                break;
            }
            // Cases 3 to 8 need only a non-null listener. The item is passed as it is, even when
            // null.
            case 3: {
                feedListenerJavaLangObjectNull = (feedListener) != (null);
                if (feedListenerJavaLangObjectNull) {
                    feedListener.redirecToReply(feedItem, true);
                }
                break;
            }
            case 4: {
                feedListenerJavaLangObjectNull = (feedListener) != (null);
                if (feedListenerJavaLangObjectNull) {
                    feedListener.redirecToReply(feedItem, true);
                }
                break;
            }
            case 5: {
                feedListenerJavaLangObjectNull = (feedListener) != (null);
                if (feedListenerJavaLangObjectNull) {
                    feedListener.redirecToReply(feedItem, false);
                }
                break;
            }
            case 6: {
                feedListenerJavaLangObjectNull = (feedListener) != (null);
                if (feedListenerJavaLangObjectNull) {
                    feedListener.redirecToReply(feedItem, false);
                }
                break;
            }
            case 7: {
                feedListenerJavaLangObjectNull = (feedListener) != (null);
                if (feedListenerJavaLangObjectNull) {
                    feedListener.redirecToReply(feedItem, false);
                }
                break;
            }
            case 8: {
                feedListenerJavaLangObjectNull = (feedListener) != (null);
                if (feedListenerJavaLangObjectNull) {
                    feedListener.redirecToReply(feedItem, false);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter running during this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // feedItem
        FeedPost feedItem = this.mFeedItem;
        // picasso
        com.squareup.picasso.Picasso picasso = this.mPicasso;
        // formatted creation date
        String date;
        // visibility of the date text
        int dateVisibility;
        // feedItem.getAuthoredBy().getImg()
        String avatar;
        // metadata.getRecognitionAwardedTo()
        List<RecognitionAwardedTo> recognitionAwardedToList;

        // 0x68 is full rebind (0x40), Picasso (0x20) and item (0x8); the avatar depends on all
        // three. The date and recognition values depend only on item or full rebind (0x48).
        // Example: setPicasso alone gives 0x20, and 0x20 & 0x68 is non-zero while 0x20 & 0x48 is
        // zero, so only the avatar is bound.
        if ((dirtyFlags & 0x68L) != 0) {
            long dateFlags = dirtyFlags & 0x48L;
            if (dateFlags != 0) {
                String createdAt;
                Metadata metadata;
                if (feedItem != null) {
                    createdAt = feedItem.getCreatedAt();
                    metadata = feedItem.getMetadata();
                } else {
                    createdAt = null;
                    metadata = null;
                }
                // The date text is computed from whatever createdAt holds, null included.
                // Visibility follows StringUtils.isNotEmpty: the text is shown when that check
                // passes and hidden with GONE when it fails.
                boolean hasCreatedAt = StringUtils.isNotEmpty(createdAt);
                date = AppUtils.formatDateTimeUtc(getRoot().getContext(), createdAt, true);
                if (metadata != null) {
                    recognitionAwardedToList = metadata.getRecognitionAwardedTo();
                } else {
                    recognitionAwardedToList = null;
                }
                boolean showDate = safeUnbox(hasCreatedAt);
                // Nothing later in this method tests 0x80 or 0x100.
                if (dateFlags != 0) {
                    // remember which visibility branch was taken
                    dirtyFlags |= showDate ? 0x100L : 0x80L;
                }
                if (!showDate) {
                    dateVisibility = View.GONE;
                } else {
                    dateVisibility = View.VISIBLE;
                }
            } else {
                // Reached when the Picasso bit alone opened the block. These defaults are never
                // applied, because the 0x48 block below is skipped.
                date = null;
                recognitionAwardedToList = null;
                dateVisibility = 0;
            }
            AuthoredBy feedItemAuthoredBy;
            // A null item or a null author gives a null avatar, which is still passed to okio.v.L.
            if (feedItem != null) {
                feedItemAuthoredBy = feedItem.getAuthoredBy();
            } else {
                feedItemAuthoredBy = null;
            }
            if (feedItemAuthoredBy != null) {
                avatar = feedItemAuthoredBy.getImg();
            } else {
                avatar = null;
            }
        } else {
            date = null;
            recognitionAwardedToList = null;
            dateVisibility = 0;
            avatar = null;
        }
        // Only a full rebind attaches the eight callbacks and applies the brand colour from
        // AppPreferences. A later brand colour change therefore shows only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleText.setOnClickListener(mImageClickCallback);
            this.thumbnailImage.setOnClickListener(mReplyClickCallbackLikes);
            this.profileImage.setOnClickListener(mAuthorClickCallbackAlt);
            this.captionText.setOnClickListener(mMoreClickCallback);
            this.badgeImage.setOnClickListener(mCommentClickCallback);
            this.nameText.setOnClickListener(mReplyClickCallbackNoLikes);
            this.labelText.setOnClickListener(mAuthorClickCallback);
            this.footerText.setOnClickListener(mLikeClickCallback);
            this.footerTitleText.setTextColor(AppPreferences.getBrandColorDefault());
        }
        if ((dirtyFlags & 0x68L) != 0) {
            okio.v.L(this.profileImage, avatar, picasso);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The list is null when the item or its metadata is null, and it is still handed to
            // reactionView.
            this.reactionView.setItems(recognitionAwardedToList);
            kotlinx.coroutines.b0_2.T(this.countText, date);
            this.countText.setVisibility(dateVisibility);
        }
        // The included bindings are flushed on every pass, whichever bits were set, after this
        // binding's own views are updated.
        this.reactionView.executePendingBindings();
        this.avatarView.executePendingBindings();
        this.rowLayout.executePendingBindings();
    }
}

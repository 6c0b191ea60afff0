/*
 * Binds a delegate item and an image loader to a layout: the author's avatar, the award name, the
 * message and the author's name. Setters store a variable, set its bit in dirtyFlags and request a
 * rebind. executeBindings then takes the bits out under the lock and refreshes only the views
 * whose mask meets them. The view references and the imageRequest and delegateItem variables are
 * inherited, while this class owns the dirty bits and the slot mapping of the layout.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image2.AwardIconBinder;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.model.recognition.AwardItem;
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;
import util.DrawableUtils;

public final class AwardPostBinding extends RecognitionAvatarBinding {

    /**
     * Slot numbers for views located by id rather than by binding tag; mapBindings fills array
     * entries 5 to 7 from it.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        VIEWS_BY_ID.put(R.id.closeBtn, 5);
        VIEWS_BY_ID.put(R.id.clMessage, 6);
        VIEWS_BY_ID.put(R.id.userImageAndNameGroup, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4. Bit 0x1 marks
     * imageRequest and 0x4 marks a full rebind.
     */
    public long dirtyFlags = -1L;

    public AwardPostBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns eight slots. The private
        // constructor casts each slot to a view type, so the slot numbers here and in VIEWS_BY_ID
        // must agree with the layout.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        null,
                        VIEWS_BY_ID
                )
        );
    }

    private AwardPostBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 5, the close button, comes from the id map. Slots 1 to 4, whose tags are cleared
        // below, are the four views this binding writes to.
        super(
                bindingComponent,
                root,
                (ImageButton) bindings[5],
                (CircleImageView) bindings[2],
                (CustomTextView_Semibold) bindings[1],
                (CustomTextView_Regular) bindings[4],
                (CustomTextView_Semibold) bindings[3]
        );
        ConstraintLayout clMessage = (ConstraintLayout) bindings[6];
        Group userImageAndNameGroup = (Group) bindings[7];
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        avatarView.setTag(null);
        nameView.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        // Storing this binding as the root's dataBinding tag lets the view be mapped back to its
        // binding, and invalidateAll then queues the first full rebind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flags;

        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets its bit afresh and causes another pass, so its change is not lost.
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The variables are copied into locals once, so a setter running meanwhile cannot change
        // them halfway through the pass.
        Picasso _ImageRequest = imageRequest;
        DelegateItem _DelegateItem = delegateItem;
        String _AuthorName = null;
        String _AwardName = null;
        PeopleItem _Author = null;
        String _Message = null;
        AwardItem _Award = null;
        String _AuthorImg = null;

        // Mask 0x7 covers every bit, so values are derived whenever anything is dirty. A null
        // delegate item leaves the author, award, message and image all null.
        if ((_flags & 0x7L) != 0) {
            if (_DelegateItem != null) {
                _Author = _DelegateItem.getAuthor();
            }
            // Text values are derived only for bit 0x2 or the full-rebind bit 0x4. A
            // setImageRequest alone, bit 0x1, skips them.
            if ((_flags & 0x6L) != 0) {
                if (_Author != null) {
                    _AuthorName = _Author.getName();
                }
                boolean _AuthorName_null = _AuthorName == null;

                if ((_flags & 0x6L) != 0) {
                    if (_AuthorName_null) {
                        _flags |= 0x40L;
                    } else {
                        _flags |= 0x20L;
                    }
                }
                // A null author or author name becomes an empty string, so the title view is not
                // given null; a delegate item with no author yields "".
                _AuthorName = _AuthorName_null ? "" : _AuthorName;
            }
            // The image URL is read whenever any bit is dirty, because the avatar is reloaded on a
            // loader change as well as on a data change.
            if (_Author != null) {
                _AuthorImg = _Author.getImg();
            }
            if ((_flags & 0x6L) != 0) {
                if (_DelegateItem != null) {
                    _Award = _DelegateItem.getAward();
                    _Message = _DelegateItem.getMessage();
                }
                if (_Award != null) {
                    _AwardName = _Award.getAwardName();
                }
                boolean _AwardName_null2 = _AwardName == null;
                boolean _Message_null = _Message == null;

                if ((_flags & 0x6L) != 0) {
                    if (_Message_null) {
                        _flags |= 0x100L;
                    } else {
                        _flags |= 0x80L;
                    }
                }
                if ((_flags & 0x6L) != 0) {
                    if (_AwardName_null2) {
                        _flags |= 0x10L;
                    } else {
                        _flags |= 0x8L;
                    }
                }
                // A null message or award name is replaced by an empty string, in the same way as
                // the author name.
                _Message = _Message_null ? "" : _Message;
                _AwardName = _AwardName_null2 ? "" : _AwardName;
            }
        }
        // The avatar is reloaded on any dirty bit, including a new loader alone. It receives the
        // author image, which is null when there is no author, with the loader and the placeholder
        // values.
        if ((_flags & 0x7L) != 0) {
            CircleImageView avatarView = this.avatarView;
            int placeholderColor = androidx.databinding.p_2.e(R.color.systemgrey2, avatarView);
            Drawable placeholder = DrawableUtils.getDrawable(this.avatarView.getContext(),
                    R.drawable.profile_redesign_placeholder_grey);
            AwardIconBinder.DEFAULT.loadImageOrPlaceholder(
                    avatarView,
                    _AuthorImg,
                    _ImageRequest,
                    placeholderColor,
                    placeholder
            );
        }
        // The three text views are refreshed together from the null-safe strings: the award name
        // goes to nameView, the message to subtitleView and the author name to titleView.
        if ((_flags & 0x6L) != 0) {
            b0_2.T(nameView, _AwardName);
            b0_2.T(subtitleView, _Message);
            b0_2.T(titleView, _AuthorName);
        }
    }

    @Override
    public final boolean m(int id, int localFieldId, Object object) {
        switch (id) {
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setImageRequest(@Nullable Picasso ImageRequest) {
        this.imageRequest = ImageRequest;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

}

/*
 * Fills a person row's avatar and four text views from a PeopleListItemEntity and forwards taps on
 * the row to a click listener. Each setter ORs its own bit into dirtyMFlags: 0x1 Picasso, 0x2
 * item, 0x4 listener, while j sets 0x8 for a full rebind. b takes and clears the flags under the
 * lock, reloads the avatar for 0x1, 0x2 or 0x8, rewrites the texts only for 0x2 or 0x8, and
 * installs the click callback only for 0x8. The listener bit drives no view write, because the tap
 * callback reads the listener and the item when the row is clicked.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.CircleImageView;

import drawable.DrawableUtils;
import app.image4.ImageLoaderUtils;
import kotlinx.coroutines.b0_2;

public final class PeopleListItemBindingImpl extends AbstractPeopleListItemBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rl_image_layout goes to slot 6 and demo to slot 7, which the private constructor passes
        // to the superclass as its first view.
        sViewsWithIds.put(R.id.rl_image_layout, 6);
        sViewsWithIds.put(R.id.demo, 7);
    }

    public long dirtyMFlags;
    public final a0_2 mCallback1;

    public PeopleListItemBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // Slots 0 to 7 are read in the private constructor, so the count passed here must cover
        // index 7.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PeopleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[7]
                , (CircleImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView_Regular) bindings[4]
                , (CustomTextView_Regular) bindings[2]
                , (CustomTextView_Regular) bindings[5]
                , (CustomTextView_Semibold) bindings[3]
        );
        RelativeLayout rlImageLayout = (RelativeLayout) bindings[6];
        // All bits are set first and j then narrows them to 0x8, which every mask in b includes.
        dirtyMFlags = 0xffffffffffffffffL;
        this.avatarImage.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new a0_2(this, 1,5);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyMFlags = 0x8L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyMFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // b registers no observed fields, so every field change is reported as not handled.
        return false;
    }

    @Override
    public final void setPicasso(@Nullable Picasso Picasso) {
        this.mPicasso = Picasso;
        synchronized (this) {
            // A Picasso change alone reloads the avatar with the new instance but leaves the
            // texts, since 0x1 is in 0xb and not in 0xa.
            dirtyMFlags |= 0x1L;
        }
        a(141);
        o();
    }
    /** Binds the person row; bit 0x2 makes the next rebind re-read the item's texts and image. */
    public final void setItem(@Nullable PeopleListItemEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyMFlags |= 0x2L;
        }
        a(0);
        o();
    }

    @Override
    public final void setClickListener(@Nullable IRecyclerViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // No mask in b contains 0x4; the tap callback reads the listener directly.
            dirtyMFlags |= 0x4L;
        }
        a(24);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dirtyMFlags;
            dirtyMFlags = 0;
        }
        Picasso picassoValue = this.mPicasso;
        PeopleListItemEntity itemValue = mItem;
        String itemNoOfDaysNeedToShowString = null;
        boolean itemNoOfDaysNeedToShowRes0 = false;
        String itemImg = null;
        String itemTitleForCelebrationAndHireString = null;
        String itemNoOfDaysNeedToShowRes0Res1 = null;
        String itemNameString = null;
        boolean itemTitleForCelebrationAndHireStringRes0 = false;
        String itemSubTitleForPeopleStringRes0Res1 = null;
        boolean itemNameStringRes0 = false;
        String itemSubTitleForPeopleString = null;
        boolean itemSubTitleForPeopleStringRes0 = false;

        // 0xb covers Picasso, item and full rebind, the inputs of the avatar load.
        if ((dirtyFlags & 0xbL) != 0) {



            // Worked case: after setPicasso alone the flags are 0x1, so 0x1 & 0xb is non-zero but
            // 0x1 & 0xa is zero; only the image URL is read and the avatar reloaded.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null item all four strings stay null and each is shown as an empty string
                // below.
                if (itemValue != null) {
                    // read item.noOfDaysNeedToShow
                    itemNoOfDaysNeedToShowString = itemValue.getNoOfDaysNeedToShow();
                    // read item.subTitleForPeople
                    itemSubTitleForPeopleString = itemValue.getSubTitleForPeople();
                    // read item.name
                    itemNameString = itemValue.getName();
                    // read item.titleForCelebrationAndHire
                    itemTitleForCelebrationAndHireString = itemValue.getTitleForCelebrationAndHire();
                }

                // read item.noOfDaysNeedToShow == null
                itemNoOfDaysNeedToShowRes0 = (itemNoOfDaysNeedToShowString) == (null);
                // read item.subTitleForPeople == null
                itemSubTitleForPeopleStringRes0 = (itemSubTitleForPeopleString) == (null);
                // read item.name == null
                itemNameStringRes0 = (itemNameString) == (null);
                // read item.titleForCelebrationAndHire == null
                itemTitleForCelebrationAndHireStringRes0 = (itemTitleForCelebrationAndHireString) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(itemNoOfDaysNeedToShowRes0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemSubTitleForPeopleStringRes0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemNameStringRes0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemTitleForCelebrationAndHireStringRes0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read item.noOfDaysNeedToShow == null ? "" : item.noOfDaysNeedToShow
                itemNoOfDaysNeedToShowRes0Res1 = ((itemNoOfDaysNeedToShowRes0) ? ("") : (itemNoOfDaysNeedToShowString));
                // read item.subTitleForPeople == null ? "" : item.subTitleForPeople
                itemSubTitleForPeopleStringRes0Res1 = ((itemSubTitleForPeopleStringRes0) ? ("") : (itemSubTitleForPeopleString));
                // read item.name == null ? "" : item.name
                itemNameString = ((itemNameStringRes0) ? ("") : (itemNameString));
                // read item.titleForCelebrationAndHire == null ? "" : item.titleForCelebrationAndHire
                itemTitleForCelebrationAndHireString = ((itemTitleForCelebrationAndHireStringRes0) ? ("") : (itemTitleForCelebrationAndHireString));
            }

                // read item != null ? item.img : null
                itemImg = ((itemValue != null) ? (itemValue.getImg()) : (null));
        }
        // The URL is null when there is no item and is passed to loadImage as is, together with
        // the Picasso instance, the systemgrey2 color value and the tinted people placeholder
        // drawable.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageLoaderUtils.loadImage(this.avatarImage, itemImg, picassoValue, p_2.e(R.color.systemgrey2, this.avatarImage), DrawableUtils.getDrawable(this.avatarImage.getContext(), R.drawable.people_redesign_placeholder_with_tint));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback is installed only on a full rebind and stays in place through later
            // item and listener changes.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Each text view takes a different field: nameText the people subtitle, titleText the
            // celebration-and-hire title, subtitleText the day count text and statusText the name,
            // each with null turned into "". For example a null name gives statusText "".
            b0_2.T(this.nameText, itemSubTitleForPeopleStringRes0Res1);
            b0_2.T(this.titleText, itemTitleForCelebrationAndHireString);
            b0_2.T(this.subtitleText, itemNoOfDaysNeedToShowRes0Res1);
            b0_2.T(this.statusText, itemNameString);
        }
    }

    /**
     * The item and listener are copied into locals at tap time; with no listener the tap is
     * dropped, otherwise the current item, which may be null, is passed to onItemClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        PeopleListItemEntity item = this.mItem;
        // clickListener
        IRecyclerViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onItemClick(item);
        }
    }
}

/*
 * Fills a people list row from a PeopleListItemEntity. The avatar is loaded through ImageLoader
 * with the Picasso instance from setImageTarget, four text views get entity strings with null
 * shown as empty, and a click on the row container hands the current person to the listener.
 * Setters and j() record changes as bits in mDirtyFlags, and b() takes and clears those bits under
 * the lock, then redraws only the parts whose masks match. Bit 0x1 marks the image target, 0x4 the
 * listener and 0x8 the full pass set by j(); 0x2 is the other bit of the text mask 0xa.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.imageloader.ImageLoader;
import app.ui.DrawableUtils;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import kotlinx.coroutines.b0_2;

public final class PeopleListItemBinding3 extends PeopleItemBinding6 implements OnClickListener$Listener {

	/**
	 * Views looked up by id: rl_image_layout and demo go to slots 6 and 7 of the eight-slot views
	 * array built in the constructor.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_image_layout, 6);
		sViewsWithIds.put(R.id.demo, 7);
	}

	public long mDirtyFlags = -1L;
	public final a0_2 mCallback;

	public PeopleListItemBinding3(DataBindingComponent component, View view) {
		this(component, view, p_2.l(component, view, 8, null, sViewsWithIds));
    }

	private PeopleListItemBinding3(
			DataBindingComponent component, 
			View view, 
			Object[] views) {
		// The views array is indexed by slot: 0 is the ConstraintLayout, 1 the CircleImageView, 2
		// to 5 the text views and 7 the view with id demo; slot 6 is not passed on.
		super(component, view, (View) views[7],
				(CircleImageView) views[1], (ConstraintLayout) views[0],
				(CustomTextView_Regular) views[4], (CustomTextView_Regular) views[2],
				(CustomTextView_Regular) views[5], (CustomTextView_Semibold) views[3] );
						    this.avatar.setTag(null);
				    this.container.setTag(null);
				    this.nameText.setTag(null);
				    this.subtitleText.setTag(null);
				    this.titleText.setTag(null);
				    this.statusText.setTag(null);
				    view.setTag(R.id.dataBinding, this);
				// Assigned before j() so the callback exists when the 0x8 block in b() attaches it
				// to the container.
				mCallback = new a0_2(this, 1, 2);
				j();
	}

	/**
	 * Replaces the flags with 0x8 rather than ORing it in. Every mask in b() (0xb, 0xa, 0x8)
	 * includes that bit, so the next pass redraws the image, the texts and the click handler
	 * together.
	 */
	@Override
	public final void j() {
        synchronized (this) {
                mDirtyFlags = 8L;
        }
        o();
    }

	/**
	 * Reports pending work: true when any bit is set, read under the same lock the setters use.
	 */
	@Override
	public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

	@Override
	public final void b() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit that a setter sets while this pass runs
        // stays in mDirtyFlags instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Picasso imageTarget = this.mImageTarget;
        com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity person = this.mPerson;
        java.lang.String personGetNoOfDaysNeedToShow = null;
        java.lang.String personGetSubTitleForPeople = null;
        java.lang.String personGetName = null;
        java.lang.String personGetTitleForCelebrationAndHire = null;
        java.lang.String personGetImg = null;

        boolean personGetNoOfDaysNeedToShowNull = false;

        boolean personGetSubTitleForPeopleNull = false;

        boolean personGetNameNull = false;

        boolean personGetTitleForCelebrationAndHireNull = false;

        java.lang.String personSubTitleForPeopleText = null;
        java.lang.String personNoOfDaysNeedToShowText = null;
        java.lang.String personNameText = null;
        java.lang.String personTitleForCelebrationAndHireText = null;

        // Example: after setImageTarget alone, dirtyFlags is 0x1. 0x1 & 0xb is non-zero, so the
        // image URL is read, but 0x1 & 0xa is zero, so the text reads and text updates are skipped
        // and only the avatar is reloaded.
        if ((dirtyFlags & 0xbL) != 0) {

            if((dirtyFlags & 0xaL) != 0) {

                if (person != null) {
                    // read person.noOfDaysNeedToShow
                    personGetNoOfDaysNeedToShow = person.getNoOfDaysNeedToShow();
                    // read person.subTitleForPeople
                    personGetSubTitleForPeople = person.getSubTitleForPeople();
                    // read person.name
                    personGetName = person.getName();
                    // read person.titleForCelebrationAndHire
                    personGetTitleForCelebrationAndHire = person.getTitleForCelebrationAndHire();
                }

                // read person.noOfDaysNeedToShow == null
                personGetNoOfDaysNeedToShowNull = (personGetNoOfDaysNeedToShow) == (null);
                // read person.subTitleForPeople == null
                personGetSubTitleForPeopleNull = (personGetSubTitleForPeople) == (null);
                // read person.name == null
                personGetNameNull = (personGetName) == (null);
                // read person.titleForCelebrationAndHire == null
                personGetTitleForCelebrationAndHireNull = (personGetTitleForCelebrationAndHire) == (null);

                // The branch bits 0x10 to 0x800 are ORed into the local copy only and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0xaL) != 0) {

                    if(personGetNoOfDaysNeedToShowNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {

                    if(personGetSubTitleForPeopleNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {

                    if(personGetNameNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {

                    if(personGetTitleForCelebrationAndHireNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // Read whenever 0xb matches; it stays null when person is null.
            if (person != null) {
                // read person.img
                personGetImg = person.getImg();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // missing values are shown as empty text
            personSubTitleForPeopleText = ((personGetSubTitleForPeopleNull) ? ("") : (personGetSubTitleForPeople));
            personNoOfDaysNeedToShowText = ((personGetNoOfDaysNeedToShowNull) ? ("") : (personGetNoOfDaysNeedToShow));
            personNameText = ((personGetNameNull) ? ("") : (personGetName));
            personTitleForCelebrationAndHireText = ((personGetTitleForCelebrationAndHireNull) ? ("") : (personGetTitleForCelebrationAndHire));
        }

        if ((dirtyFlags & 0xbL) != 0) {

                CircleImageView avatarView = this.avatar;
                // Receives the image URL, the Picasso instance (null until setImageTarget is
                // called), the p_2.e result for systemgrey2 and the tinted people placeholder
                // drawable.
                ImageLoader.loadImage(avatarView, personGetImg, imageTarget, p_2.e(R.color.systemgrey2, avatarView), DrawableUtils.getDrawable(this.avatar.getContext(), R.drawable.people_redesign_placeholder_with_tint));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Field names do not match the data: nameText shows the people subtitle, subtitleText
            // the celebration/hire title, titleText the day count and statusText the name.
            b0_2.T(this.nameText, personSubTitleForPeopleText);
            b0_2.T(this.subtitleText, personTitleForCelebrationAndHireText);
            b0_2.T(this.titleText, personNoOfDaysNeedToShowText);
            b0_2.T(this.statusText, personNameText);
        }
    }

    /**
     * sourceId and the view are ignored. Person and listener are read at click time, so a listener
     * set after binding is used without a redraw, a null listener drops the click, and a null
     * person is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // person
        com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity person = this.mPerson;
        // listener
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener listener1 = this.mListener;
        if (listener1 != null) {

            listener1.onItemClick(person);
        }
    }
    /**
     * Bit 0x4 appears in no mask in b(), so setting the listener triggers no view update; the
     * click callback reads mListener directly.
     */
    @Override
    public final void setListener(com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        a(24);
        o();
    }
    /**
     * Bit 0x1 falls only in mask 0xb, so a new target reloads the avatar but leaves the texts
     * alone.
     */
    @Override
    public final void setImageTarget(Picasso imageTarget) {
        this.mImageTarget = imageTarget;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(141);
        o();
    }

    /**
     * Always false for every localFieldId and fieldId, so no change reported here sets a dirty
     * bit.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

/*
 * Binds one people item row, turning a PeopleItem, a Picasso instance and a click listener into
 * text, visibility and image settings on the row's views. Each setter stores its value and sets
 * one dirty bit under a lock. b() takes and clears all bits at once, then updates only the views
 * whose mask overlaps what changed. Bit 0x1 marks the item, 0x2 the listener and 0x10 the full
 * bind that j() requests; bit 0x4 appears in the avatar mask but is not set here. Row clicks go
 * through the callback to _internalCallbackOnClick, which reads the item and listener at click
 * time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import app.imageloader.ImageLoader;
import app.core.session.BrandUtils;
import drawable.DrawableUtils;
import strings.StringUtils;

public final class PeopleItemBinding2 extends PeopleItemBinding implements OnClickListener$Listener {
	/**
	 * Maps seven layout ids to slots 8 through 14 of the bindings array that the private
	 * constructor casts from.
	 */
	public static final SparseIntArray sViewsWithIds;
		static {
			sViewsWithIds = new SparseIntArray();
			sViewsWithIds.put(R.id.layCheckbox, 8);
			sViewsWithIds.put(R.id.layNomineeInfo, 9);
			sViewsWithIds.put(R.id.layNomineeInfoRow, 10);
			sViewsWithIds.put(R.id.layPercentage, 11);
			sViewsWithIds.put(R.id.tvNomineeVotePercentage, 12);
			sViewsWithIds.put(R.id.proNomineeVoteProgress, 13);
			sViewsWithIds.put(R.id.imgNext, 14);
		}

	public final com.google.android.material.datepicker.a0_2 callback;
	public long mDirtyFlags;

	public PeopleItemBinding2(androidx.databinding.DataBindingComponent datathingy, View view) {
		// The slot count of 15 covers indices 0 to 14, the highest being the slot given to imgNext
		// in the id table.
		this(datathingy, view, androidx.databinding.p_2.l(datathingy, view, 15, null, sViewsWithIds));
	}

	private PeopleItemBinding2(
	androidx.databinding.DataBindingComponent datathingy, final View lessbusyView, Object[] bindings) {
		super(datathingy, lessbusyView, (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[13], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[6], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[7], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[12], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1], (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[3]);
		// All bits are set first, then j() overwrites them with 0x10 alone. Every mask in b()
		// includes 0x10, so the first b() runs every branch; if no item has been set yet, the text
		// views receive null.
		this.mDirtyFlags = -1;
		this.icon.setTag((Object) null);
		this.itemLayout.setTag((Object) null);
		this.titleText.setTag((Object) null);
		this.subtitleText.setTag((Object) null);
		this.detailText.setTag((Object) null);
		this.detailSubtitleText.setTag((Object) null);
		this.statusSubtitleText.setTag((Object) null);
		this.avatar.setTag((Object) null);
		// Tags the root view with this binding under R.id.dataBinding, so the binding can be found
		// again from the view.
		lessbusyView.setTag(R.id.dataBinding, (Object) this);
		this.callback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
		j();
	}

	@Override
	public final void _internalCallbackOnClick(int ignore, android.view.View view) {
		final PeopleItem peopleitem = this.mItem;
		final IRecyclerViewClickListener peopleitemlistener = this.mListener;
		// With no listener a click does nothing. A null item is still passed on when a listener is
		// set.
		boolean isInvalidated = (peopleitemlistener != null);
		if (isInvalidated) {
			peopleitemlistener.onItemClick(peopleitem);
		}
	}

	@Override
	public final void b() {
		long dataflags;
		// Flags are copied and zeroed under the lock. A bit that a setter sets after this point
		// therefore survives until the next b() instead of being lost.
		synchronized (this) {
			dataflags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		final PeopleItem peopleitem = this.mItem;
		final com.squareup.picasso.Picasso peopleitemimageLoader = this.mImageRequest;
		java.lang.String votesTextTitle = null;
		java.lang.String peopleitemgetRank = null;
		java.lang.String peopleitemgetDepartment = null;
		java.lang.String titleTextTitle = null;
		java.lang.String peopleitemgetName = null;
		java.lang.String peopleitemgetImg = null;
		int isMine5 = 0;
		int isMine6 = 0;
		int isMine7 = 0;

		// Mask 0x15 covers the item bit, bit 0x4 and the first-bind bit, because the avatar
		// depends on both the item's image and mImageRequest.
		final long areMyFlagsDirty1 = (dataflags & 0x15L);
		if (areMyFlagsDirty1 != 0) {
			if (peopleitem != null) {
				peopleitemgetImg = peopleitem.getImg();
			}
			// Texts and visibilities depend only on the item, so 0x11 (item plus first bind)
			// suffices; a listener change (0x2) alone skips this whole block.
			final long areMyFlagsDirty3 = (dataflags & 0x11L);
			if (areMyFlagsDirty3 != 0) {
				Integer votes = null;
				boolean doMy1 = false;
				Integer rank = null;
				if (peopleitem != null) {
					votes = peopleitem.getVotes();
					doMy1 = peopleitem.isSelected();
					peopleitemgetDepartment = peopleitem.getDepartment();
					rank = peopleitem.getRank();
					titleTextTitle = peopleitem.getTitle();
					peopleitemgetName = peopleitem.getName();
				}

				// Votes and rank are boxed Integers; when either is null its text stays null
				// rather than becoming the word null.
				if (votes != null) {
					votesTextTitle = votes.toString();
				}

				final boolean isMine1 = androidx.databinding.p_2.q(doMy1);
				final boolean isMine2 = StringUtils.isNotEmpty(peopleitemgetDepartment);
				final boolean isMine3 = StringUtils.isNotEmpty(titleTextTitle);

				if ((areMyFlagsDirty3 != 0)) {
					dataflags |= ((isMine1) ? 0x100L : 0x80L);
				}

				if (rank != null) {
					peopleitemgetRank = rank.toString();
				}

				// selected items show the check icon
				isMine5 = (isMine1) ? 0 : 8;

				final boolean isMine8 = androidx.databinding.p_2.q(isMine2);
				final boolean isMine9 = androidx.databinding.p_2.q(isMine3);

				if ((dataflags & 0x11L) != 0) {
					dataflags |= ((isMine8) ? 0x40L : 0x20L);
				}

				if ((dataflags & 0x11L) != 0) {
					dataflags |= ((isMine9) ? 0x400L : 0x200L);
				}

				// 0 is View.VISIBLE and 8 is View.GONE. The department row and the title row each
				// take one of these from their own flag.
				isMine6 = (isMine8) ? 0 : 8;

				isMine7 = (isMine9) ? 0 : 8;
			}
		}

		// Only the first-bind bit reaches this block, so the brand icon and the click callback are
		// set once per j(), never on item changes.
		if ((dataflags & 0x10L) != 0) {
			imageload.BindingUtils.setImageResource(this.icon, BrandUtils.getBrandColor());
			this.itemLayout.setOnClickListener(callback);
		}
		// By the order of these calls, department goes to titleText, name to subtitleText, title
		// to detailText, votes to detailSubtitleText and rank to statusSubtitleText.
		if ((dataflags & 0x11L) != 0) {
			this.icon.setVisibility(isMine5);
			kotlinx.coroutines.b0_2.T(this.titleText, peopleitemgetDepartment);
			this.titleText.setVisibility(isMine6);
			kotlinx.coroutines.b0_2.T(this.subtitleText, peopleitemgetName);
			kotlinx.coroutines.b0_2.T(this.detailText, titleTextTitle);
			this.detailText.setVisibility(isMine7);
			kotlinx.coroutines.b0_2.T(this.detailSubtitleText, votesTextTitle);
			kotlinx.coroutines.b0_2.T(this.statusSubtitleText, peopleitemgetRank);
		}
		if ((dataflags & 0x15L) != 0) {
			// The avatar loads the item's image through the supplied Picasso instance, with a
			// colour resource and a tinted placeholder drawable passed along for when no image
			// shows.
			ImageLoader.loadImage(this.avatar, peopleitemgetImg, peopleitemimageLoader, androidx.databinding.p_2.e(R.color.systemgrey2, this.avatar), DrawableUtils.getDrawable(this.avatar.getContext(), R.drawable.people_redesign_placeholder_with_tint));
		}
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			// True while any bit set by a setter or by j() has not yet been taken by b().
			if (this.mDirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public final void j() {
		synchronized (this) {
			// Assigns rather than ORs, so pending bits are dropped. This does no harm because 0x10
			// alone satisfies every mask in b().
			this.mDirtyFlags = 0x10;
		}
		o();
	}

	@Override
	public final boolean m(int bvrView, int fieldId, Object b) {
		// No observable values are registered by this binding, so no change report ever marks it
		// dirty.
		return false;
	}

	@Override
	public final void setListener(com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener listener) {
		// The listener is read at click time, so its bit 0x2 changes no view in b().
		this.mListener = listener;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.a(24);
		o();
	}

	@Override
	public final void setItem(com.oblalin.aurora.commons.model.people.PeopleItem peopleItem) {
		// Bit 0x1 reruns the text, visibility and avatar blocks on the next b().
		this.mItem = peopleItem;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.a(111);
		o();
	}

}

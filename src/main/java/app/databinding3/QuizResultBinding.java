/*
 * Binds an awareness view model to a result sheet. The subtitle shows a completion message built
 * from the view model's formatted submission date, and the icon and badge are styled from the
 * brand colour and a dark or light check. Pending work is kept as bits in mDirtyFlags: setAction
 * sets 2, invalidateAll sets 4, and the date LiveData callback sets 1 through m. executeBindings
 * drains the bits.
 */
package app.databinding3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.awareness2.AwarenessViewModel;
import drawable.Drawables;
import app.imageload.QueuedLiveData;
import visual.VisualUtil;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class QuizResultBinding extends ActionItemBinding {
	public static final SparseIntArray VIEWS_WITH_IDS;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sparseIntArray.put(
				R.id.imgBottomSheetHandlerAty,
				4
		);
		sparseIntArray.put(
				R.id.imgCloseBottomSheetAty,
				5
		);
		sparseIntArray.put(
				R.id.layoutSheetContentThankUAty,
				6
		);
		sparseIntArray.put(
				R.id.tvQuestionAty,
				7
		);
		sparseIntArray.put(
				R.id.tvChooseAnswerAty,
				8
		);
		sparseIntArray.put(
				R.id.layoutThankYou,
				9
		);
		sparseIntArray.put(
				R.id.layThankYou,
				10
		);
		sparseIntArray.put(
				R.id.btnDone,
				11
		);
		VIEWS_WITH_IDS = sparseIntArray;
	}

	public final CustomTextView_Regular subtitle;
	/**
	 * Guarded by synchronized(this). The -1 set in the constructor is replaced by 4 when
	 * invalidateAll runs right after it.
	 */
	public long mDirtyFlags;

	public QuizResultBinding(
			DataBindingComponent dataBindingComponent,
			View root
	) {
		// Twelve slots: indexes 0 to 3 are tagged views, 4 to 11 come from VIEWS_WITH_IDS, and
		// there are no included layouts.
		this(
				dataBindingComponent,
				root,
				mapBindings(
						dataBindingComponent,
						root,
						12,
						null,
						VIEWS_WITH_IDS
				)
		);
	}

	private QuizResultBinding(
			DataBindingComponent dataBindingComponent,
			View root,
			Object[] bindings
	) {
		super(
				dataBindingComponent,
				root,
				(CustomTextView_Semibold) bindings[11],
				(AppCompatImageView) bindings[1],
				(ImageView) bindings[5],
				(LinearLayout) bindings[6],
				(AppCompatImageView) bindings[2],
				(RelativeLayout) bindings[0]
		);
		mDirtyFlags = -1L;

		icon.setTag(null);
		CustomTextView_Regular customTextView_Regular = (CustomTextView_Regular) bindings[3];
		subtitle = customTextView_Regular;
		subtitle.setTag(null);
		badge.setTag(null);
		container.setTag(null);
		root.setTag(
				R.id.dataBinding,
				this
		);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		AwarenessViewModel action = this.action;
		String emptyStringSubtitleResources = null;

		int iconColorVisualUtilGetBrandColor = 0;
		// Only invalidateAll sets bit 4, so the brand tint and the illustration are applied on the
		// first pass and after a full invalidation, not when the action or its date changes.
		if ((dirtyFlags & 0x4) != 0) {
			iconColorVisualUtilGetBrandColor = VisualUtil.getBrandColor();

			if (safeUnbox(Boolean.valueOf(com.google.firebase.crashlytics.internal.common.g_2.t))) {
				dirtyFlags |= 64;
			} else {
				dirtyFlags |= 32;
			}
		}

		String actionResultChannelValue = null;
		boolean resultChannelValueIsNull = false;
		if ((dirtyFlags & 0x7) != 0) {
			androidx.lifecycle.LiveData<?> actionResultChannel = null;
			if (action != null) {
				// Registering slot 0 on this LiveData means a later date change reaches m and sets
				// bit 1.
				actionResultChannel = action.getFormattedSubmissionDate();
			}
			updateLiveDataRegistration(0, actionResultChannel);
			if (actionResultChannel != null) {
				actionResultChannelValue = (String) actionResultChannel.getValue();
			}

			resultChannelValueIsNull = (actionResultChannelValue) == null;

			if (resultChannelValueIsNull) {
				dirtyFlags |= 16;
			} else {
				dirtyFlags |= 8;
			}
		}

		if ((dirtyFlags & 0x7) != 0) {
			// A null date becomes an empty string before formatting, so the resource is still
			// filled in. Example: with no action set, there is no LiveData and the value is null.
			// The text is then formatted with an empty date.
			String actionValueOrEmptyString = resultChannelValueIsNull ? "" : actionResultChannelValue;
			emptyStringSubtitleResources = subtitle.getResources().getString(
					R.string.awareness_check_completed_on,
					actionValueOrEmptyString
			);
		}

		if ((dirtyFlags & 0x4) != 0) {
			// setImageTintList exists only from API 21, so older devices keep the untinted icon.
			if (getBuildSdkInt() >= 21) {
				icon.setImageTintList(ColorStateList.valueOf(iconColorVisualUtilGetBrandColor));
			}
			View badgeView = this.badge;
			Context context;
			int backgroundResId;
			// dark and light modes use different illustrations
			if (safeUnbox(com.google.firebase.crashlytics.internal.common.g_2.t)) {
				context = this.badge.getContext();
				backgroundResId = R.drawable.ic_quiz_illustration_dark;
			} else {
				context = this.badge.getContext();
				backgroundResId = R.drawable.ic_quiz_illustration_light;
			}
			badgeView.setBackground(Drawables.getDrawable(context, backgroundResId));
		}
		if ((0x7 & dirtyFlags) != 0)
			kotlinx.coroutines.b0_2.T(this.subtitle, emptyStringSubtitleResources);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean m(
			int localFieldId,
			int fieldId,
			Object object
	) {
		// Only slot 0 with fieldId 0 counts as a change. Anything else returns false and schedules
		// no rebind.
		if (localFieldId == 0) {
			if (fieldId == 0) {
				synchronized (this) {
					mDirtyFlags |= 1L;
				}
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Bit 2 falls only in mask 7, so a new action rebuilds the subtitle from its date LiveData but
	 * leaves the tint and badge as they are.
	 */
	@Override
	public final void setAction(AwarenessViewModel Value) {
		action = Value;
		synchronized (this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(17);
		requestRebind();
	}
}

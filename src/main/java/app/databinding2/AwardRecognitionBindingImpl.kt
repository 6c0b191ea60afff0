/*
 * Binds an award recognition card layout to a liked flag, a tag list, a feed post, an award, a
 * Picasso loader and an AwardRecognitionViewModel, and redraws only the views whose inputs
 * changed. Each setter stores its value, sets one bit in _dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates each view group
 * whose mask overlaps them. The view model's shareEvents LiveData is observed as local field 0,
 * and m marks bit 1 when it changes, so the footer's visibility follows it. Clicks on four views
 * come back through _internalCallbackOnClick, keyed by the ids 1 to 4.
 */
package app.databinding2

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.core.session.BrandingUtils
import app.recognition.AwardRecognitionViewModel
import adapters.BindingAdapters
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as OnClickListenerListener
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import drawables.DrawableUtils
import helpers.CrashReporter
import app.imageloader.ImageLoader
import kotlinx.coroutines.b0_2
import tint.TintUtils

/**
 * Casts the 18-slot array from mapBindings at fixed indices into the views AwardLayoutBinding
 * holds. Each cast assumes that index holds the named view type, and a mismatch throws
 * ClassCastException during construction.
 */
class AwardRecognitionBindingImpl private constructor(
	bindingComponent: DataBindingComponent?,
	viewRoot: View,
	bindings: Array<Any?>
) : AwardLayoutBinding(bindingComponent, viewRoot, bindings[9] as CustomTextView_Semibold, bindings[6] as ConstraintLayout, bindings[1] as LinearLayout,
		bindings[16] as FlexBoxLayout, bindings[3] as ImageView, bindings[4] as ImageView, bindings[10] as AppCompatImageView, bindings[2] as ImageView,
		bindings[15] as FrameLayout, bindings[7] as CircleImageView, bindings[0] as ConstraintLayout, bindings[17] as CustomTextView_Regular, bindings[8] as CustomTextView_Semibold,
		bindings[13] as CustomTextView_Regular, bindings[12] as CustomTextView_Semibold, bindings[5] as CustomTextView_Semibold),
	OnClickListenerListener {
	/**
	 * Holds the bits of pending changes: 1 shareEvents LiveData, 2 liked, 4 tags, 8 feedItem, 16
	 * award, 32 imageLoader, 64 listener and 128 full refresh. It starts at -1, which sets every
	 * bit, until init calls invalidateAll and replaces it with 128.
	 */
	private var _dirtyFlags: Long = -1
	/**
	 * Built in init from this binding and one of the ids 1 to 4 that _internalCallbackOnClick
	 * switches on.
	 */
	private val mCallbackPeopleOpen: a0_2
	private val mCallbackTalteVan: a0_2
	private val mCallbackDismiss: a0_2
	private val mCallbackPeopleProfile: a0_2

	/**
	 * Maps the 18 views of the inflated root, and uses sViewsWithIds for the id-to-index entries
	 * 10 to 17.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(
		bindingComponent,
		root,
		ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds)
	)

	/**
	 * Dispatches a click by callback id. Each branch reads the bound values at click time, not at
	 * bind time, and does nothing when the value it needs is null.
	 */
	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
		when (sourceId) {
			// Id 1 is wired to footerLayout. It clears the view model's current award and sets
			// awardSelected to false; if no listener is set, the click is ignored.
			COMMENTSCELL_CALLBACK_ID -> {
				val viewModel = listener
				if (viewModel != null) {
					viewModel.currentAward.setValue(null)
					viewModel.awardSelected.setValue(false)
				}
			}
			// Ids 2 and 3 are wired to profileImage and pointsText. Both open the profile of the
			// post's awarding person by peopleId.
			COMMENTSCELL_CALLBACK_ID2 -> {
				val awardedBy = feedItem?.recognitionAwardedBy
				if (awardedBy != null) {
					CrashReporter.openPeopleProfile(root.context, awardedBy.peopleId)
				}
			}
			COMMENTSCELL_CALLBACK_ID3 -> {
				val awardedBy = feedItem?.recognitionAwardedBy
				if (awardedBy != null) {
					CrashReporter.openPeopleProfile(root.context, awardedBy.peopleId)
				}
			}
			// Id 4 is wired to nameText. It starts PeerTalteVanActivity with the post's objectId
			// under the extra key peerAwardId.
			COMMENTSCELL_CALLBACK_ID4 -> {
				val post = feedItem
				if (post != null) {
					val objectId = post.objectId
					val context = root.context
					if (context != null) {
						context.startActivity(
								Intent(context, PeerTalteVanActivity::class.java)
										.putExtra(
												"peerAwardId",
												objectId
										)
						)
					}
				}
			}
		}
	}

	/**
	 * Reads every input once, computes values for each group whose mask meets the snapshot, then
	 * writes to views in a second pass under the same masks. Every mask includes 128, so after
	 * invalidateAll all groups bind. For example, setLiked alone leaves 0x2 and touches only the
	 * liked group, whose mask is 0x82.
	 */
	override fun executeBindings() {
		var i = 0
		var awardIconAvailable = false
		var i2 = 0
		var drawableFromResId: Drawable? = null
		var awardIcon: String? = null
		var defaultIcon: Boolean? = null
		var str: String? = null
		var giverName: String? = null
		var giverImage: String? = null
		var localDirtyFlags: Long
		// Takes and clears the pending bits as one step. A setter that runs during binding then
		// sets fresh bits and triggers another pass, so its change is not lost.
		synchronized(this) {
			localDirtyFlags = _dirtyFlags
			_dirtyFlags = 0
		}
		val boolean: Boolean? = liked
		val list: List<*>? = recognitionTags
		val feedPost: FeedPost? = feedItem
		val talteVan: TalteVan? = award
		val picasso: Picasso? = imageLoader
		val awardRecognitionViewModel: AwardRecognitionViewModel? = listener
		// In the liked group, true gives visibility 0 (View.VISIBLE) and the roundcornertextbox
		// background. False gives 8 (View.GONE) and home_show_all_corners_layout, and a null liked
		// unboxes to false.
		if ((localDirtyFlags and 0x82L) != 0L) {
			val isLiked = ViewDataBinding.safeUnbox(boolean)
			if ((localDirtyFlags and 0x82L) != 0L) {
				if (isLiked) {
					localDirtyFlags = localDirtyFlags or 0x2000L or 0x8000L
				} else {
					localDirtyFlags = localDirtyFlags or 0x1000L or 0x4000L
				}
			}
			i = if (isLiked) 0 else 8
			drawableFromResId = if (isLiked) DrawableUtils.getDrawable(
				headerLayout.context,
				R.drawable.roundcornertextbox
			) else DrawableUtils.getDrawable(headerLayout.context, R.drawable.home_show_all_corners_layout)
		}
		if ((localDirtyFlags and 0x84L) != 0L) {
			str =
				CrashReporter.getTagsText(root.context, list)
		}
		// The giver group reruns on a feed item or image loader change (mask 0xa8). giverName is
		// filled only when bit 8 or 128 is set, and pointsText is written only under that same
		// mask, so a loader-only change never blanks the name.
		if ((localDirtyFlags and 0xa8L) != 0L) {
			val giver = feedPost?.recognitionActivityItem?.giver
			giverName =
				if ((localDirtyFlags and 0x88L) != 0L && giver != null) giver.name else null
			giverImage = giver?.img
		}
		// In the award group, a null award leaves both the icon and the default flag null.
		// awardIconAvailable is then false, and the icon text becomes an empty string further
		// down.
		if ((localDirtyFlags and 0x90L) != 0L) {
			if (talteVan != null) {
				defaultIcon = talteVan.isDefaultIcon
				awardIcon = talteVan.awardIcon
			}
			awardIconAvailable = awardIcon != null
			if ((localDirtyFlags and 0x90L) != 0L) {
				localDirtyFlags =
					if (awardIconAvailable) localDirtyFlags or 0x800L else localDirtyFlags or 0x400L
			}
		}
		// Registers shareEvents as observed field 0 so that its later changes reach m. The footer
		// gets 8 (View.GONE) unless the value is true; a missing view model or a null value counts
		// as false.
		if ((localDirtyFlags and 0xc1L) != 0L) {
			val shareEvents = awardRecognitionViewModel?.shareEvents
			updateLiveDataRegistration(0, shareEvents)
			val status =
				ViewDataBinding.safeUnbox(shareEvents?.value as Boolean?)
			if ((localDirtyFlags and 0xc1L) != 0L) {
				localDirtyFlags = if (status) {
					localDirtyFlags or 0x200L
				} else {
					localDirtyFlags or 0x100L
				}
			}
			if (!status) {
				i2 = 8
			}
		}
		// For example, an award whose awardIcon is null yields an empty string here, so
		// setAwardIcon gets "" rather than null. The value is null only when the award group did
		// not run, and then setAwardIcon is not called.
		val awardIconText: String? =
			if ((localDirtyFlags and 0x90L) != 0L) (if (awardIconAvailable) awardIcon else "") else null
		// Click listeners and brand colour tints depend on no bound value, so they are applied
		// only on a full refresh (bit 128).
		if ((localDirtyFlags and 0x80L) != 0L) {
			nameText.setOnClickListener(mCallbackTalteVan)
			nameText.setTextColor(BrandingUtils.getBrandColor())
			footerLayout.setOnClickListener(mCallbackDismiss)
			TintUtils.setImageTint(avatarImage, BrandingUtils.getBrandColor())
			TintUtils.setImageTint(badgeImage, BrandingUtils.getBrandColor())
			profileImage.setOnClickListener(mCallbackPeopleProfile)
			pointsText.setOnClickListener(mCallbackPeopleOpen)
		}
		if ((localDirtyFlags and 0x82L) != 0L) {
			nameText.visibility = (i)
			cardLayout.visibility = (i)
			headerLayout.background = (drawableFromResId)
		}
		if ((localDirtyFlags and 0xc1L) != 0L) {
			footerLayout.visibility = (i2)
		}
		if ((localDirtyFlags and 0x90L) != 0L) {
			BindingAdapters.setAwardIcon(shareIcon, awardIconText, defaultIcon)
		}
		// Loads the giver's image through the bound Picasso instance into profileImage, with the
		// grey profile placeholder drawable.
		if ((localDirtyFlags and 0xa8L) != 0L) {
			ImageLoader.loadImage(
				profileImage,
				giverImage,
				picasso,
				androidx.databinding.p_2.e(R.color.systemgrey2, profileImage),
				DrawableUtils.getDrawable(
					profileImage.context,
					R.drawable.profile_redesign_placeholder_grey
				)
			)
		}
		if ((localDirtyFlags and 0x88L) != 0L) {
			b0_2.T(pointsText, giverName)
		}
		if ((localDirtyFlags and 0x84L) != 0L) {
			b0_2.T(titleText2, str)
		}
	}

	/**
	 * Creates the click callbacks before any bind can run. It then clears the tags of the bound
	 * views, registers this binding on the root under R.id.dataBinding and schedules the first
	 * full bind.
	 */
	init {

		mCallbackPeopleOpen = a0_2(this, 3, 2)
		mCallbackTalteVan = a0_2(this, 4, 2)
		mCallbackDismiss = a0_2(this, 1, 2)
		mCallbackPeopleProfile = a0_2(this, 2, 2)

		nameText.setTag(null)
		cardLayout.setTag(null)
		footerLayout.setTag(null)
		avatarImage.setTag(null)
		badgeImage.setTag(null)
		shareIcon.setTag(null)
		profileImage.setTag(null)
		headerLayout.setTag(null)
		pointsText.setTag(null)
		titleText2.setTag(null)
		viewRoot.setTag(R.id.dataBinding, this)
		invalidateAll()
	}

	/**
	 * True while any change bit is still waiting for executeBindings.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return _dirtyFlags != 0L
		}
	}

	/**
	 * Replaces the flags with 128 rather than adding to them; every group mask contains 128.
	 */
	override fun invalidateAll() {
		synchronized(this) { this._dirtyFlags = 128 }
		requestRebind()
	}

	/**
	 * Each setter follows the same order: store the value, set its bit under the lock, notify its
	 * property id, then request a rebind. The bit is therefore in place before a bind can read it.
	 */
	override fun setTags(tags: List<*>?) {
		recognitionTags = tags
		synchronized(this) { this._dirtyFlags = this._dirtyFlags or 4L }
		notifyPropertyChanged(111)
		requestRebind()
	}

	override fun setListener(vm: AwardRecognitionViewModel?) {
		listener = vm
		synchronized(this) { this._dirtyFlags = this._dirtyFlags or 64L }
		notifyPropertyChanged(197)
		requestRebind()
	}

	override fun setImageLoader(loader: Picasso?) {
		imageLoader = loader
		synchronized(this) { this._dirtyFlags = this._dirtyFlags or 32L }
		notifyPropertyChanged(141)
		requestRebind()
	}

	override fun setFeedItem(item: FeedPost?) {
		feedItem = item
		synchronized(this) { this._dirtyFlags = this._dirtyFlags or 8L }
		notifyPropertyChanged(57)
		requestRebind()
	}

	override fun setAward(item: TalteVan?) {
		award = item
		synchronized(this) { this._dirtyFlags = this._dirtyFlags or 16L }
		notifyPropertyChanged(13)
		requestRebind()
	}

	override fun setLiked(liked: Boolean?) {
		this.liked = liked
		synchronized(this) { this._dirtyFlags = this._dirtyFlags or 2L }
		notifyPropertyChanged(100)
		requestRebind()
	}

	/**
	 * Only local field 0 (shareEvents) with field id 0 sets bit 1 and returns true. Any other pair
	 * returns false and leaves the flags unchanged.
	 */
	override fun m(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
		if (localFieldId != 0) {
			return false
		}
		obj as MutableLiveData<*>?
		if (fieldId != 0) {
			return false
		}
		synchronized(this) { this._dirtyFlags = this._dirtyFlags or 1L }
		return true
	}


	/**
	 * Holds the callback ids that match the numbers given to the callbacks in init, and a map from
	 * view id to binding array index for eight mapped views.
	 */
	companion object {
		private const val COMMENTSCELL_CALLBACK_ID4: Int = 4
		private const val COMMENTSCELL_CALLBACK_ID3: Int = 3
		private const val COMMENTSCELL_CALLBACK_ID2: Int = 2
		private const val COMMENTSCELL_CALLBACK_ID: Int = 1
		private val sViewsWithIds: SparseIntArray = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.imgEdit, 10)
			sViewsWithIds.put(R.id.backgroundImage, 11)
			sViewsWithIds.put(R.id.txtRecognitionTitle, 12)
			sViewsWithIds.put(R.id.txtRecognitionDesc, 13)
			sViewsWithIds.put(R.id.viewAwardLayout, 14)
			sViewsWithIds.put(R.id.peopleContainer, 15)
			sViewsWithIds.put(R.id.flexboxLayout, 16)
			sViewsWithIds.put(R.id.txtPeopleMessage, 17)
		}
	}
}

/*
 * Binds one list row: a title with an optional leading icon, a subtitle with the member count and
 * category name, and a badge image. Each setter stores its value, ORs its bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings then copies and clears those bits
 * and updates only the views whose mask matches. Bit 0x1 is the image target, 0x2 the item and 0x4
 * the context, while 0x8, set by invalidateAll, refreshes every view. The context must be set
 * before any pass that rebuilds the text, because the icon spans are built from it.
 */
package app.databinding2

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.home.model.tile_list.Category
import com.oblalin.aurora.commons.model.home.model.tile_list.ImageFile
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold

import util.AppUtils
import drawables.DrawableUtils
import imageloader.BindingUtils
import kotlinx.coroutines.b0_2
import app.util3.CoroutineLauncher
import strings.StringUtils

/**
 * The bindings array comes from mapBindings, and its slots are cast to the parent's view
 * parameters. Slot numbers must therefore match the layout tags and the sViewsWithIds entries, for
 * example slot 4 as the LinearLayout and slot 5 as the ImageView.
 */
class QuestionItemBinding3 private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : QuestionItemBinding2(bindingComponent, root, bindings[5] as ImageView, bindings[4] as LinearLayout,
        bindings[0] as ConstraintLayout, bindings[3] as CustomTextView_Regular, bindings[1] as ImageView,
        bindings[2] as CustomTextView_Semibold) {

    /**
     * Maps six view slots from the root, using sViewsWithIds for the views found by id, then
     * passes them to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * Holds the pending change bits. It starts at -1, which sets every bit, but the init block
     * replaces that with 8 through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    init {
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // mapped.
        container.tag = null
        subtitleText.tag = null
        badge.tag = null
        titleText.tag = null
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this)
        // Runs last in init, so the first executeBindings sees the full-rebind bit and fills every
        // view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. Bit 8 lies inside both the text mask 0xe and the image
            // mask 0xb, so it alone covers every view.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Reports true while any change bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Returns false for every input, so no field id ever sets a dirty bit here; values change only
     * through the setters.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock, notify the
     * property id, then request a rebind. The bit is set before requestRebind so the pass it
     * triggers sees it. This setter sets 0x1, which only the image mask 0xb reads.
     */
    override fun setImageTarget(target: Picasso?) {
        this.mImageTarget = target
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Sets 0x2, which is in both masks, so a new item refreshes the title, the subtitle and the
     * badge.
     */
    override fun setItem(item: SiteItem?) {
        this.mQuestion = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(111)
        requestRebind()
    }

    /**
     * Sets 0x4, which only the text mask 0xe reads; the badge does not depend on the context.
     */
    override fun setContext(context: Context?) {
        mContext = context
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val imageTarget1 = mImageTarget
        val questionItem = mQuestion
        val context = mContext
        // 0xb means image target, item or full rebind. For example, flags 0x1 reload only the
        // badge, and flags 0x4 skip it.
        val dirtyImage = 0xbL and dirtyFlags
        val questionItemIsInMandatorySubscription: Boolean?
        val QuestionTitle: String?
        val questionItemIsListed: Boolean?
        val questionItemIsPrivate: Boolean?
        val questionItemMemberCount: Int?
        val CategoryNameCategoryName: String?
        val questionItemImg: String?
        if (0xfL and dirtyFlags != 0L) {
            // Item fields are read only when the item, context or full-rebind bit is set.
            // Otherwise every text value stays null and the text views are not touched later.
            if (dirtyFlags and 0xeL != 0L) {
                val category: Category?
                if (questionItem != null) {
                    // read question.isInMandatorySubscription
                    questionItemIsInMandatorySubscription = questionItem.isInMandatorySubscription
                    // read question.name
                    QuestionTitle = questionItem.name
                    // read question.isListed
                    questionItemIsListed = questionItem.isListed
                    // read question.isPrivate
                    questionItemIsPrivate = questionItem.isPrivate
                    // read question.category
                    category = questionItem.category
                    // read question.memberCount
                    questionItemMemberCount = questionItem.memberCount
                } else {
                    questionItemIsInMandatorySubscription = null
                    QuestionTitle = null
                    questionItemIsListed = null
                    questionItemIsPrivate = null
                    category = null
                    questionItemMemberCount = null
                }
                // A null category gives a null name, which the subtitle later shows as an empty
                // string.
                CategoryNameCategoryName = if (category != null) category.name else null
            } else {
                questionItemIsInMandatorySubscription = null
                QuestionTitle = null
                questionItemIsListed = null
                questionItemIsPrivate = null
                CategoryNameCategoryName = null
                questionItemMemberCount = null
            }
            // With no item, or with no image-related bit set, the URL stays null and loadImage
            // receives null.
            if (dirtyImage != 0L && questionItem != null) {
                val item: SiteItem = questionItem!!
                // the first non-blank document id wins, then the image file, then the plain image
                if (StringUtils.isNonNullNotNullString(item.imgContentDocumentId)) {
                    questionItemImg = AppUtils.buildSimpleFileContentUrl(item.imgContentDocumentId)
                } else if (StringUtils.isNonNullNotNullString(item.siteTitleContentDocumentId)) {
                    questionItemImg = AppUtils.buildSimpleFileContentUrl(item.siteTitleContentDocumentId)
                } else if (StringUtils.isNonNullNotNullString(item.contentDocumentId)) {
                    questionItemImg = AppUtils.buildSimpleFileContentUrl(item.contentDocumentId)
                } else {
                    // This is the fallback when no document id is usable. It starts from item.img,
                    // but an image file with an id replaces that with a URL built from the id plus
                    // the version id taken from its thumbnail. Example: img set and imageFile.id
                    // null gives img itself, and both missing gives an empty string.
                    var url: String? = item.img
                    val imgFile: ImageFile? = item.imageFile
                    if (imgFile != null && imgFile.id != null) {
                        url = AppUtils.buildFileContentUrl(imgFile.id,
                                AppUtils.extractVersionId(imgFile.thumbnailImg))
                    }
                    questionItemImg = url ?: ""
                }
            } else {
                questionItemImg = null
            }
        } else {
            CategoryNameCategoryName = null
            questionItemImg = null
            questionItemMemberCount = null
            questionItemIsInMandatorySubscription = null
            QuestionTitle = null
            questionItemIsListed = null
            questionItemIsPrivate = null
        }
        // Uses the same mask as the item reads: context, item or full rebind.
        val dirtySpans = dirtyFlags and 0xeL
        val spannable: SpannableString?
        val questionTitleSpannable: SpannableString?
        if (dirtySpans != 0L) {
            AppUtils.loadDrawable(R.drawable.user, context!!)
            // From Android Q (API 29) the icon spans are centred on the text; older versions use
            // the ImageSpan default alignment.
            val sdkInt = Build.VERSION.SDK_INT
            val imageSpan = if (sdkInt >= Build.VERSION_CODES.Q)
                ImageSpan(context, R.drawable.user, DynamicDrawableSpan.ALIGN_CENTER)
            else ImageSpan(context, R.drawable.user)
            // The leading asterisk is a placeholder, and the span over index 0 to 1 draws the user
            // icon in its place. With 12 members, the subtitle reads the icon, a space, 12, the
            // bullet separator, then the category name.
            val memberCountSpannable = SpannableString("* " + questionItemMemberCount)
            memberCountSpannable.setSpan(imageSpan, 0, 1, 0)
            val separatorSpannable = SpannableString(" \u2022 ")
            val categorySpannable = SpannableString(CategoryNameCategoryName ?: "")
            spannable = SpannableString(CoroutineLauncher.concatSpannable(
                    CoroutineLauncher.concatSpannable(memberCountSpannable, separatorSpannable), categorySpannable))
            // The lock icon is used when the item is private or explicitly unlisted, and a null
            // value for either flag counts as public and listed. Otherwise a
            // mandatory-subscription item gets the mandatory icon, and any other item gets the
            // plain title with no placeholder.
            if (questionItemIsPrivate != true && questionItemIsListed != false) {
                if (questionItemIsInMandatorySubscription == true) {
                    val span = if (sdkInt >= Build.VERSION_CODES.Q)
                        ImageSpan(context, R.drawable.mandatory, DynamicDrawableSpan.ALIGN_CENTER)
                    else ImageSpan(context, R.drawable.mandatory)
                    questionTitleSpannable = SpannableString("* $QuestionTitle")
                    questionTitleSpannable.setSpan(span, 0, 1, 0)
                } else {
                    questionTitleSpannable = SpannableString(QuestionTitle)
                }
            } else {
                val span = if (sdkInt >= Build.VERSION_CODES.Q)
                    ImageSpan(context, R.drawable.lock, DynamicDrawableSpan.ALIGN_CENTER)
                else ImageSpan(context, R.drawable.lock)
                questionTitleSpannable = SpannableString("* $QuestionTitle")
                questionTitleSpannable.setSpan(span, 0, 1, 0)
            }
        } else {
            questionTitleSpannable = null
            spannable = null
        }
        if (dirtySpans != 0L) {
            // The text views change only on passes that rebuilt the spannables, so an image-target
            // change alone leaves them as they are.
            b0_2.T(subtitleText, spannable)
            b0_2.T(titleText, questionTitleSpannable)
        }
        // The badge loads the chosen URL through the current image target, with the systemgrey2
        // colour resource and the site_40x40 drawable as the last two arguments.
        if (dirtyImage != 0L) {
            val badge = this.badge
            BindingUtils.loadImage(
                badge,
                questionItemImg,
                imageTarget1,
                androidx.databinding.p_2.e(R.color.systemgrey2, badge),
                DrawableUtils.getDrawable(this.badge.context, R.drawable.site_40x40)
            )
        }
    }

    companion object {
        /** Inflates the layout this binding belongs to. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): QuestionItemBinding3 =
            androidx.databinding.p_2.i(inflater, R.layout.sf_list_item_ques_site_search, parent, attachToParent, null) as QuestionItemBinding3

        /**
         * Maps view ids to slots beyond the tagged views: layCheckbox to slot 4 and imgRadioFill
         * to slot 5, matching the casts in the constructor.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layCheckbox, 4)
            sViewsWithIds.put(R.id.imgRadioFill, 5)
        }
    }
}

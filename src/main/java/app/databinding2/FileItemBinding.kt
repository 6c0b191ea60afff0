/*
 * Binds one FileItem and a Picasso instance onto a row of five views: an extension label, a
 * thumbnail image, a clickable content layout, a provider label and a title label. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those flags under the same lock and refreshes only the views whose inputs changed.
 * Bit 0x1 comes from setPicasso, 0x2 from setFileItem and 0x8 from invalidateAll, and the click
 * listener is attached only on the 0x8 pass. Taps come back through _internalCallbackOnClick,
 * which forwards the current fileItem to the page callback.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.question.FileItem
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as Listener
import java.util.Locale
import kotlinx.coroutines.CoroutineTextHelper
import app.imageloader.ImageLoader
import compat.DrawableUtils
import strings.StringUtils
import app.util.AppUtils
import retrofit2.ApiHelper
import androidx.databinding.BindingUtils
import base.AppContext

/**
 * The bindings array is indexed by the slot numbers of the layout: 0 is the content layout, 1 the
 * image, 2 the regular text view and 3 and 4 the two semibold text views. Slot 5 is the border
 * line registered in sViewsWithIds; it is mapped but not passed to the superclass.
 */
class FileItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : QuestionDetailBinding2(component, view, bindings[2] as CustomTextView_Regular, bindings[1] as ImageView, bindings[0] as ConstraintLayout, bindings[3] as CustomTextView_Semibold, bindings[4] as CustomTextView_Semibold), Listener {

    // bit 0: picasso, bit 1: fileItem, bit 3: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Built in init from this binding as a Listener, and handed to
     * contentLayout.setOnClickListener only when the full-rebind bit 0x8 is set.
     */
    @JvmField
    val mCallback: a0_2

    /**
     * mapBindings fills 6 slots, with sViewsWithIds supplying the view id for slot 5.
     */
    constructor(component: DataBindingComponent?, view: View)
            : this(component, view, BindingUtils.mapBindings(component, view, 6, null, sViewsWithIds))

    /**
     * Clears the tags on the bound views and stores this binding on the root under
     * R.id.dataBinding. invalidateAll runs last, so the first executeBindings is a full pass that
     * also attaches mCallback.
     */
    init {
        descriptionText.tag = null
        imageView.tag = null
        contentLayout.tag = null
        nameText.tag = null
        dateText.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback = a0_2(this, 1, 2)
        invalidateAll()
    }

    /**
     * sourceId and sourceView are ignored. fileItem and callback are read at tap time, so the
     * latest setFileItem value is sent. A null callback makes the tap do nothing, while a null
     * fileItem is still passed on to fileClicked.
     */
    override fun _internalCallbackOnClick(sourceId: Int, sourceView: View) {
        val fileItem = this.fileItem
        val callback: IQuestionDetailPageCallback? = this.callback
        if (callback != null) {
            callback.fileClicked(fileItem)
        }
    }

    /**
     * Bit 0x1 falls inside the image mask 0xb but not the text mask 0xa, so a new Picasso only
     * reloads the thumbnail.
     */
    override fun setPicasso(picasso: Picasso?) {
        this.picasso = picasso
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    /**
     * Bit 0x2 is in both 0xa and 0xb, so a new file item refreshes all three labels and also
     * reloads the thumbnail.
     */
    override fun setFileItem(fileItem: FileItem?) {
        this.fileItem = fileItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    /**
     * True while any bit is set, including the 0x8 that init leaves for the first executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, so earlier bits are dropped, but 0x8 alone passes every mask in
     * executeBindings: 0x8 & 0xa = 8 and 0x8 & 0xb = 8.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered by this binding, so field change callbacks never mark
     * anything dirty.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    /**
     * Reading and zeroing the flags inside one lock means a setter that runs during binding leaves
     * a fresh bit for the next pass instead of losing it.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val picasso = this.picasso
        val fileItem = this.fileItem
        var fileItemTitleNull: Int
        var fileItemExtension: String?
        var fileItemTitle: String?
        val providerName: String?
        val extensionVisibility: Int
        val fileItemExtensionNull: Int
        val thumbnailUrl: String?
        val providerVisibility: Int
        if ((dirtyFlags and 0xbL) != 0L) {
            // The text values depend only on fileItem. For example, flags 0x1 give 0x1 & 0xa = 0,
            // so the labels stay untouched and only the image load below runs.
            val fileItemFlags = dirtyFlags and 0xaL
            if (fileItemFlags != 0L) {
                // The thumbnail counts as shown only when the network is up and a URL exists. When
                // isGoogleDriveLink is true that URL is fileItem.thumbnail. Otherwise the item
                // must also pass ApiHelper.isDriveFileItem and have a getThumbnailUrl value.
                val isDriveLink = AppUtils.isGoogleDriveLink(fileItem?.context)
                // fileItemTitleNull starts at 1 and drops to 0 only for a non-null title. A
                // remaining 1 later turns the title into an empty string.
                fileItemTitleNull = 1
                val thumbnailShown = if (isDriveLink) {
                    AppUtils.isNetworkAvailable() && StringUtils.hasValue(fileItem?.thumbnail)
                } else {
                    ApiHelper.isDriveFileItem(fileItem) && AppUtils.isNetworkAvailable() && StringUtils.hasValue(ApiHelper.getThumbnailUrl(fileItem))
                }
                // the extension label stands in for a thumbnail that can't be shown
                val showExtension = !thumbnailShown &&
                        (StringUtils.isNotEmpty(fileItem?.fileExtension) || StringUtils.isNotEmpty(fileItem?.type))
                // The label prefers fileExtension, falls back to type, and is otherwise empty. It
                // is lowercased with Locale.ROOT so the result does not depend on the device
                // language; for example "PDF" becomes "pdf".
                val extension = fileItem?.fileExtension
                if (fileItem != null && extension != null && StringUtils.isNotEmpty(extension)) {
                    fileItemExtension = fileItem.fileExtension?.lowercase(Locale.ROOT)
                } else {
                    val type = fileItem?.type
                    if (fileItem != null && type != null && StringUtils.isNotEmpty(type)) {
                        fileItemExtension = fileItem.type?.lowercase(Locale.ROOT)
                    } else {
                        fileItemExtension = ""
                    }
                }
                val fileItemContext: String?
                if (fileItem != null) {
                    fileItemTitle = fileItem.title
                    fileItemContext = fileItem.context
                } else {
                    fileItemTitle = null
                    fileItemContext = null
                }
                val showExtensionValue = BindingUtils.safeUnbox(showExtension)
                fileItemExtensionNull = if (fileItemExtension == null) 1 else 0
                if (fileItemTitle != null) {
                    fileItemTitleNull = 0
                }
                // The provider label comes from the item's context, with case-insensitive
                // comparisons and the first matching branch winning. An unmatched context gives an
                // empty string, which sets nameText to GONE below.
                providerName = if (AppUtils.isGoogleDriveLink(fileItemContext)) {
                    AppContext.instance.getString(R.string.globalsearch_gdrive)
                } else if (fileItemContext.equals("box", ignoreCase = true)) {
                    AppContext.instance.getString(R.string.globalsearch_box)
                } else if (fileItemContext.equals("dropbox", ignoreCase = true)) {
                    AppContext.instance.getString(R.string.globalsearch_dropbox)
                } else if (fileItemContext.equals("sharepoint", ignoreCase = true)) {
                    AppContext.instance.getString(R.string.globalsearch_sharepoint)
                } else if (fileItemContext.equals("onedrive", ignoreCase = true)) {
                    AppContext.instance.getString(R.string.globalsearch_onedrive)
                } else {
                    ""
                }
                if (fileItemFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (showExtensionValue) 128L else 64L
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = dirtyFlags or if (fileItemExtensionNull != 0) 32L else 16L
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = dirtyFlags or if (fileItemTitleNull != 0) 2048L else 1024L
                }
                // GONE rather than INVISIBLE, so a hidden label takes no space in the layout.
                extensionVisibility = if (showExtensionValue) View.VISIBLE else View.GONE
                val hasProvider = StringUtils.isNotEmpty(providerName)
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasProvider) 512L else 256L
                }
                providerVisibility = if (hasProvider) View.VISIBLE else View.GONE
            } else {
                providerName = null
                fileItemExtension = null
                fileItemTitle = null
                extensionVisibility = 0
                fileItemExtensionNull = 0
                fileItemTitleNull = 0
                providerVisibility = 0
            }
            // The URL is taken for any 0xb change, including Picasso-only ones, because
            // ImageLoader needs it whenever the image is reloaded.
            thumbnailUrl = ApiHelper.getThumbnailUrl(fileItem)
        } else {
            providerName = null
            thumbnailUrl = null
            providerVisibility = 0
            fileItemExtension = null
            fileItemTitle = null
            extensionVisibility = 0
            fileItemExtensionNull = 0
            fileItemTitleNull = 0
        }
        // A null extension or title becomes an empty string before it reaches setText.
        val textFlags = 0xaL and dirtyFlags
        if (textFlags != 0L) {
            if (fileItemExtensionNull != 0) {
                fileItemExtension = ""
            }
            if (fileItemTitleNull != 0) {
                fileItemTitle = ""
            }
        } else {
            fileItemExtension = null
            fileItemTitle = null
        }
        if (textFlags != 0L) {
            // Going by what is bound, nameText shows the provider name and dateText shows the file
            // title.
            CoroutineTextHelper.setText(descriptionText, fileItemExtension)
            descriptionText.visibility = extensionVisibility
            nameText.visibility = providerVisibility
            CoroutineTextHelper.setText(nameText, providerName)
            CoroutineTextHelper.setText(dateText, fileItemTitle)
        }
        if ((0xbL and dirtyFlags) != 0L) {
            val imageView = this.imageView
            // Reloads the image with the current Picasso. A transparent resource color and the
            // file_small drawable are passed as the remaining arguments.
            ImageLoader.loadImage(imageView, thumbnailUrl, picasso, BindingUtils.getColorFromResource(R.color.default_transparent, imageView), DrawableUtils.getDrawableCompat(this.imageView.context, R.drawable.file_small))
        }
        // The listener only needs attaching once, so it waits for the full-rebind bit.
        if ((dirtyFlags and 0x8L) != 0L) {
            contentLayout.setOnClickListener(mCallback)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Slot 5 is the border line view: it has no bound value but is still located by id during
         * mapping.
         */
        init {
            sViewsWithIds.put(R.id.borderLine, 5)
        }
    }
}

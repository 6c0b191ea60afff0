/*
 * Binds a file list row to a FileListItem, a Picasso loader and a click listener. Setters record
 * bits in _dirtyFlags (1 loader, 2 file item, 4 click listener, 8 full refresh) and request a
 * rebind. executeBindings clears those bits and recomputes text, visibility and the thumbnail only
 * for the bits present. A click on the row layout goes through _internalCallbackOnClick to the
 * listener's onItemClick with the current file item.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.image2.ImageViewCallback
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as OnClickListenerListener
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import drawables.DrawableUtils
import kotlinx.coroutines.b0_2
import transforms.ImageTransforms

/**
 * Casts the 11-slot array from mapBindings at fixed indices into the six views FileRowBindingBase
 * holds. A wrong view type at an index throws ClassCastException during construction.
 */
class FileListItemBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FileRowBindingBase(bindingComponent, root, bindings[3] as CustomTextView_Regular, bindings[1] as ImageView, bindings[2] as ImageView,
        bindings[0] as ConstraintLayout, bindings[5] as CustomTextView_Regular, bindings[4] as CustomTextView_Semibold), OnClickListenerListener {
    /**
     * Starts at -1, which sets every bit, until the invalidateAll call in init replaces it with 8.
     */
    private var _dirtyFlags: Long = -1
    private val mCallback: a0_2

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    /**
     * Ignores sourceId, since this binding has only one callback. A null listener drops the click,
     * while a null file item is still passed on to onItemClick.
     */
    override fun _internalCallbackOnClick(sourceId: Int, arg: View?) {
        val item = fileItem
        val listener = clickListener
        if (listener != null) {
            listener.onItemClick(item)
        }
    }

    /**
     * Derives values from fileItem under masks 0xb (image) and 0xa (text and visibility), then
     * writes them to views under the same masks. A change of only the loader (bit 1) reloads the
     * thumbnail and leaves the text alone. A change of only the click listener (bit 4) writes
     * nothing, because the listener is read when the row is clicked.
     */
    override fun executeBindings() {
        var imageUrl: String? = null
        var title: String? = null
        var fileSizeInText: String? = null
        var textForFileExtension: String? = null
        var titleEmpty = false
        var fileSizeEmpty = false
        var extensionEmpty = false
        var extensionVisibility = 0
        var imageVisibility = 0
        var moreIconVisibility = 0
        var dirtyFlags: Long
        // Takes and clears the pending bits under the lock, so a setter that runs during the bind
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val picasso: Picasso? = imageLoader
        val fileItemModel: FileListItem? = fileItem
        if ((dirtyFlags and 0xbL) != 0L) {
            imageUrl = fileItemModel?.getImageUrl()
            if ((dirtyFlags and 0xaL) != 0L) {
                var needToFileExtension = false
                var isNeedToShowImage = false
                // With a null item every flag stays false and every string stays null. The row
                // then shows empty texts, hides fileName and fileIcon, and shows moreIcon.
                if (fileItemModel != null) {
                    needToFileExtension = fileItemModel.isNeedToFileExtension()
                    title = fileItemModel.title
                    isNeedToShowImage = fileItemModel.isNeedToShowImage()
                    fileSizeInText = fileItemModel.getFileSizeInText()
                    textForFileExtension = fileItemModel.getTextForFileExtension()
                }
                val showExtension = ViewDataBinding.safeUnbox(needToFileExtension)
                titleEmpty = title == null
                val showImage = ViewDataBinding.safeUnbox(isNeedToShowImage)
                fileSizeEmpty = fileSizeInText == null
                extensionEmpty = textForFileExtension == null
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = dirtyFlags or
                            if (showExtension) 512L
                            else 256L
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = dirtyFlags or
                            if (titleEmpty) 8192L
                            else 4096L
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    val fileNameText: Long
                    val fileSizeText: Long
                    if (showImage) {
                        fileNameText = dirtyFlags or 32L
                        fileSizeText = 128L
                    } else {
                        fileNameText = dirtyFlags or 16L
                        fileSizeText = 64L
                    }
                    dirtyFlags = fileNameText or fileSizeText
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = dirtyFlags or
                            if (fileSizeEmpty) 32768L
                            else 16384L
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    dirtyFlags = dirtyFlags or
                            if (extensionEmpty) 2048L
                            else 1024L
                }
                // For example, an item with showImage true gives fileIcon 0 (View.VISIBLE) and
                // moreIcon 8 (View.GONE). Both come from the same flag, so in this branch the two
                // icons are always set opposite to each other.
                extensionVisibility = if (showExtension) 0 else 8
                imageVisibility = if (showImage) 0 else 8
                moreIconVisibility = if (showImage) 8 else 0
            }
        }
        // Null strings are replaced with empty strings before they are written. Outside mask 0xa
        // all three stay null, but the view writes below share that mask, so they are never
        // applied.
        val titleText: String?
        val fileSizeText: String?
        if ((dirtyFlags and 0xaL) != 0L) {
            if (extensionEmpty) {
                textForFileExtension = ""
            }
            titleText = if (titleEmpty) "" else title
            fileSizeText = if (fileSizeEmpty) "" else fileSizeInText
        } else {
            textForFileExtension = null
            titleText = null
            fileSizeText = null
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // By the code, fileName receives the extension text, fileSize the size text and
            // fileDate the title.
            b0_2.T(fileName, textForFileExtension)
            fileName.setVisibility(extensionVisibility)
            fileIcon.setVisibility(imageVisibility)
            moreIcon.setVisibility(moreIconVisibility)
            b0_2.T(fileSize, fileSizeText)
            b0_2.T(fileDate, titleText)
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            val imageView = fileIcon
            val drawable = DrawableUtils.getDrawable(imageView.context, R.drawable.file_small)
            // Shows the placeholder first, then loads the remote image over it when a URL is set
            try {
                imageView.setImageDrawable(drawable)
                // A null or empty URL keeps the placeholder and starts no request.
                if (imageUrl == null || imageUrl.length == 0) {
                    imageView.setImageDrawable(drawable)
                } else if (drawable != null) {
                    if (picasso != null) {
                        val request = picasso.load(imageUrl)
                        request.fit()
                        request.error(drawable)
                        request.centerCrop()
                        request.transform(ImageTransforms.getTransformation())
                        request.into(imageView, ImageViewCallback(imageView, drawable, 9))
                    }
                } else if (picasso != null) {
                    val request = picasso.load(imageUrl)
                    request.fit()
                    request.centerCrop()
                    request.transform(ImageTransforms.getTransformation())
                    request.into(imageView, ImageViewCallback(imageView, drawable, 10))
                }
            } catch (e: NullPointerException) {
                imageView.setImageDrawable(drawable)
                e.printStackTrace()
            }
        }
        // The row click listener is set only on a full refresh. The callback reads the current
        // listener and item when clicked, so later setters need no rewiring.
        if ((dirtyFlags and 8L) != 0L) {
            rowLayout.setOnClickListener(mCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0L
        }
    }

    /**
     * Sets only bit 8, which all of the masks 0xa, 0xb and 8 include.
     */
    override fun invalidateAll() {
        synchronized(this) { this._dirtyFlags = 8 }
        requestRebind()
    }

    override fun setClickListener(listener: IRecyclerViewClickListener<*>?) {
        clickListener = listener
        synchronized(this) { this._dirtyFlags = this._dirtyFlags or 4L }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * No observable fields are registered here, so no field change ever marks this binding dirty.
     */
    override fun m(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }

    /**
     * Sets bit 2 and requests a rebind; unlike the other setters, it sends no property change
     * notification.
     */
    override fun setFileItem(item: FileListItem?) {
        fileItem = item
        synchronized(this) { this._dirtyFlags = this._dirtyFlags or 2L }
        requestRebind()
    }

    override fun setImageLoader(loader: Picasso?) {
        imageLoader = loader
        synchronized(this) { this._dirtyFlags = this._dirtyFlags or 1L }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Maps five view ids to binding array indices 6 to 10.
     */
    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rLayoutOthers, 6)
            sViewsWithIds.put(R.id.frameimageTitleMain, 7)
            sViewsWithIds.put(R.id.textvIewFileTag, 8)
            sViewsWithIds.put(R.id.rLayoutFavorite, 9)
            sViewsWithIds.put(R.id.imageViewFavourite, 10)
        }
    }

    /**
     * Creates the single click callback with id 1 and clears the bound views' tags. It then
     * registers this binding on the root and schedules the first full bind.
     */
    init {
        mCallback = a0_2(this, 1, 2)
        fileName.setTag(null)
        fileIcon.setTag(null)
        moreIcon.setTag(null)
        rowLayout.setTag(null)
        fileSize.setTag(null)
        fileDate.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

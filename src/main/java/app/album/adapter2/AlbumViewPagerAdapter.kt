/*
 * Shows the same upload items as full-size pages, each with a thumbnail, a progress overlay and a
 * retry control, and turns taps on a page into retry requests. onBindViewHolder checks upload
 * states in the same order as the thumbnail row. It uses uploadingLayout to carry the bar, and
 * calls bindVideoProgressState for the finished and second-API-failed cases. Taps on a page's
 * label and icon go through IndexedClickListener to retryUpload, which picks one of two callback
 * retries or reports that there is no network. Items are set with updateItems or updateItem.
 */
package app.album.adapter2

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.databinding2.ProgressImageBinding
import app.home2.ViewUtils
import app.network8.PicassoImageLoader
import app.util.AppUtils
import app.util.UiHelper
import com.bumptech.glide.Glide
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.album.callback.IImageAdapterCallback
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState

class AlbumViewPagerAdapter(imageAdapterCallback: IImageAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the retry requests and the network error raised by retryUpload.
     */
    val callback: IImageAdapterCallback = imageAdapterCallback
    val items = ArrayList<FileUploadState>()
    private val picasso: Picasso = PicassoImageLoader.buildPicasso()

    /**
     * Inflated against the parent without attaching it; every page uses the one view holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val biding = DataBindingUtil.inflate<ProgressImageBinding>(
                LayoutInflater.from(parent.context),
                R.layout.album_image_attachment_viewpager_item, parent, false)
        return AlbumVideoViewHolder(biding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item != null && viewHolder is AlbumVideoViewHolder) {
            val binding = viewHolder.biding
            // Video pages load through Glide with the application context, and images through the
            // adapter's Picasso instance.
            if(item.isVideo)
                Glide.with(AppContext.context).load(Uri.parse(item.url)).into(binding.avatarView)
            else
                picasso.load(Uri.parse(item.url)).into(binding.avatarView, null)
            binding.model = item
            // Same state order as the thumbnail row, but uploadingLayout carries the bar and there
            // is no delete control to toggle.
            if (!item.isUploadingFailed) {
                val progress: Int = item.progress.toInt()
                if (item.isUploaded) {
                    if (item.isSecondApiProgress) {
                        if (item.isSecondApiSuccess) {
                            bindVideoProgressState(viewHolder, item, false)
                        } else if (item.isSecondApiFailed) {
                            bindVideoProgressState(viewHolder, item, true)
                        } else {
                            binding.progressBar.setProgress(item.progress.toInt())
                            UiHelper.showView(binding.uploadingLayout)
                            ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                            UiHelper.showView(binding.progressLayout)
                        }
                    } else {
                        bindVideoProgressState(viewHolder, item, false)
                    }
                } else {
                    // An image at 100 that is not yet uploaded shows 90, and a started image still
                    // at 0 shows 15.
                    if (progress == 100 && !item.isVideo) {
                        binding.progressBar.setProgress(90)
                        UiHelper.showView(binding.uploadingLayout)
                        ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                        UiHelper.showView(binding.progressLayout)
                    } else if (item.isUploadingStarted && progress < 100) {
                        if (progress == 0 && !item.isVideo) binding.progressBar.setProgress(15) else binding.progressBar.setProgress(progress)
                        UiHelper.showView(binding.uploadingLayout)
                        UiHelper.showView(binding.progressLayout)
                        ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                    } else {
                        UiHelper.showView(binding.progressLayout)
                        ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                        // Waiting state: the bar moves up 5 from its shown value on each bind,
                        // capped at 94, so 91 becomes 94; once item progress reaches 94, the bar
                        // holds its value.
                        var i = 0
                        if (progress < 94) {
                            i = minOf(binding.progressBar.progress + 5, 94)
                        } else {
                            i = binding.progressBar.progress
                        }
                        binding.progressBar.setProgress(i)
                        UiHelper.showView(binding.uploadingLayout)
                    }
                }
            } else {
                UiHelper.hideView(binding.uploadingLayout)
                UiHelper.hideView(binding.progressLayout)
            }
            // A failure shows retry over the overlay; when the second API failed, retryLayout
            // keeps what bindVideoProgressState set.
            if (item.isUploadingFailed) {
                UiHelper.showView(binding.retryLayout)
                UiHelper.showView(binding.progressLayout)
                ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
            } else if (!item.isSecondApiFailed) {
                UiHelper.hideView(binding.retryLayout)
            }
            // Checked last, so a second-API retry in flight wins: the bar shows 30 and retry is
            // hidden.
            if (item.isRetryForSecondApi) {
                UiHelper.showView(binding.uploadingLayout)
                ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                UiHelper.showView(binding.progressLayout)
                binding.progressBar.setProgress(30)
                UiHelper.hideView(binding.retryLayout)
            }
            // labelView and iconView both lead to retryUpload with this item and the bound
            // position.
            binding.labelView.setOnClickListener(IndexedClickListener(this, item, position, 0))
            binding.iconView.setOnClickListener(IndexedClickListener(this, item, position, 1))
        }
    }

    /**
     * With no network, only showNetworkError(position) is called. A second-API failure is retried
     * by rebuilding an AttachedFile from the item, with isImage true for anything that is not a
     * video, and the item's retry flag is cleared before the callback. Any other failure is
     * retried through retryImage with the item's unique id.
     */
    fun retryUpload(position: Int, item: FileUploadState) {
        val isInternetOn: Boolean = AppUtils.isNetworkAvailable()
        if (isInternetOn) {
            if (item.isSecondApiFailed()) {
                val attachedFile = AttachedFile()
                attachedFile.id = item.getContentDocumentId()
                attachedFile.uniqueId = item.getUniqueId()
                attachedFile.title = item.getTitle()
                attachedFile.isImage = item.isVideo == false
                item.setRetryForSecondApi(false)
                attachedFile.albumMediaListPosition = position
                callback.retryImageForAddSiteServerApi(attachedFile, position, true)
            } else {
                callback.retryImage(item.getUniqueId())
            }
        } else {
            callback.showNetworkError(position)
        }
    }

    /**
     * Ids are positions, so an id follows the slot, not the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /** Replaces the whole list and redraws it, as the album observer does for these adapters. */
    fun updateItems(newItems: List<FileUploadState>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Puts item at position (when given) and redraws that card with the item as payload. */
    fun updateItem(position: Int, item: FileUploadState?) {
        if (item != null) items[position] = item
        notifyItemChanged(position, item)
    }

    override fun getItemCount(): Int {
        return items.size
    }



    companion object{
        /**
         * End states for a page: on second-API failure, retry shows over the overlay and the bar
         * is hidden; otherwise the bar is set to 100 and hidden, videos keep the overlay with the
         * video gradient, and images drop it.
         */
        fun bindVideoProgressState(holder: AlbumVideoViewHolder, item: FileUploadState, secondAPIFailed: Boolean) {
            val binding = holder.biding
            if (secondAPIFailed) {
                UiHelper.showView(binding.retryLayout)
                UiHelper.showView(binding.progressLayout)
                UiHelper.hideView(binding.uploadingLayout)
                ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
            } else {
                binding.progressBar.setProgress(100)
                UiHelper.hideView(binding.uploadingLayout)
                if (item.isVideo) {
                    UiHelper.showView(binding.progressLayout)
                    binding.progressLayout.setBackgroundResource(R.drawable.videoviewer_gradient)
                } else {
                    UiHelper.hideView(binding.progressLayout)
                }
            }
        }

    }
}

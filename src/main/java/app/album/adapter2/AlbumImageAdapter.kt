/*
 * Binds a list of FileUploadState items into attachment cards, each with a thumbnail, a selection
 * border and an upload overlay that holds progress, retry and delete controls. onBindViewHolder
 * reads the item's upload flags in a fixed order to set the overlay, and calls bindProgressState
 * for the finished and second-API-failed cases. Items are replaced wholesale by updateItems or one
 * at a time by updateItem. selectItemAt moves the isSelected flag, then posts a delayed
 * DelayedScrollTask. The click listeners are built on every bind and receive the adapter and the
 * bound position.
 */
package app.album.adapter2

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.album.listener.ContentClickListener
import app.album.listener.SwitchClickListener
import app.album.listener2.ItemClickListener
import app.databinding2.FeedCardBinding
import app.image3.DrawableUtils
import app.glide.ServiceFactory
import app.home2.ViewUtils
import app.network8.PicassoImageLoader
import app.task.DelayedScrollTask
import app.theme.BrandConfig
import app.util.UiHelper
import com.bumptech.glide.RequestManager
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.album.callback.IImageAdapterCallback
import com.oblalin.aurora.sfcore.model.feed.FileUploadState

/**
 * Thumbnail row of the attachment screen; card events go to the screen through the callback.
 */
class AlbumImageAdapter(imageAdapterCallback: IImageAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Handed to every view holder created in onCreateViewHolder.
     */
    val callback: IImageAdapterCallback = imageAdapterCallback
     val items= ArrayList<FileUploadState>()
    /**
     * selectItemAt reads this as the card to unselect, and clamps it to the last item first.
     */
    var currentIndex = 0
    private val picasso: Picasso = PicassoImageLoader.buildPicasso()
    /**
     * Glide's request manager is fetched from ServiceFactory only when the first video thumbnail
     * is bound, so a list of images alone never creates it.
     */
    private val glideRequestManager: Lazy<RequestManager> = lazy { ServiceFactory.glideRequestProvider() as RequestManager }

    /**
     * Inflates the card without a parent and wraps it with the adapter's callback; there is one
     * view type, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val biding = DataBindingUtil.inflate<FeedCardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.album_image_attachment_item, null, false)
        return AlbumImageViewHolder(biding, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item != null && viewHolder is AlbumImageViewHolder) {
            val binding = viewHolder.biding
            // Video thumbnails load through Glide and everything else through Picasso, both from
            // the item url parsed as a Uri.
            if(item.isVideo)
                glideRequestManager.value.load(Uri.parse(item.url)).into(binding.avatarImage)
            else
                picasso.load(Uri.parse(item.url)).into(binding.avatarImage, null)
            binding.imageViewRetry.setOnClickListener(ContentClickListener(3, item, viewHolder))
            val drawable = DrawableUtils.getDrawable(binding.root.context, R.drawable.close_all)
            UiHelper.setDrawableTint(drawable, binding.root.context.getColor(R.color.stickwhite))
            // Gives the layout's data binding the item itself, besides the views set by hand
            // below.
            binding.feedItem = item
            // A selected card gets the attachment border tinted with the brand colour; other cards
            // have their background cleared, which matters because card views are recycled.
            if (item.isSelected) {
                binding.cardLayout.background = DrawableUtils.getDrawable(binding.root.context, R.drawable.attachment_select_bg)
                UiHelper.setDrawableTint(binding.cardLayout.background, BrandConfig.brandColorInt())
            } else {
                binding.cardLayout.background = null
            }
            // States are checked in this order: finished or second API settled, second API still
            // running, local progress at 100 but not yet uploaded, upload in progress, then a
            // waiting state that creeps forward.
            if (!item.isUploadingFailed) {
                val progress: Int = item.progress.toInt()
                if (item.isUploaded) {
                    // Once uploaded, isSecondApiProgress decides whether a follow-up call is
                    // tracked: success shows the finished state, failure the retry state, and
                    // otherwise the item's own progress stays visible with delete hidden.
                    if (item.isSecondApiProgress) {
                        if (item.isSecondApiSuccess) {
                            bindProgressState(viewHolder, item, false)
                        } else if (item.isSecondApiFailed) {
                            bindProgressState(viewHolder, item, true)
                        } else {
                            binding.progressIndicator.setProgress(progress)
                            UiHelper.showView(binding.progressIndicator)
                            ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                            UiHelper.showView(binding.progressLayout)
                            UiHelper.hideView(binding.imageViewDelete)
                        }
                    } else {
                        bindProgressState(viewHolder, item, false)
                    }
                } else {
                    // An image that reports 100 before isUploaded is set is drawn at 90, so the
                    // bar does not look complete yet.
                    if (progress == 100 && !item.isVideo) {
                        binding.progressIndicator.setProgress(90)
                        UiHelper.showView(binding.progressIndicator)
                        ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                        UiHelper.showView(binding.progressLayout)
                    } else if (item.isUploadingStarted && progress < 100) {
                        // A started image still at 0 shows 15 instead; videos and all other values
                        // show the real progress.
                        if (progress == 0 && !item.isVideo) binding.progressIndicator.setProgress(15) else binding.progressIndicator.setProgress(progress)
                        UiHelper.showView(binding.progressIndicator)
                        UiHelper.showView(binding.progressLayout)
                        ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                    } else {
                        UiHelper.showView(binding.progressLayout)
                        ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                        // Waiting state: the bar moves up 5 from its currently shown value on each
                        // bind, capped at 94, so 80 becomes 85 and 92 becomes 94; once item
                        // progress is 94 or more, the bar keeps its value.
                        var i = 0
                        if (progress < 94) {
                            i = minOf(binding.progressIndicator.progress + 5, 94)
                        } else {
                            i = binding.progressIndicator.progress
                        }
                        binding.progressIndicator.setProgress(i)
                    }
                }
            } else {
                // A failed upload first hides the indicator and the overlay; the block below then
                // brings back the overlay with retry and delete.
                UiHelper.hideView(binding.progressIndicator)
                UiHelper.hideView(binding.progressLayout)
            }
            // When the second API failed, retry is left as bindProgressState set it, because only
            // the other cases that are not failed hide it.
            if (item.isUploadingFailed) {
                UiHelper.showView(binding.imageViewRetry)
                UiHelper.showView(binding.progressLayout)
                UiHelper.showView(binding.imageViewDelete)
                ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
            } else if (!item.isSecondApiFailed) {
                UiHelper.hideView(binding.imageViewRetry)
            }
            // Checked last, so it overrides every earlier branch: a second-API retry in flight
            // shows a fixed 30 with retry and delete hidden.
            if (item.isRetryForSecondApi) {
                UiHelper.showView(binding.progressIndicator)
                ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                UiHelper.showView(binding.progressLayout)
                binding.progressIndicator.setProgress(30)
                UiHelper.hideView(binding.imageViewRetry)
                UiHelper.hideView(binding.imageViewDelete)
            }
            // Both listeners capture the position at bind time, so a card must be rebound after
            // items shift.
            binding.cardLayout.setOnClickListener(SwitchClickListener(this, position, 2))
            binding.imageViewDelete.setOnClickListener(ItemClickListener(this, position, item, 1))
        }
    }
    /**
     * Clears the flag on the card at currentIndex and redraws it, then flags position, which must
     * be in range; the newly flagged card gets no notifyItemChanged here, and a DelayedScrollTask
     * for it is posted 20 ms later on the main looper.
     */
    fun selectItemAt(position: Int)
    {
        // If the list shrank so that currentIndex is past the end, it moves to the last item.
        if(items.isNotEmpty() && items.size<= currentIndex)
            currentIndex = items.size - 1
        items[currentIndex]?.isSelected = false
        notifyItemChanged(currentIndex, items[currentIndex])
        items[position]?.isSelected = true
        Handler(Looper.getMainLooper()).postDelayed(DelayedScrollTask(this,position), 20)
    }
    companion object{

        /**
         * Sets the two end states after upload. With secondAPIFailed, retry and delete show over
         * the semi-transparent overlay and the indicator is hidden. Otherwise the bar is set to
         * 100 and hidden, delete stays, videos keep the overlay with the video gradient, and
         * images drop it.
         */
        fun bindProgressState(holder: AlbumImageViewHolder, item: FileUploadState, secondAPIFailed: Boolean) {
            val binding = holder.biding
            if (secondAPIFailed) {
                UiHelper.showView(binding.imageViewRetry)
                UiHelper.showView(binding.progressLayout)
                UiHelper.hideView(binding.progressIndicator)
                ViewUtils.setBackgroundResColor(binding.progressLayout, R.color.semi_transparent)
                UiHelper.showView(binding.imageViewDelete)
            } else {
                binding.progressIndicator.setProgress(100)
                UiHelper.hideView(binding.progressIndicator)
                UiHelper.showView(binding.imageViewDelete)
                if (item.isVideo) {
                    UiHelper.showView(binding.progressLayout)
                    binding.progressLayout.setBackgroundResource(R.drawable.videoviewer_gradient)
                } else {
                    UiHelper.hideView(binding.progressLayout)
                }
            }
        }

    }

    /**
     * Ids come from the item's hashCode, so an id changes whenever that hash does; a null entry
     * gives 0.
     */
    override fun getItemId(position: Int): Long {
        val item = items[position]
        return item?.hashCode()?.toLong() ?: 0L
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
}

/*
 * Shows album media as a grid of thumbnails and sends item clicks to IAlbumAdapterCallback.
 * updateAlbumList replaces the backing list and dispatches a DiffUtil result. onBindViewHolder
 * loads each thumbnail through one Picasso instance that every adapter shares via the companion
 * object, and may fire one click for the preselected id. notifyAlbumItemClicked is the only path
 * to the callback and serves both taps and preselection.
 */
package app.album4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.databinding2.GridItemBinding
import app.image3.DrawableUtils
import strings.StringUtils
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.x
import com.oblalin.aurora.sfcore.contentdetail.album.IAlbumAdapterCallback
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia

class AlbumAdapter(private val isPublic: Boolean, private val selectedId: String?, private val context: Context,
                   private val callback: IAlbumAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val albumMediaList = ArrayList<AlbumMedia>()
    private val picasso: Picasso
    private var sourceTag: String? = null
    private var isFromSearch = false
    /**
     * Set on the first preselection match and never reset, so later rebinds of that item do not
     * fire the callback again.
     */
    private var preselectionNotified = false

    init {

        // This check runs before sharedPicasso is reused, so a null AppContext.context throws even
        // when a shared instance already exists.
        val baseContext = AppContext.context
                ?: throw IllegalArgumentException("Context must not be null.")

        // Create the Picasso instance once and share it across adapters.
        picasso = sharedPicasso ?: Picasso.Builder(baseContext)
                .downloader(x(AppUtils.buildCachedHttpClient()))
                .build().also { sharedPicasso = it }
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, pos: Int) {

        val album = albumMediaList[pos]
        val holder = baseHolder as AlbumViewHolder
        holder.binding.leftIcon.requestLayout()
        holder.binding.visibilityFlag = album.isVideo
        AppUtils.tintDrawableSystemGrey1(R.drawable.album_detail_place_empty, context)
        val defaultThumbnailBitmapDrawable = DrawableUtils.getDrawable(context, R.drawable.album_detail_place_empty)
        var Url = "https://company.example"
        // With network, the 720x480 URL wins and the 240x180 URL is the fallback. When offline, or
        // when both are empty, the default value above is loaded.
        if (AppUtils.isNetworkAvailable() && StringUtils.isNotNullOrEmpty(album.imgTHUMB720BY480URL)) {
            Url = AppUtils.normalizeSecureUrl(album.imgTHUMB720BY480URL)
        } else if (AppUtils.isNetworkAvailable() && StringUtils.isNotNullOrEmpty(album.imgTHUMB240BY180URL)) {
            Url = AppUtils.normalizeSecureUrl(album.imgTHUMB240BY180URL)
        }
        // If the placeholder drawable can't be obtained, Picasso is not called and the view is
        // left as it was.
        if (defaultThumbnailBitmapDrawable != null) {
            val requestCreator = picasso.load(Url)
            requestCreator.placeholder(defaultThumbnailBitmapDrawable)
            requestCreator.fit()
            requestCreator.centerCrop()
            requestCreator.into(holder.binding.leftIcon, null)
        }

        // A preselected item fires the click callback during binding. This happens only once per
        // adapter.
        if (!preselectionNotified && StringUtils.isNotNullOrEmpty(selectedId) && !selectedId!!.contains("nothing") && selectedId == album.id) {
            preselectionNotified = true
            notifyAlbumItemClicked(pos, album.id)
        }
        holder.binding.container.setOnClickListener {
            // adapterPosition is read at click time rather than the captured pos, so the reported
            // position follows later moves. NO_POSITION, as during a pending removal, drops the
            // click.
            if (baseHolder.adapterPosition != RecyclerView.NO_POSITION) {
                notifyAlbumItemClicked(baseHolder.adapterPosition, album.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: GridItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.sf_album_adapter_videos_photos, parent, false, null)
        return AlbumViewHolder(binding, picasso)
    }

    override fun getItemCount(): Int {
        return albumMediaList.size
    }

    /**
     * Reads element 0, so the list must be non-empty. A leading public-album entry is treated as a
     * header. Example: a tap at position 3 is reported as 2 with the list minus its first entry. A
     * null sourceTag is sent as "".
     */
    fun notifyAlbumItemClicked(position: Int, elementId: String?) {
        var position = position
        val mediaList = ArrayList<AlbumMedia>()
        if (albumMediaList[0].isViewForPublicAlbum) {
            position--
            mediaList.addAll(albumMediaList.subList(1, albumMediaList.size))
        } else {
            mediaList.addAll(albumMediaList)
        }

        callback.handleCallbackForAlbumItemClicked(position, isPublic, mediaList, sourceTag
                ?: "", isFromSearch, elementId)
    }

    fun setIsFromSearch(IsFromSearch: Boolean) {
        isFromSearch = IsFromSearch
    }

    fun updateAlbumList(albumList: ArrayList<AlbumMedia>) {
        // oldAlbumList is albumMediaList itself, so the diff must be calculated before the clear.
        // The list is refilled before dispatch, so the item count matches what DiffUtil reports.
        val oldAlbumList = albumMediaList
        val newAlbumList = albumList
        val diffResult = DiffUtil.calculateDiff(DiffCallback(oldAlbumList, newAlbumList, 0))
        oldAlbumList.clear()
        oldAlbumList.addAll(albumList)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setSourceTag(source: String) {
        this.sourceTag = source
    }

    private companion object {
        private var sharedPicasso: Picasso? = null
    }

}

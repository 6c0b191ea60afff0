/*
 * Binds a list of content file details into file rows of a RecyclerView. For each non-null item,
 * bind picks a source tag and icon from the item's context string. It then chooses either a loaded
 * thumbnail or a file-type label as the preview, fills the title and a formatted size, and
 * attaches a click listener. Rows are inflated from one layout, and each new holder writes its
 * context back into this adapter before any bind uses it for placeholders. A null items list is
 * treated as an empty list.
 */
package app.pagedetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.AlertDialogHelper
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ExtendedContentDetail
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import crash.CrashReporter
import imageload.PicassoRequestBuilder
import app.album.listener2.ActionClickListener
import strings.StringUtils
import app.util.UiHelper
import util.AppUtils
import app.image2.ViewUtils

class FilesAdapter(
    val hideLastDivider: Boolean,
    val webView: AdvancedWebView?,
    val items: MutableList<ExtendedContentDetail?>?,
    var context: Context?,
    var siteId: String
) : RecyclerView.Adapter<FileRowViewHolder>() {
    init {
        // Builds a Picasso instance backed by the app's shared HTTP client
        Picasso.Builder(AppContext.context)
            .downloader(OkHttp3Downloader(AppUtils.getHttpClient()))
            .build()
    }

    override fun getItemCount(): Int {
        // Because items is a val, a null list gives zero rows here, so bind is never called and
        // its non-null assertion is never reached.
        return if (items != null) items.size else 0
    }

    override fun onBindViewHolder(holder: FileRowViewHolder, position: Int) {
        // Null entries are skipped, and nothing in the holder is changed for them.
        val data = items!![position]
        if (data != null) {
            // The divider is hidden only at position 2 when hideLastDivider is true. With a
            // three-item list, that position is the last row.
            if (position == 2 && hideLastDivider) {
                holder.bottomLine.setVisibility(View.GONE)
            }
            // Tag and icon change only for a non-empty context. The checks run in order, so a
            // Google Drive match wins over the substring tests, and a context containing both
            // "box" and "sharepoint" gets the Box label.
            if (data.context != null && data.context.isNotEmpty()) {
                val isGoogleDrive = AppUtils.isGoogleDrive(data.context)
                val textVIewTag: TextView = holder.tagText
                val fileIcon: ImageView = holder.iconImage
                if (isGoogleDrive) {
                    textVIewTag.text = AppContext.context.resources.getString(R.string.file_gdrive)
                    textVIewTag.visibility = View.VISIBLE
                    UiHelper.hideView(fileIcon)
                } else if (data.context.contains("box")) {
                    textVIewTag.text =
                        StringUtils.formatLabel(
                            AppContext.context.resources.getString(R.string.globalsearch_box)
                        )
                    textVIewTag.visibility = View.VISIBLE
                    UiHelper.hideView(fileIcon)
                } else if (data.context.contains("sharepoint")) {
                    textVIewTag.text =
                        StringUtils.formatLabel(
                            AppContext.context.resources.getString(R.string.globalsearch_sharepoint)
                        )
                    UiHelper.showView(textVIewTag)
                    UiHelper.showView(fileIcon)
                    // SharePoint is the only branch that shows the icon, and its background is set
                    // here.
                    fileIcon.setBackgroundResource(R.drawable.sharepoint)
                } else {
                    UiHelper.hideView(fileIcon)
                    UiHelper.hideView(textVIewTag)
                }
            }
            val isNetworkAvailable = AppUtils.isNetworkAvailable()
            val fileImageViewFile: ImageView = holder.filePreview
            val extTextView: TextView = holder.extensionText
            val fileImageView: ImageView = holder.imagePreview
            // Preview precedence: a video thumbnail is used only when the network is available.
            // Otherwise the 240x180 URL is used without a network check, then the type label, then
            // nothing. For example, an offline native_video item with an empty 240x180 URL and
            // type "pdf" shows the formatted type label.
            if (isNetworkAvailable && data.context?.contains("native_video") == true && data.thumbnailImg != null && data.thumbnailImg.isNotEmpty()) {
                fileImageView.visibility = View.VISIBLE
                fileImageViewFile.visibility = View.GONE
                extTextView.visibility = View.GONE
                val requestBuilder = PicassoRequestBuilder(data.thumbnailImg, fileImageView, 2)
                // This uses the context set when a holder was created, so it depends on
                // onCreateViewHolder having run first.
                requestBuilder.placeholder = AppUtils.buildChipDrawable(context)
                requestBuilder.placeholderRes = R.drawable.file_small
                requestBuilder.load()
            } else if (data.imgTHUMB240BY180URL != null && data.imgTHUMB240BY180URL.isNotEmpty()) {
                fileImageView.visibility = View.VISIBLE
                fileImageViewFile.visibility = View.GONE
                extTextView.visibility = View.GONE
                val requestBuilder = PicassoRequestBuilder(data.imgTHUMB240BY180URL, fileImageView, 2)
                requestBuilder.placeholder = AppUtils.buildChipDrawable(context)
                requestBuilder.placeholderRes = R.drawable.file_small
                requestBuilder.load()
            } else if (data.type != null && data.type.isNotEmpty()) {
                fileImageView.visibility = View.GONE
                fileImageViewFile.visibility = View.VISIBLE
                extTextView.visibility = View.VISIBLE
                extTextView.text = StringUtils.formatFileType(
                    data.type.toString()
                )
            } else {
                extTextView.visibility = View.GONE
                fileImageView.visibility = View.GONE
            }
            if (data.title != null && data.title.isNotEmpty()) {
                holder.titleText.text = data.title
                holder.titleText.visibility = View.VISIBLE
            } else {
                // Views hidden here are shown again when the holder is rebound to a row that
                // has a title or size.
                holder.titleText.visibility = View.GONE
            }
            // If converting or formatting the size throws, the error is reported and the size is
            // hidden, so the rest of the row still binds. A size of 0 also hides it.
            try {
                if (data.size.toLong() != 0L) {
                    val fileSize: String = AppUtils.convertbytetoSizeDetail(data.size.toLong())
                    holder.sizeText
                        .text = ViewUtils.asString(fileSize)
                    holder.sizeText.visibility = View.VISIBLE
                } else {
                    holder.sizeText.visibility = View.GONE
                }
            } catch (e: Exception) {
                CrashReporter.recordException(e)
                e.printStackTrace()
                holder.sizeText.visibility = View.GONE
            }
            // Each bind attaches a new listener carrying the current item, this adapter and the
            // holder, replacing the listener from the row's previous binding.
            holder.rowView.setOnClickListener(ActionClickListener(17, data, this, holder))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FileRowViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
        // Its context comes from the parent and is copied into this adapter by the holder.
        return FileRowViewHolder(
            this,
            LayoutInflater.from(
                parent.getContext()
            ).inflate(R.layout.content_files_adapter_row, parent, false)
        )
    }
}

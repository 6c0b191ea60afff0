/*
 * Keeps references to the child views of one attached-file list row, looked up by id once when the
 * holder is built so later code can reach them directly. Building a holder also hands the row's
 * context to the adapter.
 */
package app.callbacks2

import app.album3.ContentListAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class AttachedFileViewHolder(adapter: ContentListAdapter, rview: View) : RecyclerView.ViewHolder(rview) {
    val rowView: View
    val titleText: TextView
    val bottomLine: View
    val tagText: TextView
    val sizeText: TextView
    val extensionText: TextView
    val imageVideo: ImageView
    val filePreview: ImageView
    val filePreviewFile: ImageView

    init {
        rowView = rview

        // Each new holder overwrites the adapter's loader with this row's context, so the adapter
        // keeps the context of the most recently created row.
        adapter.loader = rview.context

        // These casts throw if the row layout lacks any of these eight ids or uses another view
        // type for one of them.
        titleText = rview.findViewById<View>(R.id.textViewTitlText) as TextView
        bottomLine = rview.findViewById<View>(R.id.filesBottomLine) as View
        tagText = rview.findViewById<View>(R.id.textvIewFileTag) as TextView
        sizeText = rview.findViewById<View>(R.id.textViewFileSize) as TextView
        extensionText = rview.findViewById<View>(R.id.fileExtension) as TextView
        imageVideo = rview.findViewById<View>(R.id.imageVideo) as ImageView
        filePreview = rview.findViewById<View>(R.id.imageFilePreview) as ImageView
        filePreviewFile = rview.findViewById<View>(R.id.imageFilePreview_file) as ImageView
    }
}

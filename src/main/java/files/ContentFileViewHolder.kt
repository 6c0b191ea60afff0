package files

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album3.ContentListAdapter
import com.simpplr.cb.arcfield.R

/**
 * Holder of one file row of the content detail's file list (view type 1 of [ContentListAdapter]).
 * The row uses the same view ids as the other file rows (content_files_adapter_row); the small
 * icon slot carries the play icon of native video rows.
 */
class ContentFileViewHolder(adapter: ContentListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val layout: View = view
    val titleText: TextView = view.findViewById(R.id.textViewTitlText)
    val divider: View = view.findViewById(R.id.filesBottomLine)
    val sourceText: TextView = view.findViewById(R.id.textvIewFileTag)
    val sizeText: TextView = view.findViewById(R.id.textViewFileSize)
    val typeText: TextView = view.findViewById(R.id.fileExtension)
    val thumbnailImage: ImageView = view.findViewById(R.id.imageFilePreview)
    val typeIcon: ImageView = view.findViewById(R.id.imageFilePreview_file)
    val playIcon: ImageView = view.findViewById(R.id.imageFileIcon)
}

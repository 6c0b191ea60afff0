/*
 * Holds the views of one file row so the adapter's bind step can fill them without looking each
 * one up again. Building a holder also copies the row's context into the adapter, which bind later
 * uses to make image placeholders.
 */
package app.pagedetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

class FileRowViewHolder(adapter: FilesAdapter, rview: View) :
    RecyclerView.ViewHolder(
        rview
    ) {
    val titleText: TextView
    val bottomLine: View
    val rowView: View
    val tagText: TextView
    val sizeText: TextView
    val extensionText: TextView
    /**
     * Shows a loaded thumbnail, while filePreview is the generic file image shown next to the
     * extension label when there is no thumbnail.
     */
    val imagePreview: ImageView
    val filePreview: ImageView
    val iconImage: ImageView

    init {
        // Overwrites the adapter's shared context each time a row is created, so it always holds
        // the context of the most recently inflated row.
        adapter.context = rview.getContext()
        this.rowView = rview
        titleText = rview.findViewById<TextView>(R.id.textViewTitlText) as TextView
        bottomLine = rview.findViewById<View>(R.id.filesBottomLine) as View
        tagText = rview.findViewById<TextView>(R.id.textvIewFileTag) as TextView
        sizeText = rview.findViewById<TextView>(R.id.textViewFileSize) as TextView
        extensionText = rview.findViewById<TextView>(R.id.fileExtension) as TextView
        imagePreview = rview.findViewById<ImageView>(R.id.imageFilePreview) as ImageView
        filePreview = rview.findViewById<ImageView>(R.id.imageFilePreview_file) as ImageView
        iconImage = rview.findViewById<ImageView>(R.id.imageFileIcon) as ImageView
    }
}

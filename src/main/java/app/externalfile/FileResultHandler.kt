/*
 * Callback with one untyped argument that switches the fragment's display. With kind 0 it treats
 * the argument as a File and shows it as an image, as a PDF or as no data, as the StringUtils
 * checks decide. Any other kind shows no data.
 */
package app.externalfile

import android.net.Uri
import app.image.PicassoProvider
import strings.StringUtils
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens.ExternalFileFragment
import java.io.File

internal class FileResultHandler(
    private val fragment: ExternalFileFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The cast to File? lets null through, and a non-File argument throws
                // ClassCastException.
                val file = arg as File?
                val isImage = StringUtils.isImageFile(file)
                if (isImage) {
                    val page = ExternalFileFragment.INITIAL_PAGE
                    fragment.showImageState()
                    if (file != null) {
                        // Picasso loads from a file Uri, and fit with centerInside scales the
                        // image to the view's size while keeping its aspect ratio. A null file
                        // shows the image state with nothing loaded.
                        val request = PicassoProvider.picasso.load(Uri.fromFile(file))
                        request.fit()
                        request.centerInside()
                        request.into(fragment.binding.imageView, null)
                    }
                } else if (StringUtils.isPdfFile(file)) {
                    val page = ExternalFileFragment.INITIAL_PAGE
                    fragment.showPdfState()
                    // The !! throws NullPointerException if isPdfFile returned true for a null
                    // file.
                    fragment.openPdf(file!!)
                } else {
                    val page = ExternalFileFragment.INITIAL_PAGE
                    fragment.showNoDataState()
                }
            }
            else -> {
                // The cast to Void? accepts only null, so any other argument throws
                // ClassCastException.
                val ignored = arg as Void?
                val page = ExternalFileFragment.INITIAL_PAGE
                fragment.showNoDataState()
            }
        }
    }
}

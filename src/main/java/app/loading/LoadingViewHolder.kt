package app.loading

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** The "loading more" row at the end of a paged list. */
class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val progressBar: ProgressBar? = findProgressBar(itemView)

    /** The row's progress bar; the row must contain one. */
    fun getProgressBar(): ProgressBar = checkNotNull(progressBar) { "loading row has no ProgressBar" }

    private fun findProgressBar(view: View): ProgressBar? {
        if (view is ProgressBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findProgressBar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}

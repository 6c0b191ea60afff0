/*
 * Checks a text view's line count once, just before it is next drawn. The listener removes itself
 * first, so it runs only once. If the text has more than four lines, it is clamped to four and a
 * second view is shown; otherwise that view is hidden.
 */
package app.home

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.util.UiHelper

class ShowAllPreDrawListener(val holder: RecyclerView.ViewHolder, val type: Int) : ViewTreeObserver.OnPreDrawListener,
    ViewTreeObserver.OnDrawListener {

    override fun onPreDraw(): Boolean {
        // type 0 casts to app.home.SiteAboutViewHolder, and any other type casts to
        // app.content5.SiteAboutViewHolder; a holder of the other kind throws ClassCastException.
        if (type==0){
            var viewHolder=holder as SiteAboutViewHolder
            viewHolder.binding.titleText.viewTreeObserver.removeOnPreDrawListener(this)
            if (viewHolder.binding.titleText.lineCount > 4) {
                UiHelper.showView(viewHolder.binding.descriptionText)
                viewHolder.binding.titleText.maxLines = 4
            } else {
                UiHelper.hideView(viewHolder.binding.descriptionText)
            }
        }else{
            var viewHolder=holder as app.content5.SiteAboutViewHolder
            viewHolder.binding.nameText.viewTreeObserver.removeOnPreDrawListener(this)
            if (viewHolder.binding.nameText.lineCount > 4) {
                UiHelper.showView(viewHolder.binding.roleText)
                viewHolder.binding.nameText.maxLines = 4
            } else {
                UiHelper.hideView(viewHolder.binding.roleText)
            }
        }

        // Returning true lets the pending draw go ahead.
        return true
    }

    /**
     * Does nothing; it exists only to implement OnDrawListener.
     */
    override fun onDraw() {

    }


}

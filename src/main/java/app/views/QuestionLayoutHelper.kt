package app.views

import android.view.View
import android.view.ViewTreeObserver
import com.oblalin.aurora.zeus.content_detail.awareness.IQuestionAdapterCallback

/**
 * Reports the laid-out height of a question layout to the awareness check screen once the layout
 * pass has placed it.
 */
object QuestionLayoutHelper {

    /**
     * Waits for the next layout of [view], then hands its height to [callback]: the scroll section
     * sizes the bottom view, any other question layout sets the sheet's peek height. The listener
     * removes itself after the first report, so each call measures once.
     */
    @JvmStatic
    @JvmOverloads
    fun addQuestionLayoutListener(view: View, callback: IQuestionAdapterCallback, isScrollSection: Boolean = false) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (isScrollSection) {
                    callback.updateBottomViewHeight(view.height)
                } else {
                    callback.setPeekHeight(view.height, false)
                }
            }
        })
    }
}

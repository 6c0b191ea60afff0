package app.files.model2

import android.view.View

/** View helpers the site list bindings call. */
object BindingAdapters {
    /** Lays out and redraws [view] after what it shows has changed. */
    @JvmStatic
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}

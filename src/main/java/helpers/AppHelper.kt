package helpers

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.state.AppPreferences
import logging.CrashReporter

/** Small helpers shared by the variant-1 screens. */
object AppHelper {

    @JvmStatic
    fun logException(throwable: Throwable?) = CrashReporter.logException(throwable)

    /** Lines between the rows of a list, along the direction the list scrolls. */
    @JvmStatic
    fun addRecyclerDivider(recyclerView: RecyclerView) {
        val orientation = (recyclerView.layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, orientation))
    }

    @JvmStatic
    fun getBrandColor(): Int = AppPreferences.brandColorInt
}

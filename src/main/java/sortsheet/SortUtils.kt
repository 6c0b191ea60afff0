package sortsheet

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.AlertsBottomSheet
import com.oblalin.aurora.commons.R

/** The sort sheet of the list screens. */
object SortUtils {

    /**
     * Builds the bottom sheet that lists the sort options of [adapter], one per row; the caller
     * shows it, and may keep it to show again.
     */
    @JvmStatic
    fun showSortBottomSheet(activity: Activity, adapter: RecyclerView.Adapter<*>): AlertsBottomSheet {
        val sheet = AlertsBottomSheet(activity, R.style.AppBottomSheetDialogTheme)
        val content = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_layout, null)
        val list = content.findViewById<RecyclerView>(R.id.sortItemList)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        sheet.setContentView(content)
        return sheet
    }
}

/*
 * Sizes a bottom sheet's collapsed height to its header once the dialog appears, then schedules
 * follow-up work with the list on the main thread.
 */
package app.question

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.m_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RecyclerHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(
    val behavior: BottomSheetBehavior<*>,
    val binding: RecyclerHeaderBinding,
    val layoutManager: LinearLayoutManager,
    val items: ArrayList<*>,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Reads the header height at show time; a header not yet laid out reports zero here.
        behavior.peekHeight = binding.root.height
        // The call is queued 50 ms later on the main looper and receives the same layout manager,
        // items and header.
        Handler(Looper.getMainLooper()).postDelayed(m_2(6, layoutManager, items, binding),
            50)
    }
}

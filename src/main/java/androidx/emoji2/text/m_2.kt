package androidx.emoji2.text

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RecyclerHeaderBinding

/**
 * Deferred list work of a bottom sheet, run once the sheet has been laid out; [kind] 6 shows the
 * divider under the sheet's header only while the list holds more rows than are fully visible.
 */
class m_2(
    private val kind: Int,
    private val layoutManager: LinearLayoutManager,
    private val items: List<*>,
    private val binding: RecyclerHeaderBinding,
) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                val overflows = lastVisible != RecyclerViewNoPosition && lastVisible < items.size - 1
                binding.dividerView.visibility = if (overflows) View.VISIBLE else View.GONE
            }
            else -> throw IllegalArgumentException("No sheet task of kind $kind")
        }
    }

    private companion object {
        const val RecyclerViewNoPosition = -1
    }
}

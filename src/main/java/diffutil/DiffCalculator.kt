package diffutil

import androidx.recyclerview.widget.DiffUtil

/**
 * Computes the changes between a list's old and new contents, for dispatching to its adapter.
 */
object DiffCalculator {
    @JvmStatic
    fun calculateDiff(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)

    @JvmStatic
    fun computeDiff(callback: DiffUtil.Callback): DiffUtil.DiffResult = calculateDiff(callback)
}

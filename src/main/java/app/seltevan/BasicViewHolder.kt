/*
 * Wraps the root view of any of several generated bindings without keeping the binding, for static
 * rows that are never rebound; the constructor that takes a Context ignores it.
 */
package app.seltevan

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2
import app.databinding3.ProgressBarBinding
import app.databinding4.OfflineBannerBinding
import app.databinding4.SpaceBinding2

class BasicViewHolder : RecyclerView.ViewHolder {

    constructor(binding: ProgressBarBinding2) : super(binding.root) {
    }

    constructor(binding: ProgressBarBinding2, context: Context) : super(binding.root) {
    }

    constructor(binding: SpaceBinding2) : super(binding.root) {
    }

    constructor(binding: ProgressBarBinding) : super(binding.root) {
    }

    constructor(binding: OfflineBannerBinding) : super(binding.root) {
    }
}

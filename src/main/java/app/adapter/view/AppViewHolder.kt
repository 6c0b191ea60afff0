/*
 * Holds an AppItemBinding for a RecyclerView row; AppsAdapter creates it and ImageLoadCallback
 * kind 0 updates its views.
 */
package app.adapter.view

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AppItemBinding

class AppViewHolder : RecyclerView.ViewHolder {
    val binding: AppItemBinding

    constructor(binding: AppItemBinding) : super(binding.root) {
        this.binding = binding
    }

}

/*
 * Keeps its GlobalSearchAdapter and a FileRowBindingBase, whose e view becomes the row view.
 */
package app.content.section

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FileRowBindingBase

class SectionViewHolder(val adapter: GlobalSearchAdapter, val binding: FileRowBindingBase):
    RecyclerView.ViewHolder(binding.e) {

}

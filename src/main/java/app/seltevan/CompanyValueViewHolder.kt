/*
 * Keeps the item binding so CompanyValueAdapter can rebind plain and suggested value rows.
 */
package app.seltevan

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.CompanyValueItemBinding

class CompanyValueViewHolder(val binding: CompanyValueItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

}

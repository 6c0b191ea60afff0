/*
 * A RecyclerView holder that keeps a PeopleItemBinding2 and uses its root as the row view.
 */
package app.awards

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.PeopleItemBinding2

class ProgressBindingHolder(val binding: PeopleItemBinding2) : RecyclerView.ViewHolder(binding.root){
}

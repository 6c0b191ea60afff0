/*
 * Holds the inflated ProfileCardBinding so AppsAdapter can reach its views while binding.
 */
package adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProfileCardBinding

class AppViewHolder(
        val binding: ProfileCardBinding
) : RecyclerView.ViewHolder(binding.root)

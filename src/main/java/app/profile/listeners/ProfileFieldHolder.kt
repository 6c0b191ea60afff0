package app.profile.listeners

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R

/** One social profile field row: its label, its value and the row itself. */
class ProfileFieldHolder(val container: View) : RecyclerView.ViewHolder(container) {
    val labelText: TextView = container.findViewById(R.id.customFieldsKey)
    val valueText: TextView = container.findViewById(R.id.customFieldsValue)
}

/*
 * Routes a tap on a filter row to the people tab fragment's onFilterSelected with that row's
 * PeopleFilterItem; both position values take the same path.
 */
package app.people.tab

import android.view.View

import app.filters.adapters.FilterListAdapter
import app.response3.PeopleFilterItem

import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment

internal class FilterClickListener(private val adapter: FilterListAdapter, private val holder: FilterItemHolder, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            // adapterPosition is read at click time, not bind time, so the item still matches the
            // row after the list shifts.
            0 -> (adapter.zeusPeopleTabFragment as PeopleTabFragment).onFilterSelected(adapter.items[holder.adapterPosition] as PeopleFilterItem)
            else -> (adapter.zeusPeopleTabFragment as PeopleTabFragment).onFilterSelected(adapter.items[holder.adapterPosition] as PeopleFilterItem)
        }
    }

}

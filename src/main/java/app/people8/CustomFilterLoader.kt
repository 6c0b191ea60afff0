/*
 * Turns stored custom people attributes into filter items and appends them to the view model's
 * active filters. Both database reads run on the IO dispatcher. Each attribute becomes one
 * unselected item that asks the people data server for that field's values.
 */
package app.people8

import app.coroutines.CoroutineLauncher
import app.filter.FilterItem
import kotlinx.coroutines.Dispatchers

class CustomFilterLoader(private val viewModel: PeopleViewModel) {
    suspend operator fun invoke() {
        val customFilterList =
            CoroutineLauncher.runOn(Dispatchers.IO) { CustomPeopleAttributeFetcher().invoke() }
        // A null attribute list adds nothing.
        val attributeList =
            CoroutineLauncher.runOn(Dispatchers.IO) { CustomPeopleAttributeFetcher().invoke() }
        // Both lists come from the same query; iteration is bounded by the second list's size and
        // indexes into it.
        attributeList?.let { list ->
            (0 until list.size).forEach { index ->
                val filterItem =
                    list[index].plural?.let {
                        // Attributes without a plural are skipped. The plural serves as both label
                        // and title, and the attribute's column name becomes the item's type,
                        // which PeopleFilterSearch later sends as the column name.
                        FilterItem(
                            label = it,
                            selected = false,
                            action = "getFieldValues",
                            target = "peopledataserver",
                            lastSearchLable = "",
                            id = "",
                            title = it,
                            type = list[index].columnName
                        )
                    }
                filterItem?.let { viewModel.activeFilters.add(it) }
            }
        }
    }
}

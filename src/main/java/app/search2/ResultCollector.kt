/*
 * Turns records from the loaders' flows into view model state, with the constructor's mode
 * choosing the handling. Mode 0 fills allApps and sets appsLoaded. Modes 2 and 3 each build one
 * section as a TypedValue2 list, cache it in sectionItems under its title, and join it with the
 * other section's cached copy. Mode 1 maps people into pinned rows. Either section's arrival can
 * publish the combined list, so the result stays correct whichever flow finishes first. Sections
 * are published only while currentQuery is empty.
 */
package app.search2

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.NoDataState
import app.core.base.SuccessState
import app.extensions.hasValue
import com.oblalin.aurora.commons.database.core.tables.People
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.apps.model.Apps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import search.model.TypedValue2

/**
 * mode: 0 = apps, 1 = offline people suggestions, 2 = popular searches, 3 = recent searches
 */
class ResultCollector(private val viewModel: SearchViewModel,  private val mode :Int) : FlowCollector<AbstractRecord> {
    /**
     * Every mode is passed to handleResult unchanged; the mode-specific work is done there.
     */
    override suspend fun emit(value: AbstractRecord) {
        viewModel.apply {
            when (mode) {
                0 -> handleResult(value)
                1 -> handleResult(value)
                2 -> handleResult(value)
                else -> handleResult(value)
            }

        }

    }
    private suspend fun handleResult(it: AbstractRecord) {
        viewModel.apply {
            when (mode) {
                0 -> {
                    if (it is SuccessState) {
                        withContext(Dispatchers.Main) {
                        // These writes run on the main dispatcher, while the other modes write
                        // searchState from the collecting coroutine's context.
                        appsLoaded = true
                        (it.data as BaseResponse<Apps>?)?.result?.let { appsResult ->
                            appsResult.listOfApps?.let {
                                // allApps is replaced only when listOfApps is non-null; a success
                                // without a list keeps the old apps but still marks them loaded.
                                allApps.clear()
                                allApps.addAll(it)
                            }
                        }
                        }

                    } else if (it is ErrorState) {
                        // Resetting the flag makes the next search() call launch AppsLoader again
                        // instead of filtering.
                        appsLoaded = false
                    }
                }
                1 -> {

                    if (it is SuccessState) {
                        // Null or empty lists are skipped, so searchState keeps its previous
                        // value.
                        val peopeList = it.data as List<People>?
                        if (!peopeList.isNullOrEmpty()) {
                            val finalList = mutableListOf<Recent_search>()
                            for (e in peopeList) {
                                val item = Recent_search()
                                // Null names and ids become empty strings; each row is pinned and
                                // typed "people".
                                item.name = e.name ?: ""
                                item.isPinned = true
                                item.type = "people"
                                item.peopleId = e.peopleId ?: ""
                                item.img=e.mediumPhotoUrl
                                finalList.add(item)
                            }
                          // This replaces the whole search state with the people rows; no section
                          // titles or cached sections are added.
                          searchState.value = SuccessState(finalList, null)

                        }


                    } else if (it is NoDataState) {

                    }
                }
                2 -> {
                    if (it is SuccessState) {
                        val peopeList = it.data as List<String>?
                        if (!peopeList.isNullOrEmpty()) {
                            // 1: section title
                            val typedValue2 = TypedValue2(popularTitle, 1)
                            val finalList = arrayListOf<TypedValue2>()
                            finalList.add(typedValue2)
                            for (pStr in peopeList) {

                                // Only strings passing hasValue become type-3 entries after the
                                // type-1 title row.
                                if (pStr.hasValue()) {
                                    // 3: suggestion entry
                                    val typedValue2 =  TypedValue2(pStr?:"",3)
                                    finalList.add(typedValue2)
                                }
                            }
                            // A copy is cached before the recent rows are prepended, so
                            // sectionItems holds only the popular section itself.
                            sectionItems.put(popularTitle, ArrayList(finalList))
                            val recentList = sectionItems.get(recentTitle) ?: mutableListOf()
                            // Example: cached recent [Recent title, a, divider] and popular input
                            // ["x", "y"] give [Recent title, a, divider, Popular title, x, y].
                            finalList.addAll(0,recentList)
                            // A non-empty query means search results own searchState, so the
                            // section is only cached.
                            if(currentQuery.isEmpty()) {
                                searchState.value = SuccessState(finalList, null)
                                // Set only once the popular section is shown; mode 3 uses it to
                                // decide on a divider.
                                hasRecentSection = true
                            }

                        }


                    } else if (it is NoDataState) {

                    }
                }
                else -> {
                    if (it is SuccessState) {
                        // Recent rows arrive already as TypedValue2 and are added unchanged after
                        // the title row.
                        val searchlist = it.data as List<TypedValue2>?
                        if (!searchlist.isNullOrEmpty()) {
                            // 1: section title
                            val typedValue2 = TypedValue2(recentTitle, 1)
                            val finalList = arrayListOf<TypedValue2>()
                            finalList.add(typedValue2)
                            finalList.addAll(searchlist)
                            // The type-8 divider is added only if the popular section was already
                            // published; if recent arrives first, no divider is added.
                            if (hasRecentSection) {
                                // 8: divider line
                                val typedValue3 = TypedValue2("", 8)
                                finalList.add(typedValue3)
                            }
                            // The cached copy includes the divider but not the popular rows
                            // appended next.
                            sectionItems.put(recentTitle,ArrayList(finalList))
                            val popularList = sectionItems.get(popularTitle) ?: mutableListOf()
                            // Example: input [a, b] with cached popular [Popular title, x] gives
                            // [Recent title, a, b, divider, Popular title, x].
                            finalList.addAll(popularList)
                            if(currentQuery.isEmpty()) {
                                searchState.value = SuccessState(finalList, null)

                            }

                        }

                    } else if (it is NoDataState) {

                    }
                }
            }
        }

    }


}

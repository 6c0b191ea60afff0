/*
 * Loads people data from the local database off the main thread and applies it to the people tab's
 * list when done. The mode picks one of three jobs: a page of people, a result count, or the
 * recent searches. A count run started by the fragment adds the count header row and then starts a
 * page run with the current search text, so the header comes before the rows. The runs share
 * paging state with the fragment: `listOffset` must be non-null, `pageSize` sets the page length,
 * and results go into `peopleItems`.
 */
package app.filters.adapters

import android.os.AsyncTask
import android.view.View
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import app.common.CommonUtils
import app.database.queries.DatabaseCache
import json.JsonParser
import app.core.prefs.AppPrefs
import androidx.sqlite.db.SimpleSQLiteQuery as RawQuery2
import java.util.WeakHashMap

// mode 0 loads a page of people, mode 1 counts people, any other mode loads recent searches
class PeopleTabLoadTask(val fragment: PeopleTabFragment, val mode: Int) : AsyncTask<Any, Any, Any>() {
    /**
     * The arguments are read by position: a page run reads its search text at index 0, and a count
     * run reads it at index 1.
     */
    override fun doInBackground(vararg p0: Any?): Any? {

        return when (mode) {
            0 -> async0(p0)
            1 -> async1(p0)
            else -> async2()
        }
    }

    private fun async0(params: Array<out Any?>): Any {
        // Text longer than two characters runs a LIKE search on the page window, so "ann" becomes
        // "%ann%". Shorter text, including empty text, loads an unfiltered page.
        return if (params[0].toString().length > 2) {
            //search mode
            DatabaseCache.getInstance()
            // The rows are written to JSON and read back as `PeopleTabModel` objects. The `!!` on
            // `listOffset` throws if the fragment has not set an offset.
            JsonParser().fromJson(JsonParser().toJson(DatabaseCache.getDatabase().peopleDao().getPeopleForPeopleTabOffline("%" + (params[0] as String?) + "%", fragment.pageSize, fragment.listOffset!!)),  Array<PeopleTabModel>::class.java).toList()

        } else {
            //cached mode
            DatabaseCache.getInstance()
            // `SimpleSQLiteQuery` binds the array to the placeholders by position, so the order of
            // the values must match the order of the placeholders in the SQL.
            val query = if (AppPrefs.userPrefs.getBoolean("isSegmentEnabled", false)) {
                RawQuery2(
                    "SELECT * FROM People WHERE segmentId = :segmentid ORDER BY name Asc LIMIT :limit OFFSET :offset",
                    arrayOf(CommonUtils.getSegmentId(), fragment.pageSize, fragment.listOffset!!)
                )
            } else {
                RawQuery2(
                    "SELECT * FROM People ORDER BY name Asc LIMIT :limit OFFSET :offset",
                    arrayOf(fragment.pageSize, fragment.listOffset!!)
                )
            }
            JsonParser().fromJson(
                JsonParser().toJson(
                    DatabaseCache.getDatabase().peopleDao().getPeopleForPeopleTabOffline(query)
                ), Array<PeopleTabModel>::class.java
            ).toList()

        }
    }

    /**
     * The cast of `params[1]` to String throws if no search text was passed at index 1.
     */
    private fun async1(params: Array<out Any?>): WeakHashMap<String, Any?> {
        val returnData = WeakHashMap<String, Any?>()
        var searchCount = 0
        if ((params[1] as String).length > 2) {
            DatabaseCache.getInstance()
            searchCount = DatabaseCache.getDatabase().peopleDao().getPeopleCountInDb("%" + (params[1] as String?) + "%")
            returnData["searchString"] = params[1]
        } else {
            DatabaseCache.getInstance()
            val query11 = if (AppPrefs.userPrefs.getBoolean("isSegmentEnabled", false)) {
                RawQuery2(
                    "SELECT * FROM People WHERE segmentId = :segmentid",
                    arrayOf(CommonUtils.getSegmentId())
                )
            } else {
                RawQuery2(
                    "SELECT * FROM People",
                    arrayOf<Any>()
                )
            }

            // The count is the size of the full result list, because the query loads every
            // matching row.
            searchCount = DatabaseCache.getDatabase().peopleDao().getPeopleForPeopleTabOffline(query11).size

            returnData["searchString"] = params[1]

        }
        // The map carries the count and the search text to `onPostExecute`, which reads both by
        // these keys.
        returnData["count"] = searchCount

        return returnData

    }

    /**
     * The rows are copied into an ArrayList because `onPostExecute` casts the result to that type.
     */
    private fun async2(): java.util.ArrayList<*> {

        DatabaseCache.getInstance()
        return ArrayList(DatabaseCache.getDatabase().peopleDao().getPeopleRecentSearch())

    }

    override fun onPostExecute(result: Any?) {

        when (mode) {
            0 -> {
                val peopleList = result as List<PeopleTabModel>?
                if (null != peopleList && !peopleList.isEmpty() && fragment.isAdded) {

                    fragment.peopleItems.addAll(peopleList)
                    fragment.adapterPeopleList.notifyDataSetChanged()

                    if (peopleList.isNotEmpty()) {
                        fragment.listOffset = fragment.listOffset!! + fragment.pageSize
                    }
                }
                // The refresh control and skeleton are reset on every outcome, including an empty
                // page.
                fragment.refreshLayout.isEnabled = true
                fragment.refreshLayout.isRefreshing = false
                fragment.hideSkeleton()
                super.onPostExecute(peopleList)
            }
            1 -> {

                val params = result as WeakHashMap<*, *>
                val searchCount = params["count"] as Int
                if (searchCount > 0) {
                    // An offset below one page means the first page is being loaded. The list is
                    // cleared and a "peopleCount" row is inserted at position 0, with its `rank`
                    // holding the total.
                    if (fragment.listOffset!! < fragment.pageSize) {
                        val peopleCountModule = fragment.peopleItems
                        peopleCountModule.clear()

                        fragment.adapterPeopleList.notifyDataSetChanged()
                        val peopleTabCountItem = PeopleTabModel()
                        peopleTabCountItem.tabName = "peopleCount"
                        peopleTabCountItem.rank = params["count"] as Int
                        peopleCountModule.add(peopleTabCountItem)
                        fragment.adapterPeopleList.notifyItemInserted(0)
                    }

                    // Every non-zero count is followed by a page load with the search text
                    // currently in the field.
                    PeopleTabLoadTask(fragment, 0).execute(fragment.searchEditTextPeopleTab.text.toString())
                } else {
                    fragment.refreshLayout.isEnabled = true
                    fragment.refreshLayout.isRefreshing = false
                    fragment.hideSkeleton()
                    fragment.showSearchError(params["searchString"] as String)
                }
                super.onPostExecute(params)
            }
            else -> {
                val peopleTabList = result as ArrayList<*>
                // Recent searches replace the list under a "peopleCount" header whose rank is -1.
                // Setting `filterDirty` makes the mode 0 handler in `PeopleTabObserver` skip
                // incoming network results, and paging is switched off.
                if (peopleTabList.size > 0 && fragment.isAdded) {
                    fragment.peopleItems.clear()

                    val peopleTabCountItem = PeopleTabModel()
                    peopleTabCountItem.tabName = "peopleCount"
                    peopleTabCountItem.rank = -1
                    fragment.peopleItems.add(peopleTabCountItem)
                    fragment.peopleItems.addAll(peopleTabList as Collection<PeopleTabModel>)
                    fragment.isComingFromSearch = true
                    fragment.adapterPeopleList.notifyDataSetChanged()
                    fragment.peopleListRecyclerView.visibility = View.VISIBLE
                    fragment.errorPeopleText.visibility = View.GONE
                    fragment.pageCursor = "0"
                    fragment.filterDirty = true
                    fragment.hideSkeleton()
                    fragment.hideFilterSkeleton()

                    fragment.hasMorePages = false

                }

                super.onPostExecute(peopleTabList)
            }
        }
    }
}

/*
 * Loads people rows from the local cache off the main thread and pushes them into the people tab
 * fragment. Mode 0 pages through the cache by pageSize and pageOffset, wrapping a search key in
 * wildcards when one is given; its result is appended and the offset advanced. Any other mode
 * reads recent searches and replaces the list with a count row followed by those entries, which
 * switches the fragment to offline paging. Each query result is turned into PeopleTabModel by a
 * JSON round trip, so fields carry over by matching JSON names.
 */
package app.people.tab

import android.os.AsyncTask
import android.view.View

import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel
import com.oblalin.aurora.commons.database.zeus.tables.People
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment

import app.common.CommonUtils
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import app.database.queries2.CacheRepository
import json.JsonParser
import androidx.sqlite.db.SimpleSQLiteQuery as RawQuery

class PeopleLoadTask(
    val fragment: PeopleTabFragment, val mode: Int
) : AsyncTask<Any?, Any?, Any?>() {

    override fun doInBackground(vararg voids: Any?): Any? {
        when (mode) {
            0 -> {
                // Null input counts as a missing key in the length check below, so it loads the
                // default page.
                val searchKey: String? = voids[0] as String?  // Access input string

                return if (searchKey != null && searchKey.length > 2) {  // Check if search key length is valid
                    CacheRepository.getInstance()
                    // The key becomes a contains pattern, e.g. "ann" becomes "%ann%", and the page
                    // is pageSize rows starting at pageOffset.
                    val customPeopleSearchList = CacheRepository.getDatabase().peopleDao().getPeopleForPeopleTabOffline(
                        CommonUtils.concatThree("%", searchKey!!, "%"),
                        fragment.pageSize,
                        fragment.pageOffset!!
                    )
                    (JsonParser().fromJson(
                        JsonParser().toJson(customPeopleSearchList),
                        Array<PeopleTabModel>::class.java
                    )!!.toList()) // Return list

                } else {
                    // Fetch default offline people list
                    CacheRepository.getInstance()
                    // Arguments bind by position, so pageSize fills :limit and pageOffset fills
                    // :offset; with pageSize 20 and offset 40 this returns rows 41 to 60 by name.
                    var sql: RawQuery = RawQuery(
                        "SELECT * FROM People ORDER BY name Asc LIMIT :limit OFFSET :offset",
                        arrayOf(fragment.pageSize ,fragment.pageOffset!!)
                    )
                    if(AppPrefs.preferences.getBoolean("isSegmentEnabled", false)){
                        // With segmentation enabled, the segment id comes first to match the order
                        // of the placeholders in this query.
                        sql = RawQuery("SELECT * FROM People WHERE segmentId = :segmentid ORDER BY name Asc LIMIT :limit OFFSET :offset",
                            arrayOf(SessionUtils.getSegmentId(),fragment.pageSize ,fragment.pageOffset!!)
                        )
                    }

                    val peopleList: List<People> = CacheRepository.getDatabase().peopleDao()
                        .getPeopleForPeopleTabOffline(sql)
                    (JsonParser().fromJson(
                        JsonParser().toJson(peopleList),
                        Array<PeopleTabModel>::class.java
                    )!!.toList()) // Return default list
                }
            }
            else -> {
                CacheRepository.getInstance()
                // The rows are copied into an ArrayList because onPostExecute casts the result to
                // ArrayList.
                return ArrayList<Any?>(CacheRepository.getDatabase().peopleDao().peopleRecentSearch)
            }

        }
    }

    override fun onPostExecute(o: Any?) {
        when (mode) {
            0 -> {
                val list: List<PeopleTabModel>? = o as List<PeopleTabModel>?
                if (list != null && list.isNotEmpty() && fragment.isAdded) {
                    fragment.peopleList.addAll(list)
                    fragment.adapterPeopleList.notifyDataSetChanged()
                    if (list.isNotEmpty()) {
                        // The offset advances only after rows arrive, e.g. 40 plus a pageSize of
                        // 20 gives 60 for the next load.
                        fragment.pageOffset = fragment.pageOffset!! + fragment.pageSize;
                    }
                }
                // The refresh state and skeleton are reset even when nothing was added or the
                // fragment is detached.
                fragment.mRefreshLayout.isEnabled = true
                fragment.mRefreshLayout.setRefreshing(false)
                fragment.hideSkeleton()
            }
            else -> {
                // An empty result or a detached fragment leaves the list, flags and views
                // untouched.
                val profileList = o as ArrayList<PeopleTabModel>
                if (profileList.size > 0 && fragment.isAdded) {
                    fragment.peopleList.clear()
                    // The row of list type "peopleCount" with count (pageSize) -1 leads the list,
                    // and the scroll listener reads the count of item 0.
                    val count = PeopleTabModel()
                    count.listType = "peopleCount"
                    count.pageSize = -1
                    fragment.peopleList.add(count)
                    fragment.peopleList.addAll(profileList)
                    fragment.isSearchPending = true
                    fragment.adapterPeopleList.notifyDataSetChanged()
                    fragment.peopleListRecyclerView.setVisibility(View.VISIBLE)
                    fragment.noDataLayout.setVisibility(View.GONE)
                    // A pageToken of "0" makes the scroll listener skip the online view-model
                    // request and page through PeopleLoadTask instead.
                    fragment.pageToken = "0"
                    fragment.isSearchFromFilter = true
                    fragment.hideSkeleton()
                    fragment.updateHorizontalScrollVisibility()
                    fragment.isListLoading = false
                }
            }
        }
        super.onPostExecute(o)
    }
}

/*
 * Runs one of several local-cache reads or writes off the main thread and hands the result to the
 * object held in task_reference. The constructor fixes task_type, and doInBackground and
 * onPostExecute both switch on it. Each branch casts task_reference to the class it expects, so
 * the reference must match the type: view models for 0 and 4, file fragments for 1 and 5, profile
 * fragments for 2 and 6, and a SyncServerOperations for 3. Background work returns a cached
 * string, a list of recent searches or one offline people row. The post-execute step turns that
 * into a LiveData value, a suggestion list or a bound profile screen.
 */
package app.home2

import android.os.AsyncTask
import android.view.View
import app.api.response3.BoxItem
import app.carousel2.HomeViewModel
import app.content.callbacks.SyncServerOperations
import app.customfield.model.UserInfo
import app.customfield.model.UserInfoResponse
import app.customfield.model.UserPermissions
import app.database.queries.DatabaseCache
import app.database.queries2.CacheRepository
import app.util.AppUtils
import util.AppUtils as AppUtils2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.FileAttachmentRecentSearches
import com.oblalin.aurora.commons.database.core.tables.People
import com.oblalin.aurora.commons.database.zeus.tables.FileAttachmentRecentSearches as ZeusFileAttachmentRecentSearches
import com.oblalin.aurora.commons.database.zeus.tables.People as ZeusPeople
import com.oblalin.aurora.sfcore.modelnew.home.HomeApiResult
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.modelnew.home.HomeResult
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AllFiles_Fragment as ZeusAllFilesFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew as ZeusProfileFragmentNew
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import customfields.ProfilePermissions
import customfields.ProfileResponse
import customfields.UserProfile
import files.FileItem2 as FileItem

/**
 * Extends the framework AsyncTask, so doInBackground runs on a worker thread and onPostExecute
 * runs on the main thread with its return value; an instance can be executed only once.
 */
class FeedDataLoadTask : AsyncTask<Any?, Void?, Any?> {
    // Screen, view model or callback that receives the result
    val task_reference: Any?

    // Selects the work: 0/4 cached home data, 1/5 recent file searches,
    // 2/6 offline profile, 3 stores mentions; 0-2 use the core database, 3-6 the zeus one
    var task_type: Int

    /**
     * General constructor. Nothing checks that the reference suits the type, so a mismatch shows
     * up only as a ClassCastException when a branch casts task_reference.
     */
    constructor(reference: Any?, type: Int) {
        this.task_type = type
        this.task_reference = reference
    }

    /**
     * Fixes type 3, the mentions insert; the operations object is only stored and no branch reads
     * it back.
     */
    constructor(operations: SyncServerOperations) {
        this.task_reference = operations
        this.task_type = 3
    }

    /**
     * Core file-search screen: type 1 reads recent searches through DatabaseCache and fills this
     * fragment's suggestion list.
     */
    constructor(fragment: AllFiles_Fragment) {
        this.task_reference = fragment
        this.task_type = 1
    }

    /**
     * Zeus file-search screen: type 5 reads through CacheRepository. A null fragment is accepted
     * here, but it throws once a non-empty list comes back and is shown.
     */
    constructor(fragment: ZeusAllFilesFragment?) {
        this.task_reference = fragment
        this.task_type = 5
    }

    /**
     * Types 0/4 and 1/5 call shared helpers that choose the database again from task_type. Type 3
     * writes and returns null. Type 2, type 6 and any unknown type look up one offline person by
     * params[0].
     */
    override fun doInBackground(vararg params: Any?): Any? {
        when (this.task_type) {
            // Every param is cast to String, so a non-string argument throws here;
            // getCachedHomeData does not read the values anyway.
            0 -> return getCachedHomeData(*Array(params.size) { params[it] as String })
            1 -> return getRecentFileSearches()
            2 -> {
                // The profile's id picks the lookup: when AppUtils.hasPrefix00 accepts it,
                // params[0] is matched as a user id, otherwise as a people id. With no
                // DatabaseCache instance the result is null, which onPostExecute shows as no data.
                if (AppUtils.hasPrefix00((task_reference as ProfileFragmentNew?)!!.profileId)) {
                    return if (DatabaseCache.getInstance() != null) {
                        DatabaseCache.getDatabase().appDao().getpeopleOfflineByUserId(
                            params[0] as String?
                        )
                    } else null
                } else if (DatabaseCache.getInstance() != null) {
                    return DatabaseCache.getDatabase().appDao().getpeopleOfflineById(
                        params[0] as String?
                    )
                }
            }
            // Stores the rows passed as params[0] through CacheRepository, cast unchecked to zeus
            // RecentMentions. Nothing is returned, so onPostExecute only reaches its default
            // branch.
            3 -> {
                val repository = CacheRepository.getInstance()
                val peopleList: List<*>? = params[0] as List<*>?
                CacheRepository.getDatabase().getDbQueries().insertAllMentions(peopleList as List<com.oblalin.aurora.commons.database.zeus.tables.RecentMentions>?)
            }
            4 -> return getCachedHomeData(*Array(params.size) { params[it] as String })
            5 -> return getRecentFileSearches()
            else -> if (CacheRepository.getInstance() != null) {
                // Type 6 and any unrecognised type read one zeus people row by params[0]. With no
                // CacheRepository instance the code falls through to return null.
                return CacheRepository.getDatabase().getDbQueries().getpeopleOfflineById(params[0] as String?)
            }
        }
        // Reached by type 3 and by the people lookups that found no database instance.
        return null
    }

    /**
     * Cached strings and file lists go to helper methods. Types 2 and 6 turn a people row into the
     * profile screen's model and call hideShimmer after either outcome, so the loading placeholder
     * is removed even when no row is found.
     */
    override fun onPostExecute(`object`: Any?) {
        when (this.task_type) {
            0 -> {
                deliverCachedString(`object` as String?)
                return
            }
            1 -> {
                showRecentFileSearches(`object` as List<*>?)
                return
            }
            2 -> {
                // A row without a name is treated the same as no row: the scroll content is hidden
                // and the no-data layout, found through the fragment's root view, is shown.
                val people = `object` as People?
                if (people == null || people.name == null) {
                    (task_reference as ProfileFragmentNew?)!!.contentScrollView!!.visibility =
                        View.GONE
                    (task_reference as ProfileFragmentNew?)!!.rootViewRef!!.get()!!
                        .findViewById<View>(R.id.rLayoutNodataAvailable)
                        .visibility =
                        View.VISIBLE
                } else {
                    // Copies the offline row field by field into a UserProfile, so
                    // bindMergedResult receives the same HomeApiResult wrapper it is given
                    // elsewhere.
                    val user = UserProfile()
                    user!!.setName(people!!.name)
                    user!!.setTitle(people!!.getTitle())
                    user!!.setDepartment(people!!.getDepartment())
                    user!!.setSfUserId(people!!.getSfUserId())
                    user!!.setPhoneExtension(people!!.getPhoneExtension())
                    user!!.setPeopleId(people!!.getPeopleId())
                    user!!.setIsFollowing(people!!.isFollowing())
                    user!!.setIsFavorited(people!!.isFavorited())
                    user!!.setPhone(people!!.getPhone())
                    user!!.setMobile(people!!.getMobile())
                    user!!.setEmail(people!!.getEmail())
                    user!!.setImg(people!!.getMediumPhotoUrl())
                    user!!.setIsFavorited(people!!.isFavorited())
                    user!!.setIsFollowing(people!!.isFollowing())
                    user!!.setCanFollow(people!!.canFollow())
                    user!!.setLocation(people!!.getLocation())
                    user!!.setDepartment(people!!.getDepartment())
                    // The permissions object is created here because the app-manager flag further
                    // down is written into it through getPermissions()!!.
                    user!!.setPermissions(ProfilePermissions())
                    user!!.setCoverImageFile(people!!.getCoverImageFile())
                    user!!.setSegmentId(people!!.getSegmentId())
                    user!!.setVideoCallUsername(people!!.getVideoCallUsername())
                    user!!.setVideoCallProvider(people!!.getVideoCallProvider())
                    user!!.getPermissions()!!.setIsAppManager(people!!.isAppManager())
                    user!!.setAbout(people!!.getAbout())
                    // The profile image URL is set only when AppUtils.isValidText accepts the
                    // medium photo URL; img is set from the same URL unconditionally.
                    if (AppUtils.isValidText(people!!.getMediumPhotoUrl())) {
                        user!!.setProfileImageUrl(people!!.getMediumPhotoUrl())
                    }
                    user!!.setIsActive(people!!.isActivated)
                    val homeApiResult = HomeApiResult()
                    val profileResponse = ProfileResponse()
                    profileResponse!!.setResult(user)
                    homeApiResult.userInfoResult = profileResponse
                    // The flag and the true argument to bindMergedResult mark this as the
                    // user-profile result being bound.
                    homeApiResult.isForGetUserApi = true
                    (task_reference as ProfileFragmentNew?)!!.bindMergedResult(homeApiResult, true)
                }
                super.onPostExecute(people)
                (task_reference as ProfileFragmentNew?)!!.hideShimmer()
                return
            }
            4 -> {
                deliverCachedString(`object` as String?)
                return
            }
            5 -> {
                showRecentFileSearches(`object` as List<*>?)
                return
            }
            6 -> {
                // Here a missing full name counts as no row. In that case the no-data layout also
                // gets the internet_fail string in its result text view.
                val people = `object` as ZeusPeople?
                if (people != null && people.getFullName() != null) {
                    // Fills the zeus UserInfo model. The image and cover URLs go into the
                    // profileImageUrlOriginal and coverImageUrlOriginal fields, and the result is
                    // bound through bindUserData.
                    val user2 = UserInfo()
                    user2.name = people.getFullName()
                    user2.title = people.getTitle()
                    user2.firstName = people.getFirstName()
                    user2.lastName = people.getLastName()
                    user2.department = people.getDepartment()
                    user2.peopleId = people.getPeopleId()
                    user2.phoneExtension = people.getPhoneExtension()
                    user2.peopleId = people.getPeopleId()
                    user2.setIsFollowing(people.isFollowing())
                    user2.setIsFavorited(people.isFavorited())
                    user2.phone = people.getPhone()
                    user2.mobile = people.getMobile()
                    user2.email = people.getEmail()
                    user2.img = people.getMediumPhotoUrl()
                    user2.setIsFollowing(people.isFollowing())
                    user2.setCanFollow(people.canFollow())
                    user2.location = people.getLocation()
                    user2.department = people.getDepartment()
                    // Created before setIsAppManager is called on it further down.
                    user2.permissions = UserPermissions()
                    user2.coverImageUrlOriginal = people.getCoverImageFile()
                    user2.segmentId = people.getSegmentId()
                    user2.videoCallUsername = people.getVideoCallUsername()
                    user2.videoCallProvider = people.getVideoCallProvider()
                    user2.permissions.setIsAppManager(people.isAppManager())
                    user2.about = people.getAbout()
                    val peopleMediumPhotoUrl = people.getMediumPhotoUrl()
                    // AppUtils2.isValidString gates only the original profile image URL; img is
                    // already copied unconditionally.
                    if (AppUtils2.isValidString(peopleMediumPhotoUrl)) {
                        user2.profileImageUrlOriginal = people.getMediumPhotoUrl()
                    }
                    user2.setIsActive(people.isActivated())
                    // Wraps the user the same way as the core branch, with setForGetUserApi(true)
                    // and bindUserData called with true.
                    val homeResult = HomeResult()
                    val userInfoResponse = UserInfoResponse()
                    userInfoResponse.result = user2
                    homeResult.userInfoResult = userInfoResponse
                    homeResult.setForGetUserApi(true)
                    (task_reference as ZeusProfileFragmentNew?)!!.bindUserData(homeResult, true)
                } else {
                    (task_reference as ZeusProfileFragmentNew?)!!.scrollView!!.visibility = View.GONE
                    (task_reference as ZeusProfileFragmentNew?)!!.rootViewRef!!.get()!!
                        .findViewById<View>(R.id.rLayoutNodataAvailable)
                        .visibility =
                        View.VISIBLE
                    ((task_reference as ZeusProfileFragmentNew?)!!.findViewByIdCached(R.id.noresultstextview) as CustomTextView_Semibold)
                        .text = (task_reference as ZeusProfileFragmentNew?)!!.getString(R.string.internet_fail)
                }
                super.onPostExecute(people)
                (task_reference as ZeusProfileFragmentNew?)!!.hideShimmer()
                return
            }
            else -> {
                // Type 3 and any unknown type have nothing to show and only reach the base
                // implementation.
                super.onPostExecute(`object`)
                return
            }
        }
    }

    /**
     * Type 0 delivers to the home of the HomeFeedViewModel reference. Every other type, in practice
     * 4, delivers to the HomeViewModel's home. The same null string is passed through when nothing
     * was cached.
     */
    fun deliverCachedString(`object`: String?) {
        // Type 0 posts to the HomeFeedViewModel's home LiveData. The else branch posts to the
        // HomeViewModel's remoteNotifications LiveData.
        when (this.task_type) {
            0 -> {
                super.onPostExecute(`object`)
                (task_reference as HomeFeedViewModel?)!!.home.postValue(`object`)
            }
            else -> {
                super.onPostExecute(`object`)
                (task_reference as HomeViewModel?)!!.remoteNotifications.postValue(`object`)
            }
        }
    }

    /**
     * The strings passed in are not read: both databases are queried with the fixed HomeTable key,
     * and the result is null when nothing is stored under it.
     */
    fun getCachedHomeData(vararg strings: String): String? {
        return when (this.task_type) {
            0 -> DatabaseCache.getDatabase().appDao().getCachingData("HomeTable")
            else -> CacheRepository.getDatabase().getDbQueries().getCachingData("HomeTable")
        }
    }

    /**
     * Type 1 reads the core recent-search table through DatabaseCache. Type 5, and any other type,
     * reads the zeus table through CacheRepository with the same argument 6.
     */
    fun getRecentFileSearches(): List<*>? {
        return when (this.task_type) {
            1 -> DatabaseCache.getDatabase().appDao().getFileSearches(6)
            else -> CacheRepository.getDatabase().getDbQueries().getFileSearches(6)
        }
    }

    /**
     * Both branches rebuild the fragment's list from the rows, replacing earlier entries, then
     * show the recent-search layout and attach an adapter. The rows must be core
     * FileAttachmentRecentSearches for type 1 and zeus ones otherwise, or the per-row cast throws.
     */
    fun showRecentFileSearches(list: List<*>?) {
        when (this.task_type) {
            1 -> {
                // Only a non-empty list with the fragment still attached to an activity refreshes
                // the screen; a null or empty list leaves every view as it was.
                if (list != null && list.size > 0 && (task_reference as AllFiles_Fragment?)!!.activity != null) {
                    // Clearing first keeps a repeated run from appending duplicates. The loop
                    // still dereferences suggestions with !!, so it must not be null.
                    if ((task_reference as AllFiles_Fragment?)!!.suggestions != null) {
                        (task_reference as AllFiles_Fragment?)!!.suggestions!!.clear()
                    }
                    if (list.size > 0) {
                        var i = 0
                        while (i < list.size) {
                            // Each row becomes a FileItem carrying only the file name; for
                            // example, three rows give three suggestions in row order.
                            val file = FileItem()
                            file.setName((list.get(i) as FileAttachmentRecentSearches).fileName)
                            (task_reference as AllFiles_Fragment?)!!.suggestions!!.add(file)
                            i++
                        }
                    }
                    (task_reference as AllFiles_Fragment?)!!.hasResults = true
                    (task_reference as AllFiles_Fragment?)!!.hideEmptyState()
                    // progressBar may be absent, so it is hidden only when present; the other
                    // views are dereferenced with !! and must exist.
                    if ((task_reference as AllFiles_Fragment?)!!.progressBar != null) {
                        (task_reference as AllFiles_Fragment?)!!.progressBar!!.visibility = View.GONE
                    }
                    (task_reference as AllFiles_Fragment?)!!.recyclerView!!.visibility = View.VISIBLE
                    (task_reference as AllFiles_Fragment?)!!.seeMoreText!!.visibility = View.GONE
                    (task_reference as AllFiles_Fragment?)!!.recentSearchLayout!!.visibility =
                        View.VISIBLE
                    (task_reference as AllFiles_Fragment?)!!.recyclerView!!.setAdapter((task_reference as AllFiles_Fragment?)!!.suggestionAdapter)
                }
                super.onPostExecute(list)
                return
            }
            else -> {
                // Zeus screen: the same refresh condition, tested on hostActivity instead of
                // activity.
                if (list != null && list.size > 0 && (task_reference as ZeusAllFilesFragment?)!!.hostActivity != null) {
                    if ((task_reference as ZeusAllFilesFragment?)!!.pendingItems != null) {
                        (task_reference as ZeusAllFilesFragment?)!!.pendingItems!!.clear()
                    }
                    if (list.size > 0) {
                        var i2 = 0
                        while (i2 < list.size) {
                            // Each zeus row contributes its query text as the BoxItem name, where
                            // the core branch uses the file name.
                            val boxItem = BoxItem()
                            boxItem.setName((list.get(i2) as ZeusFileAttachmentRecentSearches).query)
                            (task_reference as ZeusAllFilesFragment?)!!.pendingItems!!.add(boxItem)
                            i2++
                        }
                    }
                    (task_reference as ZeusAllFilesFragment?)!!.loading = true
                    (task_reference as ZeusAllFilesFragment?)!!.updateEmptyState()
                    // This branch sets loading to true before updateEmptyState and attaches
                    // pagingHelper as the adapter, where the core branch sets hasResults and uses
                    // suggestionAdapter.
                    if ((task_reference as ZeusAllFilesFragment?)!!.progressBar != null) {
                        (task_reference as ZeusAllFilesFragment?)!!.progressBar!!.visibility = View.GONE
                    }
                    (task_reference as ZeusAllFilesFragment?)!!.recyclerView!!.visibility = View.VISIBLE
                    (task_reference as ZeusAllFilesFragment?)!!.seeMoreTextView!!.visibility = View.GONE
                    (task_reference as ZeusAllFilesFragment?)!!.recentSearchLayout!!.visibility =
                        View.VISIBLE
                    (task_reference as ZeusAllFilesFragment?)!!.recyclerView!!.setAdapter((task_reference as ZeusAllFilesFragment?)!!.pagingHelper)
                }
                super.onPostExecute(list)
                return
            }
        }
    }
}

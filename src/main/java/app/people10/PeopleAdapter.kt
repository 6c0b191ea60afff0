/*
 * Shows people search results in a RecyclerView and fetches further pages as the user scrolls.
 * Non-null entries of peopleTabListing are bound as AutoCompleteItem rows, and null entries become
 * progress rows. Binding the last row starts one paged search for the current search string; its
 * reply appends the items, moves offset forward and refreshes the list. offset and loadingMore are
 * the state shared between binding and the reply: an offset of zero or less stops paging, and
 * loadingMore blocks a second request while one is pending.
 */
package app.people10

import android.annotation.SuppressLint
import app.autocomplete.AutoCompleteSearch
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.api.QueryParams
import app.autocomplete.AutoCompleteItem
import base.AppContext
import app.crash.CrashReporter
import app.util.UiHelper
import util.AppUtils
import app.common.ProgressViewHolder

import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.zeus.network.RestAPIInterface
import com.oblalin.aurora.commons.views.CustomRecyclerView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapter for the people List
 */
class PeopleAdapter(val context: FragmentActivity?, val peopleTabListing: ArrayList<Any?>, private val recyclerView: CustomRecyclerView, val restInterface: RestAPIInterface, var offset: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set while a page request is in flight; cleared on failure or on a reply that has a body.
     */
    private var loadingMore = false
    /**
     * View type of the loading row; item rows use 0.
     */
    private val progressViewType = 2
    /**
     * One Picasso instance shared by all adapters, built on the app's shared OkHttp client, so profile images
     * use the same network setup as the API calls.
     */
    private val imageLoader: Picasso = sharedImageLoader

    private companion object {
        /**
         * Built on first access only, under lazy's default synchronized initialization, then
         * reused by every adapter.
         */
        val sharedImageLoader: Picasso by lazy {
            Picasso.Builder(AppContext.context).downloader(OkHttp3Downloader(AppUtils.getOkHttpClient())).build()
        }
    }


    /**
     * Gives 0 for a non-null entry and progressViewType for a null one. An out-of-range position
     * throws; the error is caught, reported and mapped to -1, which onCreateViewHolder also turns
     * into a progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            return when {
                peopleTabListing.size > 0 && peopleTabListing[position] != null -> {
                    if (peopleTabListing[position] != null) 0 else progressViewType
                }
                else -> progressViewType
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.report(e)
            -1
        }
    }

    /**
     * Null entries are counted too, so each one takes a progress row.
     */
    override fun getItemCount(): Int {
        return peopleTabListing.size
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            0 -> {
                val viewHolder = holder as PeopleViewHolder
                val item = peopleTabListing[position] as AutoCompleteItem?
                if (item!=null) {
                    // Uses the shared imageLoader, so profile images go through the same Picasso
                    // and OkHttp client.
                    AppUtils.loadProfileImage(item.profileImageUrlOriginal, context, viewHolder.profilePicture, imageLoader)
                    viewHolder.titleText.text = item.name

                    // Holders are recycled, so an invalid location must hide the view, or the
                    // previous row's text would stay visible.
                    if (AppUtils.isValidString(item.location)) {
                        viewHolder.locationText.text = item.location
                        UiHelper.showView(viewHolder.locationText)
                    } else {
                        UiHelper.hideView(viewHolder.locationText)
                    }
                    if (AppUtils.isValidString(item.title)) {
                        // The designation joins title, the in_site string and department, or shows
                        // only the title when the department is missing.
                        viewHolder.designationText.text = if (AppUtils.isValidString(item.department)) item.title + context!!.resources.getString(R.string.in_site)+item.department else item.title
                        UiHelper.showView(viewHolder.designationText)
                    } else if (!AppUtils.isValidString(item.title) && AppUtils.isValidString(item.department)) {
                        viewHolder.designationText.text = item.department
                        UiHelper.showView(viewHolder.designationText)
                    } else {
                        UiHelper.hideView(viewHolder.designationText)
                    }

                    AppUtils.tintGray1Icon(R.drawable.favourites_profile_unselected,context)
                    // The tag keeps the favourite state readable from the view as "enabled" or
                    // "disabled", matching the background set beside it.
                    if (item.isFavorited) {
                        viewHolder.favouriteImage.tag = "enabled"
                        viewHolder.favouriteImage.setBackgroundResource(R.drawable.favourite_colour_28)

                    }else{
                        viewHolder.favouriteImage.tag = "disabled"
                        viewHolder.favouriteImage.setBackgroundResource(R.drawable.favourites_profile_unselected)

                    }

                    // Last row reached: request the next page of search results
                    if (position >= itemCount - 1 && !loadingMore && AppUtils.isNetworkAvailable() && offset > 0) {
                        // Set before the request so that later binds of the last row start no
                        // second one. The refresh is posted because notifyDataSetChanged must not
                        // run while RecyclerView is binding.
                        loadingMore = true
                        recyclerView.post(Runnable {
                            notifyDataSetChanged()
                        })

                        // Double quotes are escaped with a backslash, so the text ab"c is sent as
                        // ab\"c.
                        val searchString= SearchDetailFragment.searchString!!.replace("\"","\\\"")
                        val requestModel = QueryParams()
                        // Asks for a page of 16 people, starting at the current offset.
                        requestModel.size = 16
                        requestModel.offset = offset
                        requestModel.q=searchString
                        val getPublishedArticlesCall: Call<AutoCompleteSearch> = restInterface.getGlobalSearchPeople(requestModel)
                        getPublishedArticlesCall.enqueue(object : Callback<AutoCompleteSearch> {
                            override fun onFailure(call: Call<AutoCompleteSearch>, t: Throwable) {
                                t.printStackTrace()
                                loadingMore = false
                            }
                            override fun onResponse(call: Call<AutoCompleteSearch>, response: Response<AutoCompleteSearch>) {
                                val offset_ = response.body()

                                // When the body is null, loadingMore stays true, so no further
                                // page is requested until a new adapter is made.
                                if(offset_!=null){

                                    // A missing result or item list counts as an empty page.
                                    val items = offset_.result?.listOfItems ?: emptyList()
                                    peopleTabListing.addAll(items.map { it.item })
                                    // The next page starts after this one while the total has more
                                    // people; -1 when none are left.
                                    val total = offset_.result?.totalRecords ?: 0
                                    // For example, offset 16, 16 new items and a total of 40 give
                                    // 32; with a total of 30 they give -1, which stops paging.
                                    offset = if (items.isNotEmpty() && offset + items.size < total) offset + items.size else -1
                                    notifyDataSetChanged()
                                    // Cleared only after offset is updated, so the next bind of
                                    // the last row uses the new offset.
                                    loadingMore = false
                                }
                            }
                        })



                    }
                }
            }
            // The progress row spins only while the network is available and is hidden otherwise.
            progressViewType -> {

                if (holder is ProgressViewHolder) {
                    if (AppUtils.isNetworkAvailable()) {
                        holder.progressBar.visibility = View.VISIBLE
                        holder.progressBar.isIndeterminate = true
                    } else {
                        holder.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Type 0 inflates a people row. progressViewType and any other value, such as the -1 from a
     * failed getItemViewType, inflate a progress row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /*
         * based on the viewType, decide the view holder
         */

        if (viewType == 0) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.people_adapter, parent, false)
            // The holder receives the adapter itself along with the inflated view.
            return PeopleViewHolder(this, v)

        } else if (viewType == progressViewType) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
            return ProgressViewHolder(v)
        }
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
        return ProgressViewHolder(v)
    }
}

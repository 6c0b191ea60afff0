/*
 * Shows a site's members or followers in a RecyclerView and pages in more of them as the user
 * reaches the end. peopleTabListing is the backing list: non-null entries render as member rows
 * and null entries as progress rows. When the last position is bound, a null placeholder is
 * appended and a getMembers request for nextPageToken is enqueued. While that request is pending,
 * isLoading blocks a second one. Images load through a Picasso instance built in init over the
 * app's OkHttp client.
 */
package app.sites.about

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.api.QueryParams
import base.AppContext
import app.core.BitmapCache
import app.crash.CrashReporter
import members.MemberItem
import app.net.AppPreferences
import util.AppUtils
import app.common.ProgressViewHolder
import com.google.android.gms.internal.measurement.i3_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso.RequestTransformer
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.squareup.picasso.x
import com.oblalin.aurora.zeus.network.RestAPIInterface
import java.util.WeakHashMap

/**
 * peopleTabListing is changed in place: load-more appends null entries to it, and those entries
 * render as progress rows.
 */
class MemberListAdapter(
    val type: String,
    val managerlists: List<*>,
    val context: Context?,
    val peopleTabListing: ArrayList<MemberItem?>,
    val siteId: String,
    val restInterface: RestAPIInterface
) : RecyclerView.Adapter<o1_2>() {
    /**
     * View type for progress rows, while member rows use 0. onCreateViewHolder also maps any other
     * value, such as the -1 error result, to a progress row.
     */
    val progressViewType = 2
    /**
     * Set to true when a page request starts, so later binds of the last row start no further
     * request while it stays true.
     */
    var isLoading = false
    val picasso: c0_2
    /**
     * Token for the next page. At its initial -1, or at any value of 0 or less, no further page is
     * requested.
     */
    var nextPageToken = -1

    /**
     * Throws IllegalArgumentException when AppContext.instance is null, so the adapter can only be
     * built once the application context exists. The loader is built once per adapter and shared
     * by all rows.
     */
    init {
        // Picasso instance that loads through the app's OkHttp client
        val appContext = AppContext.instance
            ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        val downloader = x(AppUtils.createOkHttpClient())
        val bitmapCache = BitmapCache(applicationContext, 2)
        val executorService = f0_2()
        val requestTransformer = RequestTransformer.IDENTITY
        val stats = k0_2(bitmapCache)
        val dispatcher = k_2(applicationContext, executorService, c0_2.m, downloader, bitmapCache, stats)
        picasso = c0_2(applicationContext, dispatcher, bitmapCache, null, requestTransformer, stats)
    }

    /**
     * A non-null entry maps to 0 and a null placeholder maps to progressViewType. Any exception,
     * such as a position outside the list, is printed, reported to CrashReporter and yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (peopleTabListing.size > 0 && peopleTabListing[position] != null && peopleTabListing[position] != null) 0 else progressViewType
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.report(e)
            -1
        }

    }

    /**
     * Binds member rows and may start loading the next page when the last position is bound.
     * Progress rows only switch their bar according to network state.
     */
    override fun onBindViewHolder(holder: o1_2, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == 0) {
            val viewHolder = holder as PeopleRowViewHolder
            // In this case you need to bind normal rows. Position represents position of normal rows
            val peopleData = peopleTabListing[position]
            // Profile images load through this adapter's own picasso instance, not a shared one.
            val imageurl = peopleData!!.img
            AppUtils.loadProfileImage(imageurl, context, viewHolder.profileImage, picasso)

            val titleText = peopleData.name
            viewHolder.titleText.text = titleText
            if (AppUtils.isValidString(peopleData.location)) {
                viewHolder.locationText.text = peopleData.location
                viewHolder.locationText.visibility = View.VISIBLE
            } else {
                viewHolder.locationText.visibility = View.GONE
            }
            // Owner takes precedence over manager when both flags are set. context must be
            // non-null here because of the !!.
            if (peopleData.isOwner) {
                viewHolder.tagText.text = context!!.getString(R.string.site_about_members_owner)
                viewHolder.tagText.visibility = View.VISIBLE
            } else if (peopleData.isManager) {
                viewHolder.tagText.text = context!!.getString(R.string.site_memberlist_manager)
                viewHolder.tagText.visibility = View.VISIBLE
            } else {
                viewHolder.tagText.visibility = View.GONE
            }
            // With a title and a department the row shows the combined formatted string, with only
            // a title it shows the title, with only a department it shows the department, and with
            // neither the view is hidden.
            if (AppUtils.isValidString(peopleData.title)) {
                viewHolder.designationText.text = peopleData.title
                viewHolder.designationText.visibility = View.VISIBLE
                if (AppUtils.isValidString(peopleData.department)) {
                    viewHolder.designationText.text =
                        context!!.getString(
                            R.string.peopleListing_profileTitle_in_department,
                            peopleData.title,
                            peopleData.department
                        )
                }

            } else if (AppUtils.isValidString(peopleData.department)) {

                viewHolder.designationText.visibility = View.VISIBLE
                viewHolder.designationText.text = peopleData.department
            } else {
                viewHolder.designationText.visibility = View.GONE
            }
            // The row at or past the list's last index gets a full-width 1dp line, and other rows
            // get 10dp side margins. lastItem counts any null placeholder, so with 5 members and
            // no placeholder only position 4 is full width, while with a trailing placeholder
            // position 4 keeps its margins.
            val lastItem = peopleTabListing.size - 1
            val layoutParams: LinearLayout.LayoutParams
            if (position >= lastItem) {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils.dpToPxInt(1f)
                )
                layoutParams.setMargins(0, 0, 0, 0)
                viewHolder.lastLine.layoutParams = layoutParams
            } else {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils.dpToPxInt(1f)
                )
                layoutParams.setMargins(AppUtils.dpToPxInt(10f), 0, AppUtils.dpToPxInt(10f), 0)
                viewHolder.lastLine.layoutParams = layoutParams
            }

            // Load more logic
            if (position >= itemCount - 1 && !isLoading && AppUtils.isNetworkAvailable() && nextPageToken > 0) {
                isLoading = true
                // add null , so the adapter will check view_type and show progress bar at bottom
                holder.itemView.post {
                    try {
                        peopleTabListing.add(null)
                        notifyItemInserted(peopleTabListing.size - 1)
                    } catch (e: Exception) {
                        CrashReporter.report(e)
                    }
                }

                var parameters = WeakHashMap<String, Any>()
                parameters["size"] = 16
                parameters["siteId"] = siteId
                parameters["type"] = type
                parameters["nextPageToken"] = nextPageToken
                val queryParams = QueryParams()
                // The page size comes from AppPreferences, and the request sends the adapter's own
                // type and siteId.
                queryParams.size = AppPreferences.getListingCount()
                queryParams.setNextPageToken(nextPageToken)
                queryParams.type = type
                val call = restInterface.getMembers(siteId, queryParams)
                // getMembers must return non-null or the !! throws. The callback passed to enqueue
                // is built from this adapter and 15.
                call!!.enqueue(i3_2(this, 15))
            }
        } else if (viewType == progressViewType) {
            // In this case you need to bind progress bar item
            if (holder is ProgressViewHolder) {
                // A progress row shows an indeterminate bar only while a network is available.
                // Offline it stays in the list but shows no bar.
                if (AppUtils.isNetworkAvailable()) {
                    holder.progressBar.visibility = View.VISIBLE
                    holder.progressBar.isIndeterminate = true
                } else {
                    holder.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Type 0 inflates people_adapter into a PeopleRowViewHolder, which also receives this adapter.
     * Every other type, including -1 from getItemViewType, inflates item_progress_bar.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): o1_2 {
        if (viewType == 0) {
            return PeopleRowViewHolder(
                this, LayoutInflater.from(parent.context).inflate(
                    R.layout.people_adapter,
                    parent,
                    false
                )
            )
        } else if (viewType == progressViewType) {
            return ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_progress_bar,
                    parent,
                    false
                )
            )
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false
            )
            return ProgressViewHolder(view)
        }
    }

    /**
     * The count includes null placeholders, which is how a progress row becomes a visible
     * position.
     */
    override fun getItemCount(): Int {
        return peopleTabListing.size
    }

}

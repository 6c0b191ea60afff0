/*
 * PeopleAdapter2 shows a paged list of people in a RecyclerView, turning each non-null PeopleItem2
 * into a person row and each null entry into a progress row. Binding the final person row can
 * fetch the next page: it sets loadingMore, posts the insertion of a null placeholder, and
 * enqueues getMembersList with a MarkReadCallback that receives this adapter. Requests start only
 * while loadingMore is false and nextPageToken is positive, so whatever updates these public
 * fields controls further paging. Every instance uses a single Picasso kept in the companion
 * object.
 */
package app.people6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.core.session.ExceptionLogger
import app.holder.ProgressViewHolder
import app.ralvonix.PeopleItem2
import app.util.AppUtils
import com.google.android.gms.internal.measurement.MarkReadCallback
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.network.RestAPIInterface
import java.util.WeakHashMap

class PeopleAdapter2(
    val type: String,
    val managerlists: List<*>,
    val context: Context?,
    val peopleTabListing: ArrayList<PeopleItem2?>,
    val chatterGroupId: String,
    val restInterface: RestAPIInterface,
    val ownerPeopleIds: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val PROGRESS_VIEW_TYPE_2 = 2
    val picasso: Picasso
    var nextPageToken = -1
    var loadingMore = false

    /**
     * Yields 0 for a real person and 2 for a null placeholder. An out-of-range position throws
     * inside the try, is logged, and yields -1, which onCreateViewHolder maps to a progress row
     * and onBindViewHolder leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (peopleTabListing.size > 0 && peopleTabListing[position] != null && peopleTabListing[position] != null) 0 else PROGRESS_VIEW_TYPE_2
        } catch (e: Exception) {
            e.printStackTrace()
            ExceptionLogger.logException(e)
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val itemHolder = holder as PeopleItemHolderAlt
            val peopleItem2 = peopleTabListing[position]
            AppUtils.loadProfilePicture(
                peopleItem2!!.mediumPhotoUrl, context, itemHolder.profileImage, picasso
            )
            val nameStr = peopleItem2.name
            itemHolder.nameText.text = nameStr
            if (AppUtils.isValidText(peopleItem2.location)) {
                itemHolder.locationText.text = peopleItem2.location
                itemHolder.locationText.visibility = View.VISIBLE
            } else {
                itemHolder.locationText.visibility = View.GONE
            }
            // OWNER is tested before MANAGER, so a userType such as "OWNER,MANAGER" shows only the
            // owner tag.
            when (peopleItem2.userType.contains("OWNER")) {
                true -> {
                    itemHolder.tagText.text = context!!.getString(R.string.site_about_members_owner)
                    itemHolder.tagText.visibility = View.VISIBLE
                }
                false -> {
                    if (peopleItem2.userType.contains("MANAGER")) {
                        itemHolder.tagText.text = context!!.getString(R.string.site_memberlist_manager)
                        itemHolder.tagText.visibility = View.VISIBLE
                    } else {
                        itemHolder.tagText.visibility = View.GONE
                    }
                }
            }
            // Title and department together use one formatted string; either alone is shown as is;
            // with neither, the line is hidden.
            if (AppUtils.isValidText(peopleItem2.title)) {
                itemHolder.designationText.text = peopleItem2.title
                itemHolder.designationText.visibility = View.VISIBLE
                if (AppUtils.isValidText(peopleItem2.department)) {
                    itemHolder.designationText.text = context!!.getString(
                        R.string.peopleListing_profileTitle_in_department, peopleItem2.title,peopleItem2.department
                    )
                }
            } else if (AppUtils.isValidText(peopleItem2.department)) {
                itemHolder.designationText.visibility = View.VISIBLE
                itemHolder.designationText.text = peopleItem2.department
            } else {
                itemHolder.designationText.visibility = View.GONE
            }
            val lastIndex = peopleTabListing.size - 1
            // The last row's 1dp divider spans the full width, while every other row's divider is
            // inset 10dp on the left and right.
            if (position >= lastIndex) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.densityScaleDp(1f)
                )
                params.setMargins(0, 0, 0, 0)
                itemHolder.lastLine.layoutParams = params
            } else {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.densityScaleDp(1f)
                )
                params.setMargins(
                    AppUtils.densityScaleDp(10f),
                    0, AppUtils.densityScaleDp(10f), 0
                )
                itemHolder.lastLine.layoutParams = params
            }
            // Reaching the last row requests the next page; a null entry shows the progress row meanwhile
            if (position >= itemCount - 1) {
                if (!loadingMore) {
                    if (AppUtils.isNetworkAvailable() && nextPageToken > 0) {
                        // The flag is set before the deferred insert runs, so a rebind in the
                        // meantime cannot start a second request.
                        loadingMore = true
                        try {
                            // The list change and notifyItemInserted are posted because
                            // RecyclerView rejects adapter changes made during its layout and bind
                            // pass.
                            holder.itemView.post {
                                peopleTabListing.add(null)
                                notifyItemInserted(peopleTabListing.size - 1)
                            }
                        } catch (exception: Exception) {
                            ExceptionLogger.logException(exception)
                        }
                        // The page request asks for 16 items for this site and type, starting from
                        // the current token, and is converted to JSON by mapToJsonObject.
                        val map1 = WeakHashMap<String, Any>()
                        map1["size"] = 16
                        map1["siteId"] = chatterGroupId
                        map1["type"] = type
                        map1["nextPageToken"] = nextPageToken
                        // If getMembersList returns null, the !! throws a NullPointerException
                        // here.
                        restInterface.getMembersList(AppUtils.mapToJsonObject(map1))!!
                            .enqueue(MarkReadCallback(this, 6))
                    }
                }
            }
        } else if (holder.itemViewType == PROGRESS_VIEW_TYPE_2) {
            // The spinner is shown only while the network is available; when offline the progress
            // row stays empty.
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

    /**
     * Only type 0 inflates a person row; 2, -1 and any other value inflate the progress layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.sf_people_adapter, parent, false)
                PeopleItemHolderAlt(this, view)
            }
            PROGRESS_VIEW_TYPE_2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
                ProgressViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
                ProgressViewHolder(view)
            }
        }
    }

    /**
     * The count includes null placeholders, so it equals the number of people plus any progress
     * rows.
     */
    override fun getItemCount(): Int {
        return peopleTabListing.size
    }

    init {
        // This throws IllegalArgumentException when AppContext.context is null, so the adapter
        // cannot be built before that context is set.
        requireNotNull(AppContext.context) { "Context must not be null." }
        val applicationContext = AppContext.context!!.applicationContext
        // Picasso instance backed by the app's shared HTTP client
        val downloader = OkHttp3Downloader(AppUtils.buildCachedHttpClient())
        val builder = Picasso.Builder(applicationContext)
        builder
            .downloader(downloader)
        // A downloader and builder are made on every construction, but only the first build is
        // stored; later adapters reuse it and ignore their own builder.
        picasso = sharedPicasso ?: builder.build().also { sharedPicasso = it }
        // Paging stays off until a caller sets a positive token.
        nextPageToken = -1
    }

    private companion object {
        /**
         * Process-wide Picasso shared by every PeopleAdapter2 and lazily filled by the first init.
         */
        var sharedPicasso: Picasso? = null
    }
}

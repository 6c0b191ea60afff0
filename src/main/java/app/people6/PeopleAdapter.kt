/*
 * Backs a RecyclerView list of people in which a null entry, or a position the list cannot supply,
 * becomes a loading row with a progress bar. tabType picks one of two parallel paths through every
 * method: 0 binds PeopleItem2 into PeopleItemHolder with the sf_ layouts and AppUtils helpers, and
 * any other value binds MemberItem into PeopleViewHolder with ViewUtils helpers. getItemViewType
 * decides the row kind, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it, loading photos through one Picasso instance built when the adapter is created. The row
 * count comes from setItemCount rather than from the list, so callers must keep the two in step.
 */
package app.people6

import android.content.Context
import android.view.LayoutInflater.from
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.crash.CrashReporter
import app.holder.ProgressViewHolder
import app.home2.ViewUtils
import app.loading.LoadingViewHolder
import app.logging.ErrorLogger
import members.MemberItem
import app.ralvonix.PeopleItem2
import app.sites.about.PeopleViewHolder
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

/**
 * Lists people followed by a loading row.
 *
 * With [tabType] 0 the items are [PeopleItem2] shown with the sf_ layouts;
 * with any other value the items are [MemberItem].
 */
class PeopleAdapter(
    private val tabType: Int,
    val context: Context?,
    private val peopleTabListing: ArrayList<Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown (people or members, as [tabType] says); row clicks read them by position. */
    val peopleList: ArrayList<Any?>
        get() = peopleTabListing

    /**
     * View type of the loading row
     */
    private val loadingViewType: Int = 2

    /**
     * Returns the count last passed to setItemCount, 0 until then, for either tabType;
     * RecyclerView asks about positions up to this count, so a count larger than peopleTabListing
     * makes getItemViewType fail on the extra positions and fall back to the -1 type.
     */
    override fun getItemCount(): Int {
        return when (tabType) {
            0 -> {
                itemCount
            }
            else -> {
                itemCount
            }
        }
    }

    /**
     * An [Int] which is set by the below code whenever an item is updated
     */
    private var itemCount: Int = 0
    /**
     * The owner must call this whenever peopleTabListing changes size, counting any trailing null
     * loading entry; the value is stored unchanged whatever tabType is.
     */
    fun setItemCount(itemCount: Int) {
        when (tabType) {
            0 -> {
                this.itemCount = itemCount
            }
            else -> {
                this.itemCount = itemCount
            }
        }
    }

    /**
     * The Image Loader to download and load the People Profile Photos
     */
    private val imageLoader: Picasso = initImageLoader(tabType)
    /**
     * Returns PeopleItemHolder.defaultViewType (0) for a non-null entry and loadingViewType (2)
     * for a null entry or an empty list. For example, [a, b, null] gives 0, 0, 2, and an empty
     * list yields 2 without indexing into it.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            when (tabType) {
                0 -> {
                    if (peopleTabListing.size > 0 && peopleTabListing[position] != null) {
                        if (peopleTabListing[position] != null) {
                            PeopleItemHolder.defaultViewType
                        } else loadingViewType
                    } else {
                        loadingViewType
                    }
                }
                else -> {
                    if (peopleTabListing.size > 0 && peopleTabListing[position] != null) {
                        if (peopleTabListing[position] != null) {
                            PeopleItemHolder.defaultViewType
                        } else loadingViewType
                    } else {
                        loadingViewType
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when position is outside peopleTabListing, e.g. itemCount 4 with three
            // entries at position 3. The error is printed, then sent to ErrorLogger for tabType 0
            // or to CrashReporter for other tabs, and -1 is returned; onCreateViewHolder turns -1
            // into a loading row and onBindViewHolder leaves it unbound.
            e.printStackTrace()
            when (tabType) {
                0 -> ErrorLogger.logException(e)
                else -> CrashReporter.reportException(e)
            }
            -1
        }
    }

    /**
     * Dispatches first on tabType and then on the holder's view type; a holder of type -1 matches
     * neither inner branch and keeps its inflated state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (tabType) {
            0 -> {
                when (holder.itemViewType) {
                    PeopleItemHolder.defaultViewType -> {
                        // The casts rely on onCreateViewHolder having built a PeopleItemHolder for
                        // this type, and on the entry being a non-null PeopleItem2, which
                        // getItemViewType checked. An entry of another class throws
                        // ClassCastException here.
                        val peopleHolder = holder as PeopleItemHolder
                        val peopleItem = peopleTabListing[position] as PeopleItem2?
                        val profileImgURL = peopleItem!!.profileImg
                        // The shared imageLoader is passed in so every row reuses the one Picasso
                        // instance and its HTTP client; context may still be null at this call.
                        AppUtils.loadProfilePicture(
                            profileImgURL,
                            context,
                            peopleHolder.profileImage,
                            imageLoader
                        )
                        val name = peopleItem.name
                        peopleHolder.nameText.text = name
                        if (AppUtils.isValidText(peopleItem.address)) {
                            peopleHolder.locationText.text = peopleItem.address
                            peopleHolder.locationText.visibility = View.VISIBLE
                        } else {
                            peopleHolder.locationText.visibility = View.GONE
                        }
                        val owner = peopleItem.owner_member
                        // Owner status is a substring test, so any owner_member value containing
                        // "owner" shows the file_owner label, while a null value hides the tag.
                        if (owner != null && owner.contains("owner")) {
                            val siteOwner = context!!.getString(R.string.file_owner)
                            peopleHolder.tagText.text = siteOwner
                            peopleHolder.tagText.visibility = View.VISIBLE
                        } else {
                            peopleHolder.tagText.visibility = View.GONE
                        }
                        // Shows "title in department" from the string resource when both are
                        // valid, the title alone when only it is valid, or the department alone
                        // when only it is valid, and hides the text otherwise. Visibility is set
                        // in every branch, so a recycled holder does not keep an old state.
                        if (AppUtils.isValidText(peopleItem.title)) {
                            peopleHolder.designationText.text = peopleItem.title
                            peopleHolder.designationText.visibility = View.VISIBLE
                            if (AppUtils.isValidText(peopleItem.department)) {
                                peopleHolder.designationText.text = context!!.getString(
                                    R.string.peopleListing_profileTitle_in_department,
                                    peopleItem.title,
                                    peopleItem.department
                                )
                            }
                        } else if (AppUtils.isValidText(peopleItem.department)) {
                            peopleHolder.designationText.visibility = View.VISIBLE
                            peopleHolder.designationText.text = peopleItem.department
                        } else {
                            peopleHolder.designationText.visibility = View.GONE
                        }
                        // listSize is the last index; for a list [a, b] it is 1, so only b at
                        // position 1 hides its divider.
                        val listSize = peopleTabListing.size - 1
                        val paddingPX = 10
                        val lastLine = peopleHolder.lastLine
                        // Earlier positions make the divider visible again, so a holder recycled
                        // from the last row does not keep it GONE.
                        if (position >= listSize) {
                            lastLine.visibility = View.GONE
                        } else {
                            lastLine.visibility = View.VISIBLE
                            // A new full-width LayoutParams, 1dp high with 10dp side margins,
                            // replaces the divider's params on each bind instead of editing the
                            // existing ones.
                            val params =
                                LinearLayout
                                    .LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        AppUtils.densityScaleDp(1f)
                                    )
                            params.setMargins(AppUtils.densityScaleDp(paddingPX.toFloat()), 0, AppUtils.densityScaleDp(paddingPX.toFloat()), 0)
                            lastLine.layoutParams = params
                        }
                    }
                    loadingViewType -> {
                        // The type check skips holders that are not a ProgressViewHolder. The bar
                        // spins only while AppUtils reports a network; otherwise the row stays but
                        // its bar is hidden.
                        if (holder is ProgressViewHolder) {
                            if (AppUtils.isNetworkAvailable()) {
                                holder.progressBar.setVisibility(View.VISIBLE)
                                holder.progressBar.isIndeterminate = true
                            } else {
                                holder.progressBar.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }
            else -> {
                when (holder.itemViewType) {
                    PeopleItemHolder.defaultViewType -> {
                        // Mirrors the tabType 0 branch using MemberItem fields and ViewUtils
                        // helpers. Here context is force-unwrapped for the photo, so a null
                        // context fails on every member row, not only on owner or department rows.
                        val peopleHolder = holder as PeopleViewHolder
                        val peopleItem = peopleTabListing[position] as MemberItem?
                        ViewUtils.loadProfileImage(
                            peopleItem!!.img,
                            context!!,
                            peopleHolder.profileImage,
                            imageLoader
                        )
                        val name = peopleItem
                            .name
                        peopleHolder.titleText.text = name
                        if (ViewUtils.isValidString(peopleItem.location)) {
                            peopleHolder.locationText.setText(peopleItem.location)
                            peopleHolder.locationText.setVisibility(View.VISIBLE)
                        } else {
                            peopleHolder.locationText.setVisibility(View.GONE)
                        }
                        // isOwner is a Boolean flag, unlike the substring match on owner_member in
                        // the other tab.
                        val owner = peopleItem.isOwner
                        if (owner) {
                            val siteOwner = context!!.getString(R.string.file_owner)
                            peopleHolder.tagText.setText(siteOwner)
                            peopleHolder.tagText.setVisibility(View.VISIBLE)
                        } else {
                            peopleHolder.tagText.setVisibility(View.GONE)
                        }
                        if (ViewUtils.isValidString(peopleItem.title)) {
                            peopleHolder.designationText.setText(peopleItem.title)
                            peopleHolder.designationText.setVisibility(View.VISIBLE)
                            if (ViewUtils.isValidString(peopleItem.department)) {
                                peopleHolder.designationText.setText(
                                    context!!.getString(
                                        R.string.peopleListing_profileTitle_in_department,
                                        peopleItem.title,
                                        peopleItem.department
                                    )
                                )
                            }
                        } else if (ViewUtils.isValidString(peopleItem.department)) {
                            peopleHolder.designationText.setVisibility(View.VISIBLE)
                            peopleHolder.designationText.setText(peopleItem.department)
                        } else {
                            peopleHolder.designationText.setVisibility(View.GONE)
                        }
                        val listSize = peopleTabListing.size - 1
                        val paddingPX = 10
                        val lastLine = peopleHolder.lastLine
                        // Same divider rule as the other tab, with ViewUtils.dpToPxInt converting
                        // the 1dp height and the 10dp margins.
                        if (position >= listSize) {
                            lastLine.visibility = View.GONE
                        } else {
                            lastLine.visibility = View.VISIBLE
                            val params =
                                LinearLayout
                                    .LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewUtils.dpToPxInt(1f)
                                    )
                            params.setMargins(ViewUtils.dpToPxInt(paddingPX.toFloat()), 0, ViewUtils.dpToPxInt(paddingPX.toFloat()), 0)
                            lastLine.layoutParams = params
                        }
                    }
                    loadingViewType -> {
                        // LoadingViewHolder exposes its bar through getProgressBar(), and the
                        // network check comes from ViewUtils instead of AppUtils.
                        if (holder is LoadingViewHolder) {
                            if (ViewUtils.isNetworkAvailable()) {
                                holder.getProgressBar().setVisibility(View.VISIBLE)
                                holder.getProgressBar().isIndeterminate = true
                            } else {
                                holder.getProgressBar().setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every viewType other than the person type, including the -1 error value, gets a loading
     * holder, so getItemViewType's fallback always has a holder to create. tabType 0 uses the sf_
     * layouts and all other values use the plain ones.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (tabType) {
            0 -> {
                when (viewType) {
                    PeopleItemHolder.defaultViewType -> {
                        // The adapter is handed to the holder, which passes it on to the row's
                        // ContentClickListener.
                        PeopleItemHolder(
                            this, from(parent.context).inflate(
                                R.layout.sf_people_adapter,
                                parent, false
                            )
                        )
                    }
                    loadingViewType -> {
                        ProgressViewHolder(
                            from(parent.context).inflate(
                                R.layout.sf_item_progress_bar, parent, false
                            )
                        )
                    }
                    else -> {
                        ProgressViewHolder(
                            from(parent.context).inflate(
                                R.layout.sf_item_progress_bar, parent, false
                            )
                        )
                    }
                }
            }
            else -> {
                when (viewType) {
                    PeopleItemHolder.defaultViewType -> {
                        // PeopleViewHolder also receives this adapter along with the inflated
                        // people_adapter layout.
                        PeopleViewHolder(
                            this, from(parent.context).inflate(
                                R.layout.people_adapter,
                                parent, false
                            )
                        )
                    }
                    loadingViewType -> {
                        LoadingViewHolder(
                            from(parent.context).inflate(
                                R.layout.item_progress_bar, parent,
                                false
                            )
                        )
                    }
                    else -> {
                        LoadingViewHolder(
                            from(parent.context).inflate(
                                R.layout.item_progress_bar, parent,
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Initializes the [Picasso] Image Loader on the application context
     *
     * @throws [IllegalArgumentException] If the application context is not set.

     * @param[tabType] The operation mode of People Adapter; 1 selects the [ViewUtils] HTTP client.

     * @return [Picasso] A loader which serves to render the Profile Photos.
     */
    private fun initImageLoader(tabType: Int): Picasso {
        // Only tabType 1 selects the ViewUtils client. Both 0 and any other value, e.g. 2, use
        // AppUtils.buildCachedHttpClient, even though tabType 2 takes the member bind path. The
        // builder uses AppContext.context rather than the adapter's nullable context, and each
        // adapter builds its own Picasso instance.
        val picasso: Picasso
        when (tabType) {
            1 -> {
                picasso = Picasso.Builder(AppContext.context)
                    .downloader(OkHttp3Downloader(ViewUtils.createHttpClient()))
                    .build()
            }
            else -> {
                picasso = Picasso.Builder(AppContext.context)
                    .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
                    .build()
            }
        }
        return picasso
    }
}

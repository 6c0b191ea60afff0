/*
 * Gives each list entry one of four row kinds and binds it. getItemViewType picks the kind from
 * the mode and from the entry's tabName, listType or class. onCreateViewHolder inflates a holder
 * for that kind and mode, and onBindViewHolder picks its path by the holder's class before handing
 * the values to the shared bindPerson, bindCount and bindNotification helpers. Only the
 * constructor sets the mode, so one adapter never mixes people rows with notification rows. Every
 * instance loads its photos through one lazily built Picasso, which is created on first use from
 * AppContext.context.
 */
package app.filters.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.ListItemClickListener
import app.common.ProgressViewHolder
import app.util.CommonUtils
import base.AppContext
import com.oblalin.aurora.commons.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import notificationholder.NotificationViewHolder
import sfnotificationholder.SfNotificationViewHolder
import utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel as CorePeopleTabModel
import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel as ZeusPeopleTabModel
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick as SfNavigationOnClick
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick as ZeusNavigationOnClick

/**
 * Adapter for the people tab lists and the notification lists. The constructor used selects
 * the mode:
 *
 *   0 — People tab (core people rows, a leading count row and a trailing "loadmore" row)
 *   1 — People tab (zeus people rows, same count and "loadmore" rows)
 *   2 — Notifications (zeus: notification rows, section headers and a trailing loading row)
 *   3 — Notifications (core: notification rows and a trailing loading row)
 *
 * [items] and [peopleTabListing] are the caller's own list, so rows the screen adds or removes
 * show after its notify calls.
 */
class PeopleNotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor to 0 to 3. getItemViewType and onCreateViewHolder both branch on
     * it, and each sends any value other than 0, 1 or 2 down the core notification path.
     */
    val mode: Int
    /** The screen showing the list (a people tab fragment or a notification fragment). */
    val host: Any
    val context: Context
    val items: ArrayList<Any>
    /** The people tab's list; the same list as [items]. */
    val peopleTabListing: ArrayList<Any>
        get() = items
    /** Receives the notification row actions; null in the people modes. */
    val navigationListener: Any?

    private val picasso: Picasso
        get() = sharedPicasso

    /**
     * When context is null, the fragment's own context is used. requireContext throws if the
     * fragment is not attached at that moment.
     */
    constructor(fragment: PeopleTabFragment, context: Context?, list: ArrayList<Any>) {
        mode = 0; host = fragment; items = list; navigationListener = null
        this.context = context ?: fragment.requireContext()
    }

    constructor(
        fragment: com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment,
        context: Context?,
        list: ArrayList<Any>
    ) {
        mode = 1; host = fragment; items = list; navigationListener = null
        this.context = context ?: fragment.requireContext()
    }

    /**
     * The listener is also stored as host. The listener's type alone decides between mode 2 and
     * mode 3.
     */
    constructor(list: ArrayList<Any>, context: Context, listener: ZeusNavigationOnClick) {
        mode = 2; host = listener; items = list; navigationListener = listener
        this.context = context
    }

    constructor(list: ArrayList<Any>, context: Context, listener: SfNavigationOnClick) {
        mode = 3; host = listener; items = list; navigationListener = listener
        this.context = context
    }

    override fun getItemCount(): Int = items.size

    /**
     * In mode 0, for example, an entry whose tabName is "peopleCount" gives TYPE_COUNT.
     * "loadmore", a null tabName or an entry of another class gives TYPE_LOADING, and any other
     * name gives TYPE_ROW. Mode 1 reads listType the same way. In modes 2 and 3, anything that is
     * neither a notification model nor a header model becomes the loading row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (mode) {
            0 -> when ((item as? CorePeopleTabModel)?.tabName) {
                null, "loadmore" -> TYPE_LOADING
                "peopleCount" -> TYPE_COUNT
                else -> TYPE_ROW
            }
            1 -> when ((item as? ZeusPeopleTabModel)?.listType) {
                null, "loadmore" -> TYPE_LOADING
                "peopleCount" -> TYPE_COUNT
                else -> TYPE_ROW
            }
            2 -> when (item) {
                is app.endpoint.model.NotificationBaseModel -> TYPE_ROW
                is app.endpoint.model.NotificationHeaderModel -> TYPE_HEADER
                else -> TYPE_LOADING
            }
            else -> when (item) {
                is app.notification.NotificationBaseModel -> TYPE_ROW
                is app.notification.NotificationHeaderModel -> TYPE_HEADER
                else -> TYPE_LOADING
            }
        }
    }

    /**
     * The holder depends on the mode as well as the view type. For example, TYPE_ROW gives a core
     * people row in mode 0 and a zeus notification row in mode 2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ROW -> when (mode) {
                0 -> PeopleViewHolder(this, inflater.inflate(R.layout.sf_people_adapter, parent, false))
                1 -> app.people.tab.PeopleViewHolder(this, inflater.inflate(R.layout.people_adapter, parent, false))
                2 -> NotificationViewHolder(inflater.inflate(R.layout.part_f_notification_row, parent, false))
                else -> SfNotificationViewHolder(inflater.inflate(R.layout.part_f_notification_row, parent, false))
            }
            // Count rows only come from modes 0 and 1, so every mode other than 0 gets the zeus
            // count holder.
            TYPE_COUNT -> if (mode == 0) {
                PeopleCountViewHolder(inflater.inflate(R.layout.part_f_people_count_row, parent, false))
            } else {
                app.people.tab.PeopleCountViewHolder(inflater.inflate(R.layout.part_f_people_count_row, parent, false))
            }
            // Both notification modes share this holder. onBindViewHolder tells their two header
            // models apart by class.
            TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.part_f_notification_header, parent, false))
            else -> ProgressViewHolder(inflater.inflate(R.layout.item_progress_bar, parent, false))
        }
    }

    /**
     * Branches on the holder's class, not on the view type. The casts below hold only while
     * getItemViewType and onCreateViewHolder agree on which entry gets which holder. The core
     * count row shows the entry's rank and the zeus count row shows its pageSize.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is PeopleViewHolder -> {
                val person = item as CorePeopleTabModel
                bindPerson(
                    person.photoUrl, person.name, person.title, person.department, person.location,
                    holder.profileImage, holder.titleView, holder.designationView, holder.locationView
                )
            }
            is app.people.tab.PeopleViewHolder -> {
                val person = item as ZeusPeopleTabModel
                bindPerson(
                    person.imageUrl, person.fullName, person.title, person.department, person.location,
                    holder.profilePic, holder.titleText, holder.designationText, holder.locationText
                )
            }
            is PeopleCountViewHolder -> bindCount(holder.peopleCountView, (item as CorePeopleTabModel).rank)
            is app.people.tab.PeopleCountViewHolder -> bindCount(holder.countText, (item as ZeusPeopleTabModel).pageSize)
            is NotificationViewHolder -> {
                val notification = item as app.endpoint.model.NotificationBaseModel
                bindNotification(
                    notification.text, notification.user?.img, notification.createdAt, notification.isRead,
                    holder.container, holder.unreadIndicator, holder.profilePic, holder.text, holder.time
                )
                // Kind 9 opens a zeus notification.
                holder.container.setOnClickListener(ListItemClickListener(holder, position, this, notification, 9))
            }
            is SfNotificationViewHolder -> {
                val notification = item as app.notification.NotificationBaseModel
                bindNotification(
                    notification.text, notification.user?.img, notification.createdAt, notification.isRead,
                    holder.container, holder.unreadIndicator, holder.profilePic, holder.text, holder.time
                )
                // Kind 2 opens a core notification.
                holder.container.setOnClickListener(ListItemClickListener(holder, position, this, notification, 2))
            }
            is HeaderViewHolder -> {
                val title: String?
                val badge: Int
                // The zeus header model is checked first, and any other entry that reached a
                // header holder is cast to the core header model.
                if (item is app.endpoint.model.NotificationHeaderModel) {
                    title = item.title; badge = item.badgeNumber
                } else {
                    val header = item as app.notification.NotificationHeaderModel
                    title = header.title; badge = header.badgeNumber
                }
                holder.title.text = title
                // A zero badge is not shown.
                holder.badge.text = if (badge > 0) badge.toString() else ""
                holder.badge.visibility = if (badge > 0) View.VISIBLE else View.GONE
            }
            is ProgressViewHolder -> {
                // Offline the loading row stays but its spinner is hidden.
                holder.progressBar.visibility = if (AppUtils.isNetworkAvailable()) View.VISIBLE else View.GONE
                // An indeterminate bar spins without a progress value, because the length of the
                // next page is not known.
                holder.progressBar.isIndeterminate = true
            }
        }
    }

    /** A person row: photo, name, "title in department" (or whichever is present) and location. */
    private fun bindPerson(
        photoUrl: String?, name: String?, title: String?, department: String?, location: String?,
        photoView: android.widget.ImageView, nameView: TextView, designationView: TextView, locationView: TextView
    ) {
        AppUtils.loadProfileImage(photoUrl, context, photoView, picasso)
        nameView.text = name
        // Example: a title of "Engineer" with a department of "Sales" gives the
        // peopleListing_profileTitle_in_department string filled with both. With only "Sales", the
        // department is shown alone. With neither, the line is hidden. AppUtils.isValidString
        // decides whether a value counts as present.
        if (AppUtils.isValidString(title)) {
            designationView.text = if (AppUtils.isValidString(department)) {
                context.getString(R.string.peopleListing_profileTitle_in_department, title, department)
            } else {
                title
            }
            // Every branch sets the visibility, because a recycled holder keeps whatever the row
            // it showed before had set.
            designationView.visibility = View.VISIBLE
        } else if (AppUtils.isValidString(department)) {
            designationView.text = department
            designationView.visibility = View.VISIBLE
        } else {
            designationView.visibility = View.GONE
        }
        // A missing location hides its view, so no gap is left for it in the row.
        if (AppUtils.isValidString(location)) {
            locationView.text = location
            locationView.visibility = View.VISIBLE
        } else {
            locationView.visibility = View.GONE
        }
    }

    /** The count row shows the total number of people the search matched. */
    private fun bindCount(countView: TextView, count: Int) {
        // count is passed twice: once to pick the plural form under the locale's rules, and once
        // to fill the number into the string.
        countView.text = context.resources.getQuantityString(R.plurals.part_f_people_count, count, count)
    }

    /**
     * A notification row: the sender's photo, the notification text (HTML), how long ago it was
     * created, and the unread marker. Read rows get the same grey background the click listener
     * gives a row once it is opened.
     */
    private fun bindNotification(
        text: String?, imageUrl: String?, createdAt: String?, isRead: Boolean,
        container: View, unreadIndicator: View, photoView: android.widget.ImageView,
        textView: TextView, timeView: TextView
    ) {
        AppUtils.loadProfileImage(imageUrl, context, photoView, picasso)
        // A null text is shown as an empty row text instead of being passed to fromHtml.
        textView.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val created = parseDate(createdAt)
        if (created != null) {
            // The time is shown relative to now and rounded to minutes, so a time five minutes ago
            // reads as "5 minutes ago". An unparsable time hides the view.
            timeView.text = DateUtils.getRelativeTimeSpanString(
                created, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
            )
            timeView.visibility = View.VISIBLE
        } else {
            timeView.visibility = View.GONE
        }
        // Both branches set the background and the marker, so a recycled holder that last showed
        // an unread row does not keep its white background.
        if (isRead) {
            container.setBackgroundColor(context.resources.getColor(R.color.systemgrey6, null))
            unreadIndicator.visibility = View.GONE
        } else {
            container.setBackgroundColor(context.resources.getColor(R.color.white, null))
            unreadIndicator.visibility = View.VISIBLE
        }
    }

    /** Parses an ISO-8601 UTC time such as "2024-03-01T10:15:30.000Z"; null when it cannot. */
    private fun parseDate(value: String?): Long? {
        // Only the first 19 characters, the date and the time to the second, are read. Fractional
        // seconds and any zone suffix are ignored, and the time is always taken as UTC. A time
        // written with a +02:00 offset is therefore read as two hours later than the moment it
        // names.
        if (value == null || value.length < 19) return null
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(value.substring(0, 19))?.time
        } catch (e: Exception) {
            null
        }
    }

    /** A notification section header: its title and badge count. */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.notificationHeaderTitle)
        val badge: TextView = itemView.findViewById(R.id.notificationHeaderBadge)
    }

    companion object {
        /**
         * These are the view type ids exchanged between getItemViewType and onCreateViewHolder.
         * They only need to differ from one another.
         */
        const val TYPE_ROW = 0
        const val TYPE_COUNT = 1
        const val TYPE_HEADER = 2
        const val TYPE_LOADING = 3

        /** One image loader for every adapter instance. */
        private val sharedPicasso: Picasso by lazy {
            // The loader is built on first use from AppContext.context, not from a screen's
            // context, so it lives as long as the app. It downloads through the OkHttp client that
            // CommonUtils supplies.
            Picasso.Builder(AppContext.context)
                .downloader(OkHttp3Downloader(CommonUtils.getOkHttpClient()))
                .build()
        }
    }
}

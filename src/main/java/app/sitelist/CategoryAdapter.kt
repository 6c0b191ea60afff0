/*
 * Lists site categories in a RecyclerView for one of two model families. The variant chosen by the
 * public constructor decides the element type (Category or ZeusCategory), which layouts are
 * inflated, and which click dispatcher is attached. getItemViewType marks entries whose itemType
 * is "progress" as loading rows. onCreateViewHolder and onBindViewHolder then build a spinner
 * holder or a name-and-count row from that view type.
 */
package app.sitelist

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.people10.ClickDispatcher
import app.clicks2.ClickActionListener
import app.holder.ProgressViewHolder
import app.sites.NameViewHolder
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.site.Category
import com.oblalin.aurora.commons.model.zeus.Category as ZeusCategory
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite as OnClickListenerSiteZeus

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Variant 0 means the list holds Category items with an OnClickListenerSite. Variant 1 means
     * ZeusCategory items with an OnClickListenerSiteZeus. Every cast in this class relies on that
     * pairing.
     */
    val variant: Int
    val categories: ArrayList<*>
    val context: Context
    val navigationOnClick: Any
    /**
     * This is the view type for loading rows. Every other entry uses view type 0.
     */
    val progressViewType = 5
    val screenName: String

    /**
     * Progress entries are items in categories too, so the count includes them.
     */
    override fun getItemCount(): Int = when (variant) {
        0 -> categories.size
        else -> categories.size
    }

    /**
     * Only the two public constructors below call this, so variant always matches the list's
     * element type.
     */
    private constructor(
        variant: Int,
        categories: ArrayList<*>,
        context: Context,
        navigationOnClick: Any,
        screenName: String
    ) : super() {
        this.variant = variant
        this.categories = categories
        this.context = context
        this.navigationOnClick = navigationOnClick
        // Initialise picasso instance: one for all category lists, built on first use
        val picasso = sharedPicasso
        // The screen name is stored in its listing form, for example "my_sites" becomes
        // "my_sites_listing".
        this.screenName = screenName.resolveScreenName()
    }

    /**
     * Category Adapter A_Main Constructor
     *
     * @param categoryList   Category Data list.
     * @param context        Context.
     * @param screenName     ScreenName.
     */
    constructor(
        categoryList: ArrayList<Category>,
        context: Context,
        navigationOnClick: OnClickListenerSite,
        screenName: String
    ) : this(0,categoryList, context, navigationOnClick, screenName)

    /**
     * Category Adapter A_Main Constructor
     *
     * @param categoryList   Category Data list.
     * @param context        Context.
     * @param screenName     ScreenName.
     */
    constructor(
        categoryList: ArrayList<ZeusCategory>,
        context: Context,
        navigationOnClick: OnClickListenerSiteZeus,
        screenName: String
    ) : this(1,categoryList, context, navigationOnClick, screenName)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (variant) {
            // Both 0 and any unrecognised view type other than 5 fall through to a progress
            // holder.
            0 -> when (viewType) {
                0 -> CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sf_site_category_item, parent, false))
                progressViewType -> ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false))
                else -> ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false))
            }
            else -> when (viewType) {
                0 -> NameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.site_category_item, parent, false))
                progressViewType -> app.holder.ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false))
                else -> app.holder.ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            0 -> {
                // Keeps this holder out of the recycled pool, so a bound row is not reused for
                // another position.
                holder.setIsRecyclable(false)
                when (holder.itemViewType) {
                    0 -> {
                        val category = categories[position] as Category
                        if (holder is CategoryViewHolder) {
                            // Puts the count after the name in a lighter colour. For example, name
                            // "Sales" with siteCount 4 shows as "Sales (4)", with " (4)" wrapped
                            // in the font colour from getBlack40Color.
                            val spanned: Spanned =
                                Html.fromHtml(category.name.toString() + "<font color=" + AppUtils.getBlack40Color(context) + "> (" + category.siteCount + ")</font>")
                            holder.nameView.text = spanned
                            val clickListener =
                                ClickActionListener(11, category, this)
                            holder.mainLayout.setOnClickListener(clickListener)
                        }
                    }
                    // The spinner shows only while the network is reachable. Offline, the row
                    // collapses to GONE so no endless spinner appears.
                    progressViewType -> if (AppUtils.isNetworkAvailable()) {
                        (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                        (holder as ProgressViewHolder).progressBar.isIndeterminate = true
                    } else {
                        (holder as ProgressViewHolder).progressBar.visibility = View.GONE
                    }
                }
            }
            else -> {
                holder.setIsRecyclable(false)
                when (holder.itemViewType) {
                    0 -> {
                        // The cast throws ClassCastException if the element is not a ZeusCategory.
                        // The variant-1 constructor keeps this from happening.
                        val category = categories[position] as ZeusCategory
                        if (holder is NameViewHolder) {
                            val spanned: Spanned =
                                Html.fromHtml(category.name.toString() + "<font color=" + AppUtils.getBlack40Color(context) + "> (" + category.siteCount + ")</font>")
                            holder.nameText.text = spanned
                            val clickListener =
                                ClickDispatcher(11, category, this)
                            holder.mainLayout.setOnClickListener(clickListener)
                        }
                    }
                    progressViewType -> if (AppUtils.isNetworkAvailable()) {
                        (holder as app.holder.ProgressViewHolder).progressBar.visibility = View.VISIBLE
                        (holder as app.holder.ProgressViewHolder).progressBar.isIndeterminate = true
                    } else {
                        (holder as app.holder.ProgressViewHolder).progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Returns 5 only when itemType equals "progress". Any other itemType, or one that fails the
     * text check, gives 0.
     */
    override fun getItemViewType(position: Int): Int = when(variant){
        0 -> {
            when {
                // Variant 0 checks itemType with isValidText, while variant 1 uses isNonEmpty.
                AppUtils.isValidText((categories[position] as Category).itemType) -> when ((categories[position] as Category).itemType) {
                    "progress" -> progressViewType
                    else -> 0
                }
                else -> 0
            }
        }else -> {

            when {
                AppUtils.isNonEmpty((categories[position] as ZeusCategory).itemType) -> {
                    when ((categories[position] as ZeusCategory).itemType) {
                        "progress" -> progressViewType
                        else -> 0
                    }
                }
                else -> 0
            }
        }
    }


    /**
     * The five known list names get a "_listing" suffix. Any other string is returned unchanged.
     */
    fun String.resolveScreenName(): String {
        return when (this) {
            "featured_sites" -> "featured_sites_listing"
            "my_sites" -> "my_sites_listing"
            "popular_sites" -> "popular_sites_listing"
            "recent_sites" -> "recent_sites_listing"
            "site_category" -> "site_category_listing"
            else -> this
        }
    }

    companion object {
        /**
         * Built lazily on first access and kept for the process. It uses a cached OkHttp client
         * for image downloads.
         */
        private val sharedPicasso: Picasso by lazy {
            // Throws IllegalArgumentException with this message if AppContext.instance is still
            // null when the lazy value is first read.
            val appContext = requireNotNull(AppContext.instance) { "Context must not be null." }
            Picasso.Builder(appContext.getApplicationContext())
                .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
                .build()
        }
    }
}

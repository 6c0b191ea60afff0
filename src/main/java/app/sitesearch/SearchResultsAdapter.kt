/*
 * Lists SiteItem search results as radio rows plus a loading row, and tracks which site is
 * selected. setSites replaces rows and addSites appends them, both refreshing every row, while
 * getItemViewType picks the spinner for isLoaderUI rows. onBindViewHolder checks the row at
 * selectedPosition, and may select the row matching selectedGroupId on its own and report it to
 * callback. One Picasso instance, kept in the companion object, loads images for the rows of every
 * adapter.
 */
package app.sitesearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ListItemClickListener
import base.AppContext
import app.core.BitmapCache
import app.databinding2.QuestionItemBinding3
import app.holder.ProgressViewHolder
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.c0_2
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import retrofit2.a_2

/**
 * selectedGroupId drives auto-selection during binding. When it is null, no row matches, since a
 * match also needs a non-null chatterGroupId.
 */
class SearchResultsAdapter(val callback: IRecyclerViewClickListener<SiteItem>, val selectedGroupId: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type codes; rows are loaders or results according to isLoaderUI.
         */
        private const val CONTENT_TYPE_ITEM = 1
        private const val CONTENT_TYPE_PROGRESS = 2
        private var sharedPicasso: Picasso? = null
    }

    val picasso: Picasso

    /**
     * Builds one Picasso instance on first use, shared by every adapter and every item holder.
     * Throws if AppContext.context is null.
     */
    init {
        // The context check runs before the shared instance is reused, so a null
        // AppContext.context throws even when sharedPicasso already exists.
        val context = AppContext.context ?: throw IllegalArgumentException("Context must not be null.")
        val existing = sharedPicasso
        if (existing != null) {
            this.picasso = existing
        } else {
            // The application context is used because the instance is stored statically and
            // outlives this adapter.
            val imageContext = context.applicationContext
            val client = AppUtils.buildCachedHttpClient()
            val downloader = OkHttp3Downloader(client)
            val cache = BitmapCache(imageContext, 2)
            val executor = f0_2()
            val listener: Picasso.Listener? = null
            val transformer = Picasso.RequestTransformer.IDENTITY
            val stats = k0_2(cache)
            val dispatcher =
                k_2(imageContext, executor, c0_2.m, downloader, cache, stats)
            this.picasso = c0_2(imageContext, dispatcher, cache, listener, transformer, stats)
            sharedPicasso = this.picasso
        }
    }

    val items = java.util.ArrayList<SiteItem>()
    /**
     * Index of the checked row, or RecyclerView.NO_POSITION (-1) when there is none;
     * onBindViewHolder compares it against -1 directly.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * Set together with selectedPosition, and only when binding auto-selects a row matching
     * selectedGroupId.
     */
    var boundPosition: Int = RecyclerView.NO_POSITION

    /**
     * The site picked on the screen; its row shows the filled radio. Set again after the rows
     * change, the selected row follows the site to its new position.
     */
    var selectedSite: SiteItem? = null
        set(value) {
            field = value
            // indexOf uses equals, so a site not among items also gives NO_POSITION.
            selectedPosition = if (value == null) RecyclerView.NO_POSITION else items.indexOf(value)
        }

    /** Replaces the rows with [sites] (a first page, a refresh or a new search). */
    fun setSites(sites: List<SiteItem?>?) {
        items.clear()
        addSites(sites)
    }

    /** Appends the next page [sites] to the rows. */
    fun addSites(sites: List<SiteItem?>?) {
        // Null entries are dropped, and then the selected site's index is looked up again: 4 when
        // it is fifth, or -1 if it is no longer listed. When no site is selected, selectedPosition
        // is left as it was.
        sites?.filterNotNull()?.let { items.addAll(it) }
        selectedSite?.let { selectedPosition = items.indexOf(it) }
        // A full refresh rebinds every visible row, so the radios and the auto-selection check run
        // again.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        return if (item.isLoaderUI) CONTENT_TYPE_PROGRESS else CONTENT_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CONTENT_TYPE_ITEM -> {
                val myHolder = holder as SearchItemViewHolder
                val item = items.get(position)

                // While nothing is selected, the first bound row whose chatterGroupId equals
                // selectedGroupId becomes selected and is reported through callback.onItemClick
                // during binding. After that selectedPosition is no longer -1, so this fires once
                // until the selection is cleared. For example, when row 3 matches, binding row 3
                // sets both positions to 3. selectedSite is not set here.
                if(item.chatterGroupId != null && item.chatterGroupId == selectedGroupId && selectedPosition == -1)
                {
                    selectedPosition = position
                    boundPosition = position
                    callback.onItemClick(item)
                }



                // The four icons are tinted on each bind, using the row's own context.
                AppUtils.tintDrawableBlack90(R.drawable.lock, myHolder.binding.itemLayout.context)
                AppUtils.tintDrawableBlack90(R.drawable.user, myHolder.binding.itemLayout.context)
                AppUtils.tintDrawableBlack90(R.drawable.mandatory, myHolder.binding.itemLayout.context)
                AppUtils.tintDrawableBlack90(R.drawable.site_40x40, myHolder.binding.itemLayout.context)

                // The item, its context and the shared Picasso are handed to the binding for the
                // row.
                myHolder.binding.item = item
                myHolder.binding.setContext(myHolder.binding.itemLayout.context)
                myHolder.binding.setImageTarget(myHolder.picasso)


                // Only the row at selectedPosition is checked, and every other row is bound
                // unchecked, so a recycled view does not carry over an old check.
                val isChecked = position == selectedPosition

                a_2.R(
                    myHolder.binding.layCheckbox,
                    myHolder.binding.imgRadioFill,
                    isChecked
                )

                // The listener captures this bind's position, holder and item together with the
                // adapter.
                myHolder.binding.itemLayout.setOnClickListener(
                    ListItemClickListener(this, position, holder, item, 3)
                )
            }
            CONTENT_TYPE_PROGRESS -> {
                // Online, the loader row spins indeterminately; offline, its progress bar is
                // hidden.
                if (AppUtils.isNetworkAvailable()) {
                    val myHolder = holder as ProgressViewHolder
                    myHolder.progressBar.visibility = View.VISIBLE
                    myHolder.progressBar.setIndeterminate(true)
                } else {
                    val myHolder = holder as ProgressViewHolder
                    myHolder.progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            CONTENT_TYPE_ITEM -> {
                val binding: QuestionItemBinding3 =
                    QuestionItemBinding3.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // Result rows share the adapter's single Picasso instance.
                return SearchItemViewHolder(binding, callback, picasso)
            }
            else -> {
                // Any other view type gets the progress layout in app.holder's ProgressViewHolder,
                // which takes a plain View rather than a binding.
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
                return ProgressViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

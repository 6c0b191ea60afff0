/*
 * Shows a grid of app tiles in a RecyclerView, each with a name and an image loaded by a Picasso
 * instance built once in the constructor. setData copies a list into items and rebinds everything.
 * onBindViewHolder then sizes each tile from the FeedPresenter, resets the image layout, and
 * either starts a load or shows a placeholder. Loads report back through ImageLoadCallback kind 0,
 * which gets this adapter as payload so it can read cellHeight and re-lay the image when the
 * download succeeds. Taps on tiles with a valid image URL go to the given item click listener.
 */
package app.adapter.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.BitmapCache
import base.AppContext
import app.databinding2.AppItemBinding
import app.image3.DrawableUtils
import launchpad2.FeedPresenter
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.c0_2
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp

class AppsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<ArrayList<ListOfApp>> {
    /**
     * Backing list for the count, names and image URLs; the same instance lives as long as the
     * adapter, and setData refills it in place.
     */
    val items: ArrayList<ListOfApp>
    /**
     * Assigned once in the constructor but declared nullable, so binding checks it before each
     * load and uses a safe call to cancel.
     */
    val picasso: Picasso?
    val viewModel: FeedPresenter

    /**
     * Receives taps with the tile's position and id 1, and a null AdapterView.
     */
    val itemClickListener: AdapterView.OnItemClickListener

    constructor(
        context: Context,
        viewModel: FeedPresenter,
        itemClickListener: AdapterView.OnItemClickListener
    ) {
        items = ArrayList()
        this.viewModel = viewModel
        this.itemClickListener = itemClickListener

        // Picasso is built from the application context of AppContext, not from the constructor's
        // context argument; a null AppContext.context makes construction throw
        // IllegalArgumentException.
        val appContext: Context = AppContext.context
            ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext: Context = appContext.applicationContext
        val downloader = OkHttp3Downloader(AppUtils.buildCachedHttpClient())
        // This one cache instance is handed to the stats object, the dispatcher and the Picasso
        // constructor below, together with the downloader and the identity request transformer,
        // which leaves requests unchanged.
        val cache = BitmapCache(applicationContext, 2)
        val service = f0_2()
        val transformer = Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(cache)
        val dispatcher = k_2(
            applicationContext,
            service,
            c0_2.m,
            downloader,
            cache,
            stats
        )
        // The result is kept as the adapter's single Picasso instance, shared by every holder this
        // adapter binds.
        picasso = c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
    }

    /**
     * Only AppViewHolder is bound; any other holder type is left unchanged. position indexes both
     * items and viewModel.appsLiveData, so both lists need an entry at that index or get throws,
     * while a null live-data value binds a null app.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppViewHolder) {
            // Every tile takes its width and height from the presenter, so all cells share one
            // size.
            holder.binding.appContainer.layoutParams.width = viewModel.cellSize
            holder.binding.appContainer.layoutParams.height = viewModel.cellHeight
            val list: ArrayList<ListOfApp>? = viewModel.appsLiveData.value
            val app = list?.get(position)
            holder.binding.setApp(app)
            // Resets the image to the item height minus 30dp with no margins, undoing any
            // layout a past success callback left on this recycled holder. For example, a 120px
            // item on a 2x screen gives a 60px image.
            holder.binding.appImage.layoutParams.height =
                viewModel.cellHeight - AppUtils.densityScaleInt(30.0f)
            (holder.binding.appImage.layoutParams as RelativeLayout.LayoutParams).topMargin =
                AppUtils.densityScaleInt(0f)
            (holder.binding.appImage.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                AppUtils.densityScaleInt(0f)
            (holder.binding.appImage.layoutParams as RelativeLayout.LayoutParams).marginStart = 0
            (holder.binding.appImage.layoutParams as RelativeLayout.LayoutParams).marginEnd = 0
            // The name is made visible here because a successful load in ImageLoadCallback hides
            // it on this recycled holder.
            holder.binding.appName.text = items.get(position).name
            holder.binding.appName.visibility = View.VISIBLE
            val drawable: Drawable? =
                DrawableUtils.getDrawable(holder.itemView.context, R.drawable.album_placeholder_content)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable!!.colorFilter = BlendModeColorFilter(
                    Color.parseColor("#AEAEB2"),
                    BlendMode.SRC_ATOP
                )
            } else {
                drawable!!.setColorFilter(Color.parseColor("#AEAEB2"), PorterDuff.Mode.SRC_ATOP)
            }
            holder.binding.placeholder.visibility = View.VISIBLE
            // A valid URL hides the placeholder before loading; if the load fails,
            // ImageLoadCallback kind 0 shows it again.
            if (URLUtil.isValidUrl(items.get(position).img)) {
                holder.binding.placeholder.visibility = View.GONE
                if (picasso != null) {
                    val requestCreator = picasso.load(items.get(position).img)
                    requestCreator.noFade()
                    requestCreator.centerInside()
                    requestCreator.fit()
                    // noFade, centerInside and fit set options on the same request: fit waits for
                    // the ImageView's measured size, and centerInside scales the image to sit
                    // within it without cropping. Passing this adapter as payload lets the
                    // callback read cellHeight.
                    requestCreator.into(holder.binding.appImage, ImageLoadCallback(0, holder, this))
                }
                // The id 1 tells the launchpad's click handler that an app was tapped.
                holder.binding.appContainer.setOnClickListener { view ->
                    itemClickListener.onItemClick(null, view, position, 1)
                }
            } else {
                holder.binding.placeholder.visibility = View.VISIBLE
                // Cancelling any pending load keeps an earlier URL's callback from resizing this
                // recycled holder, and clearing the drawable removes the previous tile's image.
                picasso?.cancelRequest(holder.binding.appImage)
                holder.binding.appImage.setImageDrawable(null)
                // Without a valid URL the tile has no click action.
                holder.binding.appContainer.setOnClickListener(null)
            }
        }
    }

    /**
     * viewType is not used: every row is an AppViewHolder inflated without attaching to parent,
     * because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val appBinding: AppItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.sf_fragment_apps_adapter,
            parent,
            false,
            null
        )
        return AppViewHolder(appBinding)
    }

    /**
     * Copies data into items, so later changes to the caller's list are not seen until setData
     * runs again; the whole grid is then rebound.
     */
    override fun setData(data: ArrayList<ListOfApp>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Counts items only, not the presenter's appsLiveData list that onBindViewHolder also reads.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}

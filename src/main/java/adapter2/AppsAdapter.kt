/*
 * Shows apps as fixed-size cards in a RecyclerView, each with a name and either a remote image or
 * a fallback action layout. setData copies a new list into items and redraws everything.
 * onCreateViewHolder inflates one card layout for every view type. onBindViewHolder sizes each
 * card from the view model, loads its image through one shared Picasso instance and wires its
 * click listener. The item count follows items, while each card's pendingModel is read from the
 * view model's appsResult at the same position.
 */
package adapter2

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.view.ImageLoadCallback
import app.album.listener.SwitchClickListener
import app.databinding3.ProfileCardBinding
import app.network6.PicassoImageLoader
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.binding.BindableAdapter
import launchpad.LaunchpadViewModel
import app.image3.DrawableUtils
import launchpad.model.ListOfApp as ListOfApp2

class AppsAdapter(context: Context, viewModel: LaunchpadViewModel, itemClickListener: AdapterView.OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any> {
    /**
     * Adapter-owned copy of the rows. setData replaces it as a whole, and getItemCount and
     * onBindViewHolder read names and image URLs from it.
     */
    val items: ArrayList<ListOfApp2> = ArrayList<ListOfApp2>()
    val itemClickListener: AdapterView.OnItemClickListener = itemClickListener
    val viewModel: LaunchpadViewModel = viewModel
    /**
     * Created once in init and shared by every bind. When it is null, no image is loaded, but
     * clicks are still wired for valid URLs.
     */
    val picasso: Picasso?

    init {
        this.picasso = PicassoImageLoader.createPicasso()
    }

    override fun setData(data: Any) {
        // The unchecked cast throws ClassCastException if data is not an ArrayList. The elements
        // are copied into items, so later changes to the caller's list don't show until the next
        // setData.
        val categories = data as ArrayList<ListOfApp2>
        items.clear()
        items.addAll(categories)
        // Whole-list refresh, so every visible card is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AppViewHolder is bound, and onCreateViewHolder never produces another type.
        if (holder is AppViewHolder) {
            run {
                // Each card takes the view model's cell size, so all cells match whatever their
                // content.
                holder.binding.container.getLayoutParams().width = viewModel.cellWidth
                holder.binding.container.getLayoutParams().height = viewModel.cellHeight
                // A null appsResult leaves pendingModel null. Otherwise position must also be in
                // range for that list, which is indexed separately from items.
                val apps = viewModel.appsResult.value as ArrayList<ListOfApp2>?
                holder.binding.pendingModel = if (apps == null) null else apps[position]
                // The avatar takes the cell height minus the pixels dpToPxInt gives for 30. With
                // cellHeight 300 and dpToPxInt(30f) returning 60, the avatar is 240 px tall. The
                // margins below are reset on every bind, so recycled cards start from the same
                // layout.
                holder.binding.avatarImage.getLayoutParams().height = viewModel.cellHeight - AppUtils.dpToPxInt(30.0f)
                (holder.binding.avatarImage.getLayoutParams() as RelativeLayout.LayoutParams).topMargin = AppUtils.dpToPxInt(0.0f)
                (holder.binding.avatarImage.getLayoutParams() as RelativeLayout.LayoutParams).bottomMargin = AppUtils.dpToPxInt(0.0f)
                (holder.binding.avatarImage.getLayoutParams() as RelativeLayout.LayoutParams).marginStart = 0
                (holder.binding.avatarImage.getLayoutParams() as RelativeLayout.LayoutParams).marginEnd = 0
                holder.binding.nameText.setText(items[position].name)
                holder.binding.nameText.setVisibility(View.VISIBLE)
                val placeHolder = DrawableUtils.getDrawable(holder.itemView.context, R.drawable.album_placeholder_content)
                // BlendModeColorFilter exists only from API 29, so older devices use the
                // PorterDuff overload with the same SRC_ATOP tint.
                if (Build.VERSION.SDK_INT >= 29) {
                    run {
                        placeHolder!!.setColorFilter(BlendModeColorFilter(Color.parseColor("#AEAEB2"), BlendMode.SRC_ATOP))
                    }
                } else {
                    placeHolder!!.setColorFilter(Color.parseColor("#AEAEB2"), PorterDuff.Mode.SRC_ATOP)
                }
                holder.binding.actionLayout.setVisibility(View.VISIBLE)
                // A valid image URL hides the fallback action layout and registers the click
                // listener; otherwise the fallback stays visible and the click listener is cleared.
                if (URLUtil.isValidUrl(items[position].img)) {
                    run {
                        holder.binding.actionLayout.setVisibility(View.GONE)
                        if (picasso != null) {
                            // fit() waits until avatarImage is measured and resizes to its bounds.
                            // centerInside keeps the aspect ratio within those bounds, and noFade
                            // shows the result without a fade-in.
                            val request = picasso.load(items[position].img)
                            request.noFade()
                            request.centerInside()
                            request.fit()
                            request.into(holder.binding.avatarImage, ImageLoadCallback(7, holder, this@AppsAdapter))
                        }
                        holder.binding.container.setOnClickListener(SwitchClickListener(this@AppsAdapter, position, 13))
                    }
                } else {
                    holder.binding.actionLayout.setVisibility(View.VISIBLE)
                    // Cancelling stops a load started for an earlier bind of this recycled view
                    // from landing later and overwriting the cleared image.
                    picasso?.cancelRequest(holder.binding.avatarImage)
                    holder.binding.avatarImage.setImageDrawable(null)
                    holder.binding.container.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself. parent is still
        // passed so the layout's params are resolved against it.
        val binding: ProfileCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fragment_apps_adapter, parent, false, null)
        return AppViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Drives four recognition lists with one RecyclerView adapter. The viewType fixed in the
 * constructor, not the per-position view type, picks the holder class in onCreateViewHolder, the
 * bind path in onBindViewHolder and the diff callback mode in setItems. Data arrives through
 * setData or setItems, which diff the new list against items, refill items in place and dispatch
 * the changes, so items should change only through them. Each bind casts the entry at its position
 * to its list's type, returns early on null, then fills the binding and wires click listeners that
 * carry the item, the adapter or its IManageAwardListener. The two Picasso instances in the
 * companion are shared by every adapter.
 */
package awards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.album.listener2.ActionClickListener
import app.adapter.view.ImageLoadCallback
import avatars.AvatarStackHelper
import app.clicks.NominationClickListener
import base.AppContext
import app.core.session.BrandingUtils
import app.core.state.AppPreferences
import app.databinding4.ActivityItemBinding as ListItemRecentAwardWinnerBinding
import app.databinding4.DelegateItemBaseBinding as RecognitionHubManageAwardItemBinding
import app.databinding4.RecognitionHubShowAllColleaguesListItemBinding
import app.databinding4.TalteVanBinding as RecognitionHubShowAllListItemBinding
import app.date.DateUtils
import app.diff.MixedItemDiffCallback
import app.imageload.SwitchClickListener
import app.text.TextViewHelper
import app.util.AppUtils
import app.util.UiHelper
import app.image2.ViewUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import comparators.SortComparator
import kotlinx.coroutines.b0_2

/**
 * Adapter for the recognition hub lists. [viewType] selects the list: managed awards (0),
 * recent winners (1), colleagues (2) or award details (any other value).
 */
class RecognitionAwardAdapter(
    val listener: IManageAwardListener,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<Any> {
    // Recent winners and colleagues load their images through the app's shared HTTP client.
    val picasso = when (viewType) {
        // picasso is initialised when the adapter is constructed, so creating a type 1 or 2
        // adapter triggers the lazy build of httpPicasso, and any other type builds only
        // defaultPicasso.
        1, 2 -> httpPicasso

        else -> defaultPicasso
    }

    companion object {
        /**
         * Being lazy and in the companion, each Picasso is built once on first use and then reused
         * by every adapter; both are built from AppContext.context, which must already be set when
         * the first adapter is constructed.
         */
        private val httpPicasso: Picasso by lazy {
            Picasso.Builder(AppContext.context)
                .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
                .build()
        }
        private val defaultPicasso: Picasso by lazy { Picasso.Builder(AppContext.context).build() }
    }
    /**
     * Entries may be null; each bind path returns early for a null entry and leaves the holder as
     * it was.
     */
    val items = ArrayList<Any?>()

    /**
     * Binds one recent-winner row: it orders the recipients, renders their avatar stack and names,
     * and sets the row and avatar click listeners.
     */
    private fun bindRecentWinner(holder1: RecyclerView.ViewHolder, i: Int) {
        val activityItem = items[i] as ActivityItem? ?: return
        val holder = holder1 as AwardViewHolder
        // Only the last position gets the dp_10 right margin, and only when the view's layout
        // params are RecyclerView's.
        if (i == items.lastIndex && holder1.itemView.layoutParams is RecyclerView.LayoutParams) {
            val params = holder1.itemView.layoutParams as RecyclerView.LayoutParams
            params.rightMargin = holder.context.resources.getDimension(R.dimen.dp_10).toInt()
            holder1.itemView.layoutParams = params
        }
        val binding = holder.binding
        binding.activityItem = activityItem
        binding.setPicasso(holder.picasso)
        val nominees = activityItem.recipients ?: arrayListOf()
        // Recipients are sorted with SortComparator mode 25 before the signed-in user is pulled
        // out, so everyone else keeps that order.
        val sortedRecipients = nominees.sortedWith(SortComparator(25))
        // The signed-in user is listed first among the recipients.
        val finalRecipients = mutableListOf<PeopleItem>()
        var signedInUser: PeopleItem? = null
        // Null recipients are dropped. For example, sorted [A, me, null, B] becomes [me, A, B]. If
        // several entries match the signed-in id, only the last one is kept.
        for (item in sortedRecipients) {
            if (item != null) {
                if (item.peopleId == AppPreferences.getPeopleId()) {
                    signedInUser = item
                } else {
                    finalRecipients.add(item)
                }
            }
        }
        if (signedInUser != null) {
            finalRecipients.add(0, signedInUser)
        }
        AvatarStackHelper.renderAvatarStack(
            binding.peopleContainer,
            finalRecipients,
            picasso,
            binding.root.context
        )
        binding.root.context?.let { context ->
            binding.nameText.text = b0_2.F(context, finalRecipients)
        }
        // The row click receives the activity item, while the avatar click receives the reordered
        // recipients, so it sees them in the displayed order.
        binding.root.setOnClickListener(NominationClickListener(3, this, activityItem))
        binding.root.context?.let { context ->
            binding.peopleContainer.setOnClickListener(
                SwitchClickListener(
                    3,
                    this,
                    finalRecipients,
                    activityItem,
                    context
                )
            )
        }
    }

    /**
     * Binds one colleague row: brand colour, person, an optional title, an avatar image and a tap
     * listener.
     */
    private fun bindColleague(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ListItemViewHolder
        val item: PeopleItem = items[position] as PeopleItem? ?: return
        val binding = holder.binding
        binding.mColor = BrandingUtils.getBrandColor()
        binding.peopleItem = item
        // The title is hidden explicitly when empty, so a recycled row does not keep the previous
        // person's title.
        if (ViewUtils.isNotEmptyNorNull(item.title)) {
            UiHelper.showView(binding.title)
            TextViewHelper.setExpandableText(
                binding.title,
                2,
                item.title ?: ""
            )
        } else {
            UiHelper.hideView(binding.title)
        }
        val avatar: String? = item.img
        val context = binding.avatarImage.context
        val placeholderDrawable =
            ContextCompat.getDrawable(context, R.drawable.people_redesign_placeholder_with_tint)
        // The avatar is not loaded when the placeholder drawable cannot be resolved or the
        // callback has no Picasso; fit() sizes the image to the ImageView, and the placeholder
        // shows until loading finishes.
        if (placeholderDrawable != null) {
            holder.callback.picasso?.let { picasso ->
                picasso.load(avatar).noFade().placeholder(placeholderDrawable).fit()
                    .into(
                        binding.avatarImage,
                        ImageLoadCallback(
                            3,
                            holder,
                            placeholderDrawable
                        )
                    )
            }
        }
        // holder.callback is the adapter passed when the holder was created, so the tap listener
        // reaches this adapter.
        binding.itemContainer.setOnClickListener(
            NominationClickListener(4, holder.callback, item)
        )
    }

    /**
     * Binds one award-detail row: brand colour, the award, an optional expandable description and
     * a tap listener carrying the award.
     */
    private fun bindTalteVan(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SecondaryListItemViewHolder
        val item: TalteVan = items[position] as TalteVan? ?: return
        val binding = holder.binding
        binding.mColor = BrandingUtils.getBrandColor()
        binding.award = item
        // The description view is hidden explicitly when empty, so recycled rows do not show stale
        // text.
        if (ViewUtils.isNotEmptyNorNull(item.description)) {
            UiHelper.showView(binding.awardDescription)
            TextViewHelper.setExpandableText(
                binding.awardDescription,
                2,
                item.description ?: ""
            )
        } else {
            UiHelper.hideView(binding.awardDescription)
        }
        binding.itemContainer.setOnClickListener(
            NominationClickListener(5, holder.callback, item)
        )
    }

    override fun getItemCount() = items.size

    /**
     * Dispatches on the adapter's viewType; only the managed-award case is bound inline, the
     * others go to the helper methods.
     */
    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, i: Int) {
        when (viewType) {
            0 -> {
                val holder = holder1 as BindingViewHolder
                val delegate = items[i] as DelegateItem? ?: return
                AppPreferences.getCurrentUserTimeZone().toLong()
                val myDaysLeft = DateUtils.daysLeft(delegate.closesAt)
                // Worked cases: a DIRECT, OPEN, MONTHLY award with 5 days left becomes
                // OPEN_TIME_CONSTRAINT, and so does a QUARTERLY one with 10 days left; a MONTHLY
                // one with 10 days left stays OPEN. Frequency is matched ignoring case. The result
                // is written onto the delegate object in items, so it is recomputed on every bind.
                val status = delegate.status
                // Direct awards that close soon get a time-constrained status.
                delegate.localStatus =
                    if (delegate.award?.type == "DIRECT" && status == "OPEN" &&
                        ((delegate.frequency.equals(
                            "MONTHLY",
                            ignoreCase = true
                        ) && myDaysLeft <= 7) ||
                                (delegate.frequency.equals(
                                    "QUARTERLY",
                                    ignoreCase = true
                                ) && myDaysLeft <= 14)
                                )
                    ) "OPEN_TIME_CONSTRAINT" else status
                // The binding gets the brand colour, the delegate, the adapter's Picasso as image
                // loader and the user's time zone.
                holder.binding.mColor = AppPreferences.getBrandColorInt()
                holder.binding.delegateItem = delegate
                holder.binding.setImageLoader(holder.adapter.picasso)
                holder.binding.timeZone = AppPreferences.getCurrentUserTimeZone()
                // The title and the badge both use MenuClickListener with the adapter and
                // delegate, told apart by mode 0 and mode 1.
                holder.binding.titleText.setOnClickListener(
                    MenuClickListener(holder.adapter, delegate, 0)
                )
                val awardName = delegate.award?.awardName
                val context = holder.binding.root.context
                // Award names may be string resource keys; otherwise the name is shown as is.
                val awardString = try {
                    context.getString(
                        context.resources.getIdentifier(awardName, "string", context.packageName)
                    )
                } catch (e: RuntimeException) {
                    // When no string resource matches, getIdentifier returns 0 and getString(0)
                    // throws Resources.NotFoundException, a RuntimeException, so the raw award
                    // name is used, or an empty string if it is null.
                    awardName ?: ""
                }
                holder.binding.messageText.setOnClickListener(
                    ActionClickListener(
                        11,
                        holder.adapter,
                        delegate,
                        holder
                    )
                )
                holder.binding.badgeImage.setOnClickListener(
                    MenuClickListener(
                        holder.adapter,
                        delegate,
                        1
                    )
                )
                // The subtitle click carries the resolved award string rather than the raw award
                // name.
                holder.binding.subtitleText.setOnClickListener(
                    SwitchClickListener(
                        2,
                        delegate,
                        awardString,
                        holder,
                        holder.adapter
                    )
                )
            }
            1 -> bindRecentWinner(holder1, i)
            2 -> bindColleague(holder1, i)
            else -> bindTalteVan(holder1, i)
        }
    }

    /**
     * The i parameter is not used; the holder type comes from the adapter's viewType. The
     * recent-winner holder receives the listener, context and Picasso directly, while the other
     * holders receive this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = RecognitionHubManageAwardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BindingViewHolder(this, binding)
            }
            1 -> {
                // The recent-winner layout is inflated through DataBindingUtil with an explicit
                // layout id; the other layouts use the generated binding's inflate.
                val binding2 = DataBindingUtil.inflate<ListItemRecentAwardWinnerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_recent_award_winner, parent, false
                )
                AwardViewHolder(
                    binding2,
                    listener,
                    parent.context,
                    picasso
                )
            }
            2 -> {
                val binding =
                    RecognitionHubShowAllColleaguesListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                ListItemViewHolder(this, binding)
            }
            else -> {
                val binding =
                    RecognitionHubShowAllListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                SecondaryListItemViewHolder(this, binding)
            }
        }
    }

    /**
     * obj must be an ArrayList; a null or any other type makes the cast throw before the list
     * changes.
     */
    override fun setData(obj: Any?) {
        when (viewType) {
            0 -> setItems(obj as ArrayList<*>)
            1 -> setItems(obj as ArrayList<*>)
            2 -> setItems(obj as ArrayList<*>)
            else -> setItems(obj as ArrayList<*>)
        }
    }

    /**
     * oldItems is the same list object as items, so the diff must run before clear(); clearing
     * first would make the diff compare against an empty list. Updates are dispatched only after
     * the refill, so the adapter's callbacks see the new contents. Only the callback mode differs
     * between branches (5, 8, 9 or 19), and calculateDiff runs on the calling thread.
     */
    fun setItems(data: ArrayList<*>) {
        val oldItems = this.items
        when (viewType) {
            0 -> {
                val diffResult = DiffUtil.calculateDiff(
                    MixedItemDiffCallback(
                        oldItems, data, 5
                    )
                )
                oldItems.clear()
                oldItems.addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
            1 -> {
                val diffResult = DiffUtil.calculateDiff(
                    MixedItemDiffCallback(
                        oldItems, data, 8
                    )
                )
                oldItems.clear()
                oldItems.addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
            2 -> {
                val diffResult = DiffUtil.calculateDiff(
                    MixedItemDiffCallback(
                        oldItems, data, 9
                    )
                )
                oldItems.clear()
                oldItems.addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
            else -> {
                val diffResult = DiffUtil.calculateDiff(
                    MixedItemDiffCallback(
                        oldItems, data, 19
                    )
                )
                oldItems.clear()
                oldItems.addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }
}

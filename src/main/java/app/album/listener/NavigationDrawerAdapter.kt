/*
 * Feeds a RecyclerView with one of three row sets, chosen by the constructor: a navigation drawer,
 * a single-select people list, or a second drawer variant built from different layouts and
 * helpers. getItemViewType maps each entry of items to a row kind. onCreateViewHolder inflates the
 * binding and holder for that kind under the current adapterType, and onBindViewHolder fills it
 * and attaches click listeners that receive this adapter. The fields owner and context change
 * meaning with adapterType, so each branch casts them to the type its constructor stored. setItems
 * replaces the list contents in place and lets DiffUtil post the row changes.
 */
package app.album.listener

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.album.listener2.ActionClickListener
import app.album.listener2.LayoutBindingViewHolder
import app.album.listener2.ListItemBindingViewHolder
import androidx.databinding.BindingUtils
import app.callbacks.ClickDispatcher
import base.AppContext
import app.core.session.SessionUtils
import app.core.state.AppPreferences
import app.databinding4.BaseEmptyViewBinding as EmptyViewBinding
import app.databinding4.ProgressBarBinding as ItemProgressBarCommonBinding
import app.databinding4.UserRowBindingBase as ListViewItemRowBinding
import app.databinding4.LabelBinding as NavigationDrawerFooterAppVersionBinding
import app.databinding4.FooterItemBaseBinding as NavigationDrawerFooterBinding
import app.databinding4.ProfileDrawerBaseBinding as NavigationDrawerProfileBinding
import app.databinding4.PeopleCardBaseBinding as RecognizeUserSingleSelectionListItemBinding
import app.databinding2.BaseSingleViewBinding as SfEmptyViewBinding
import app.databinding2.ImageTextBinding
import app.databinding2.TextRowBinding as SfNavigationDrawerFooterAppVersionBinding
import app.databinding2.SimpleTextBinding as SfNavigationDrawerFooterBinding
import app.databinding2.ProfileHeaderBinding as SfNavigationDrawerProfileBinding
import app.diff.MixedItemDiffCallback
import app.image2.ViewUtils
import app.navigation.EmptyView
import app.navigation.NavigationAppVersion
import app.navigation.NavigationDrawerItem
import app.navigation.NavigationFooterView
import app.navigation.ProfileModel
import app.navigation.holders.NavigationClickListener
import app.navigation.holders.PrimaryItemViewHolder
import app.navigation.holders.QuaternaryItemViewHolder
import app.navigation.holders.QuinaryItemViewHolder
import app.navigation.holders.SecondaryItemViewHolder
import app.navigation.holders.TertiaryItemViewHolder
import app.util.AppUtils
import app.util.UiHelper
import util.AppUtils as RadioAppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.navigation_drawer.adapter.NavigateListner
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import java.util.ArrayList
import java.util.HashMap

/**
 * One adapter class serves three row sets. adapterType is fixed per instance by the constructor
 * used, and every overridden method switches on it first.
 */
class NavigationDrawerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 0: navigation drawer, 1: people selection list, 2: sf navigation drawer. */
    val adapterType: Int
    /**
     * Holds the DrawerLayout, possibly null, for the two drawer shapes, and the nominated-id
     * HashMap for the people list. Only the adapterType 1 branch casts it to a map.
     */
    val owner: Any?
    val context: Any
    /**
     * The drawer constructors store the caller's list itself rather than a copy, so the caller and
     * this adapter share one instance. Entries may be null, which the people list treats as its
     * loading row.
     */
    val items: ArrayList<Any?>
    /**
     * Passed to the row bindings and profile image loaders. The drawer shapes take it from the
     * caller, and the people list uses the shared peoplePicasso.
     */
    val picasso: Picasso
    /**
     * Typed Any because the two drawer constructors take listener interfaces of different types.
     * It stays null for the people list.
     */
    var navigateListener: Any? = null
    // The nominee row currently selected (the item itself, not its index); null when none is.
    var navigationPosition: PeopleItem? = null

    /**
     * Plain drawer shape (adapterType 0). context must be an Android Context, because
     * onBindViewHolder casts it to one to resolve strings.
     */
    constructor(drawer: DrawerLayout?, context: Context, data: ArrayList<Any?>,
                picasso: Picasso, navigateListner: NavigateListner) : super() {
        this.adapterType = 0
        this.owner = drawer
        this.context = context
        this.items = data
        this.picasso = picasso
        this.navigateListener = navigateListner
    }

    /**
     * Same as the first constructor except for the listener type, which selects adapterType 2 with
     * its own holder classes and layouts.
     */
    constructor(drawer: DrawerLayout?, context: Context, data: ArrayList<Any?>,
                picasso: Picasso, navigateListner: com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter.NavigateListner) : super() {
        this.adapterType = 2
        this.owner = drawer
        this.context = context
        this.items = data
        this.picasso = picasso
        this.navigateListener = navigateListner
    }

    /**
     * The people-list shape keeps the nominated-id map in owner and the dispatcher in context, and
     * uses a Picasso shared by all such adapters, built on the application context because no
     * Context is passed in.
     */
    constructor(alreadyNominate: HashMap<String?, Int?>, mCallback: ClickDispatcher) : super() {
        this.adapterType = 1
        this.owner = alreadyNominate
        this.context = mCallback
        // The people list starts empty, and its rows arrive only through setItems.
        this.items = ArrayList()
        this.picasso = peoplePicasso
    }

    private companion object {
        // Built once on first use and reused by every people-list adapter.
        val peoplePicasso: Picasso by lazy {
            // Built on the process-wide application context with an OkHttp client from ViewUtils,
            // so the one instance outlives any single screen.
            Picasso.Builder(AppContext.instance)
                    .downloader(OkHttp3Downloader(ViewUtils.createHttpClient()))
                    .build()
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Row kinds are 0 for the profile header, 1 for a drawer item, 2 for a footer, 3 for the app
     * version and 4 for a spacer. For example, a NavigationFooterView, or any other unmatched
     * object, yields 2, and onCreateViewHolder's else branch turns that into a footer holder.
     */
    override fun getItemViewType(position: Int): Int {
        val data: Any? = this.items[position]
        return when (adapterType) {
            0 -> {
                when (data) {
                    is NavigationDrawerItem -> {
                        1
                    }
                    is EmptyView -> {
                        4
                    }
                    is NavigationAppVersion -> {
                        3
                    }
                    is ProfileModel -> {
                        0
                    }
                    else -> {
                        2
                    }
                }
            }
            1 -> {
                // In the people list a null entry marks the progress row (type 1), and every
                // non-null entry is a person row (type 0).
                if (data == null) 1 else 0
            }
            else -> {
                // Same mapping as adapterType 0; only the inflated layouts and holder classes
                // differ.
                when (data) {
                    is NavigationDrawerItem -> {
                        1
                    }
                    is EmptyView -> {
                        4
                    }
                    is NavigationAppVersion -> {
                        3
                    }
                    is ProfileModel -> {
                        0
                    }
                    else -> {
                        2
                    }
                }
            }
        }
    }

    /**
     * The diff is computed against the current contents before they are replaced, so the callback
     * sees old and new lists side by side. dispatchUpdatesTo runs only once items holds the new
     * entries.
     */
    fun setItems(data: ArrayList<Any?>) {
        val diffResult = DiffUtil
                .calculateDiff(
                MixedItemDiffCallback(
                        this.items,
                        data,
                        9
                ))
        // data is copied first, so passing this.items itself does not leave the list empty.
        val newItems = ArrayList(data)
        // Clearing and refilling keeps the same list instance that a drawer caller may still hold.
        this.items.clear()
        this.items.addAll(newItems)
        // Posts the insert, remove, move and change notifications computed above instead of a full
        // refresh.
        diffResult.dispatchUpdatesTo((this))
    }

    /**
     * Each branch checks both the holder class and the entry class, so a holder whose entry does
     * not match is left as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                val data: Any? = this.items[position]
                if (holder is AlertViewHolder && data is NavigationDrawerItem) {
                    val str2: String? = data.name
                    val i: Int = data.resId
                    // The icon resource id goes to the listener along with a fixed 0; the
                    // adapterType 2 branch passes 17 here instead.
                    holder.binding.container.setOnClickListener(SwitchClickListener(this, i, 0))
                    val binding = holder.binding
                    binding.nameText.text = str2

                    val iconImage: ImageView = binding.iconImage
                    iconImage.setImageResource(i)
                    val context2 = this.context as Context
                    // Titles are compared with localized strings. These four entries get
                    // setTintedImageBackground, and every other entry gets setTintedBackground.
                    // Changing one of those string resources moves its entry to the other path.
                    if (str2 == context2.getString(R.string.navigation_questions) || (str2 == context2.getString(R.string.adhoc_survey_title))
                            || (str2 == context2.getString(R.string.navigation_events))
                            || (str2 == context2.getString(R.string.navigation_must_reads))) {
                        AppUtils.setTintedImageBackground(context2, iconImage, i)
                    } else {
                        AppUtils.setTintedBackground(context2, iconImage, i)
                    }
                } else if (holder is FooterViewHolder && data is NavigationFooterView) {
                    holder.binding.footerView.text = data.name
                    holder.binding.footerView.setOnClickListener(ContentClickListener(0, this, data))
                } else if (holder is EmptyViewHolder && data is EmptyView) {
                    // Width -2 is WRAP_CONTENT, and the height comes from the EmptyView, so the
                    // row acts as a spacer of that height.
                    val layoutParams = LinearLayout.LayoutParams(-2, data.height)
                    holder.binding.emptyView.layoutParams = layoutParams
                } else if (holder is VersionViewHolder && data is NavigationAppVersion) {
                    val textView: TextView = holder.binding.textView
                    val context3 = this.context as Context
                    // versionCode is turned into a string before formatting, so the format
                    // resource receives two string arguments.
                    textView.text = context3.getString(R.string.navigation_appversion, data.versionName, data.versionCode.toString())
                } else if (holder is ProfileViewHolder && data is ProfileModel) {
                    holder.binding.userName.text = data.name
                    val binding: NavigationDrawerProfileBinding = holder.binding
                    val context = this.context as Context
                    binding.profilePicImage.contentDescription = context.getString(R.string.accessibility_profile_image_of_user, data.name)
                    // Uses the session's small photo URL when it is neither null nor empty, and a
                    // fixed fallback string otherwise, so loadProfileCircle always gets a value.
                    val lowResProfileUrl: String? =
                            if (picasso != null && ViewUtils.isNotEmptyNorNull(SessionUtils.getSmallPhotoUrl())) {
                                SessionUtils.getSmallPhotoUrl()
                            } else {
                                "https://intranet.example"
                            }
                    val profileImage: CircleImageView = binding.profilePicImage
                    ViewUtils.loadProfileCircle(lowResProfileUrl, context, profileImage, picasso)
                    val i: Int = SessionUtils.getBrandColor()
                    val viewProfile: CustomTextView_Semibold = binding.viewProfile
                    // The "view profile" text takes the session brand color on every bind.
                    viewProfile.setTextColor(i)
                    // Each of the four tappable header views gets its own listener instance
                    // carrying a distinct index from 0 to 3.
                    binding.profileImage.setOnClickListener(NavigateClickListener(this, 0))

                    viewProfile.setOnClickListener(NavigateClickListener(this, 1))

                    binding.userName.setOnClickListener(NavigateClickListener(this, 2))

                    binding.profilePicLayout.setOnClickListener(NavigateClickListener(this, 3))
                }
            }
            1 -> {
                // Reads the holder's view type rather than the entry, because a type 1 row is
                // built from a null entry.
                val viewType = holder.itemViewType
                if (viewType != 0) {
                    if (viewType == 1 && holder is LayoutBindingViewHolder) {
                        // The spinner shows only while the network is available. Offline, the
                        // progress row stays in the list but its bar is hidden.
                        if (ViewUtils.isNetworkAvailable()) {
                            val progressBar: ProgressBar = holder.binding.progressBar
                            UiHelper.showView(progressBar)
                            holder.binding.progressBar.isIndeterminate = true
                        } else {
                            UiHelper.hideView((holder.binding.progressBar))
                        }
                    }
                } else if (holder is ListItemBindingViewHolder) {
                    // Null entries are typed 1 and do not take this path, but the cast still keeps
                    // the item nullable.
                    val item = this.items[position] as PeopleItem?
                    if (item != null) {
                        // Recomputed on each bind from the owner map's keys and written into the
                        // item itself, so a person added to that map is marked on the next rebind.
                        item.isAlreadyNominated = (owner as HashMap<*, *>).containsKey(item.peopleId)
                    }
                    holder.binding.setItem(item)
                    holder.binding.setPicasso(picasso)
                    val binding: RecognizeUserSingleSelectionListItemBinding = holder.binding
                    // A null or unselected item shows an empty radio.
                    val selected = item?.isSelected ?: false
                    val layCheckbox: LinearLayout = binding.layCheckbox
                    val imgRadioFill: ImageView = binding.imgRadioFill
                    RadioAppUtils.setRadioSelection(layCheckbox, imgRadioFill, selected)
                    // Already-nominated people are dimmed to half opacity. Alpha is set back to 1
                    // otherwise, because a recycled holder keeps the previous row's value.
                    if (item != null && item.isAlreadyNominated) {
                        holder.binding.rootLayout.alpha = 0.5f
                    } else {
                        holder.binding.rootLayout.alpha = 1.0f
                    }
                    // The listener receives the item, this adapter and the holder, with the same
                    // fixed 0 as its first argument for every row.
                    holder.binding.rootLayout.setOnClickListener(ActionClickListener(0, item, this, holder))
                }
            }
            else -> {
                // Mirrors the adapterType 0 branch with the second set of holders and view ids,
                // reading AppPreferences and AppUtils where that branch reads SessionUtils and
                // ViewUtils.
                val data: Any? = this.items[position]
                if (holder is SecondaryItemViewHolder && data is NavigationDrawerItem) {
                    val str2: String? = data.name
                    val i: Int = data.resId
                    holder.binding.containerLayout.setOnClickListener(SwitchClickListener(this, i, 17))
                    val binding: ImageTextBinding = holder.binding
                    binding.titleText.text = str2

                    val iconImage: SimpplrImageView = binding.imageviewPlaceHolder
                    iconImage.setImageResource(i)
                    val context2 = this.context as Context
                    // Same four-title tint rule as the first drawer branch.
                    if (str2 == context2.getString(R.string.navigation_questions) || (str2 == context2.getString(R.string.adhoc_survey_title))
                            || (str2 == context2.getString(R.string.navigation_events))
                            || (str2 == context2.getString(R.string.navigation_must_reads))) {
                        AppUtils.setTintedImageBackground(context2, iconImage, i)
                    } else {
                        AppUtils.setTintedBackground(context2, iconImage, i)
                    }
                } else if (holder is QuaternaryItemViewHolder && data is NavigationFooterView) {
                    holder.binding.titleText.text = data.name
                    // Passes 15 where the first drawer branch passes 0.
                    holder.binding.titleText.setOnClickListener(ContentClickListener(15, this, data))
                } else if (holder is TertiaryItemViewHolder && data is EmptyView) {
                    val layoutParams = LinearLayout.LayoutParams(-2, data.height)
                    holder.binding.emptyView.layoutParams = layoutParams
                } else if (holder is PrimaryItemViewHolder && data is NavigationAppVersion) {
                    val textView: TextView = holder.binding.textView
                    val context3 = this.context as Context
                    textView.text = context3.getString(R.string.navigation_appversion, data.versionName, data.versionCode.toString())
                } else if (holder is QuinaryItemViewHolder && data is ProfileModel) {
                    holder.binding.nameText.text = data.name
                    val binding: SfNavigationDrawerProfileBinding = holder.binding
                    val context = this.context as Context
                    binding.imageView.contentDescription = context.getString(R.string.accessibility_profile_image_of_user, data.name)
                    // The photo URL comes from AppPreferences and falls back to the same fixed
                    // string when it is empty.
                    AppUtils.loadProfileCircle(
                            if (picasso != null && AppUtils.isNonEmpty(AppPreferences.getSmallPhotoUrl())) {
                                AppPreferences.getSmallPhotoUrl()
                            } else {
                                "https://intranet.example"
                            },
                            context, binding.imageView, picasso)
                    // Brand color for the "view profile" text comes from AppPreferences here
                    // instead of the session.
                    val i: Int = AppPreferences.getBrandColor()
                    val viewProfile = binding.titleText
                    viewProfile.setTextColor(i)
                    // Same four-target scheme, indices 0 to 3, using NavigationClickListener.
                    binding.coverImage.setOnClickListener(NavigationClickListener(this, 0))

                    viewProfile.setOnClickListener(NavigationClickListener(this, 1))

                    binding.nameText.setOnClickListener(NavigationClickListener(this, 2))

                    binding.headerContainer.setOnClickListener(NavigationClickListener(this, 3))
                }
            }
        }
        return
    }

    /**
     * The view type comes from getItemViewType, and adapterType decides which layout set is
     * inflated. Each binding is cast to the class its holder expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (adapterType) {
            0 -> {
                when (viewType) {
                    0 -> {
                        holder = ProfileViewHolder(
                            BindingUtils.inflate(parent, R.layout.navigation_drawer_profile, parent, false, null) as NavigationDrawerProfileBinding
                        )
                    }
                    1 -> {
                        holder = AlertViewHolder(
                            BindingUtils.inflate(parent, R.layout.list_view_item_row, parent, false, null) as ListViewItemRowBinding
                        )

                    }
                    3 -> {
                        holder = VersionViewHolder(
                                BindingUtils.inflate(parent, R.layout.navigation_drawer_footer_app_version, parent, false, null) as NavigationDrawerFooterAppVersionBinding
                        )

                    }
                    4 -> {
                        holder = EmptyViewHolder(BindingUtils.inflate(parent, R.layout.empty_view, parent, false, null) as EmptyViewBinding)

                    }
                    else -> {
                        // Reached for type 2 and for any unknown view type, so these all become
                        // footer rows.
                        holder = FooterViewHolder(BindingUtils.inflate(parent, R.layout.navigation_drawer_footer, parent, false, null) as NavigationDrawerFooterBinding)

                    }
                }
            }
            1 -> {
                when (viewType) {
                    0 -> {
                        holder = ListItemBindingViewHolder(
                            BindingUtils.inflate(parent, R.layout.recognize_user_single_selection_list_item, parent, false, null) as RecognizeUserSingleSelectionListItemBinding
                        )

                    }
                    else -> {
                        // Any people-list view type other than 0 inflates the progress row.
                        holder = LayoutBindingViewHolder(
                            BindingUtils.inflate(parent, R.layout.item_progress_bar_common, parent, false, null) as ItemProgressBarCommonBinding
                        )

                    }
                }
            }

            else -> {
                when (viewType) {
                    0 -> {
                        holder = QuinaryItemViewHolder(BindingUtils.inflate(parent, R.layout.sf_navigation_drawer_profile, parent, false, null) as SfNavigationDrawerProfileBinding)

                    }
                    1 -> {
                        holder = SecondaryItemViewHolder(BindingUtils.inflate(parent, R.layout.sf_list_view_item_row, parent, false, null) as ImageTextBinding)

                    }
                    3 -> {
                        holder = PrimaryItemViewHolder(
                                BindingUtils.inflate(parent, R.layout.sf_navigation_drawer_footer_app_version, parent, false, null) as SfNavigationDrawerFooterAppVersionBinding
                        )

                    }
                    4 -> {
                        holder = TertiaryItemViewHolder(BindingUtils.inflate(parent, R.layout.sf_empty_view, parent, false, null) as SfEmptyViewBinding)

                    }
                    else -> {
                        // As in the first drawer branch, type 2 and any unmatched type become
                        // footer rows.
                        holder = QuaternaryItemViewHolder(BindingUtils.inflate(parent, R.layout.sf_navigation_drawer_footer, parent, false, null) as SfNavigationDrawerFooterBinding)

                    }
                }
            }
        }
        return holder
    }
}

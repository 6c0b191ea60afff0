/*
 * Feeds a RecyclerView grid of site tiles in one of two variants, chosen by which constructor is
 * used. Variant 0 works with Latest entries, SiteCardViewHolder and the IconLoadCallback and
 * SiteItemClickListener classes. Variant 1 works with TableLatest entries, FeaturedSiteViewHolder
 * and the app.sites callback and listener classes. Every method that differs first branches on the
 * variant field, so one adapter only touches one family of types. Tile sizes come from
 * getItemWidth, a column width in dp taken from the screen width, plus a height padding extraItem
 * that onBindViewHolder sets from the font scale before the bind helpers read it. When
 * overflowEnabled is set and the list is longer than a device limit, hasOverflow switches
 * getItemCount and onBindViewHolder to two entries per row.
 */
package app.sitelist

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.core.state.AppPreferences
import app.image3.DrawableUtils
import app.image2.ViewUtils
import app.net.AppPreferences as NetAppPreferences
import app.sites.FeaturedSiteViewHolder
import app.sites.SiteDetailClickListener
import app.sites.SiteIconLoadCallback
import app.sites.SiteItemViewHolder
import app.sites.SiteShowAllClickListener
import app.util.AppUtils
import util.AppUtils as AppUtils2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.zeus.tables.Latest as TableLatest
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite as ZeusOnClickListenerSite
import kotlin.math.min

/**
 * There is no primary constructor; each secondary constructor fixes variant and the matching
 * listener type, and both assign every val, so the two paths leave the same fields set.
 */
class SiteListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the list object passed in, not a copy, so later changes by the caller show
     * up on the next bind. Every element must be Latest for variant 0 or TableLatest for variant
     * 1, because binding casts each element it reads.
     */
    private val siteList: ArrayList<Any>
    /**
     * Used for resources, ImageSpan creation and tinting; getItemWidth also takes a Context
     * parameter, and every call in this class passes this field.
     */
    val context: Context
    /**
     * Off by default; only when a caller sets it to true does hasOverflow look at the list length
     * and allow the two-entries-per-row layout.
     */
    var overflowEnabled = false
    /** Set by the sites grid on the adapter of its featured row. */
    var isFeatured = false
    /**
     * The JvmName annotation renames the generated getter, because its default JVM name
     * getListingName would clash with the explicit getListingName function declared below.
     */
    @get:JvmName("listingNameValue")
    val listingName: String
    val screenName: String
    /**
     * Type code for standalone show-more tiles; onCreateViewHolder inflates the show-more layout
     * for it, and onBindViewHolder gives it its own branch in each variant.
     */
    private val SHOW_MORE_VIEW_TYPE: Int = 1
    /**
     * Caps the overflow threshold: hasOverflow takes min(4, 8) on phones and min(6, 8) on tablets,
     * so with the value 8 the thresholds stay at 4 and 6.
     */
    private val MAXIMUM_NUMBER_OF_ITEMS = 8
    val listType: Int
    private val picasso: Picasso
    /**
     * Typed Any so that one field can hold either constructor's listener type; which type it holds
     * follows variant.
     */
    val navigationOnClick: Any
    /**
     * The font scale is read once at construction from the current configuration, so a later
     * change to the system text size does not reach an existing adapter.
     */
    private val fontSize: Float
    /**
     * Extra height in dp added to the column width for card and image heights. It starts at 70 and
     * each card bind rewrites it to 80 or 85, so bindItem and bindSiteItem read whatever value the
     * latest bind left.
     */
    private var extraItem = 70
    /**
     * 0 for the OnClickListenerSite constructor and 1 for the ZeusOnClickListenerSite constructor;
     * every when (variant) in this class treats any value other than 0 as variant 1.
     */
    val variant: Int

    /**
     * Builds a variant 0 adapter, which binds Latest entries into SiteCardViewHolder and loads
     * images through sharedPicasso0.
     */
    constructor(
        listType: Int,
        siteList: ArrayList<Any>,
        context: Context,
        navigationOnClick: OnClickListenerSite,
        screenName: String
    ) : super() {
        this.variant = 0
        this.listType = listType
        this.siteList = siteList
        this.context = context
        this.navigationOnClick = navigationOnClick
        this.screenName = screenName
        // Adapters of this variant share one Picasso instance with its own downloader, so it does
        // not share the memory cache of the default Picasso singleton.
        picasso = sharedPicasso0
        // fontScale is 1.0 at the default system text size and grows when the user enlarges text.
        fontSize = context.resources.configuration.fontScale
        extraItem = 70
        // listingName depends only on screenName, so it is fixed for the adapter's lifetime.
        listingName = resolveListingName(screenName)
    }

    /**
     * Builds a variant 1 adapter. It assigns the same fields as the variant 0 constructor, but
     * picks sharedPicasso1 and binds TableLatest entries into FeaturedSiteViewHolder.
     */
    constructor(
        listType: Int,
        siteList: ArrayList<Any>,
        context: Context,
        navigationOnClick: ZeusOnClickListenerSite,
        screenName: String
    ) : super() {
        this.variant = 1
        this.listType = listType
        this.siteList = siteList
        this.context = context
        this.navigationOnClick = navigationOnClick
        this.screenName = screenName
        // sharedPicasso1 is built on first use with the OkHttp client from the util AppUtils, so
        // it is a separate instance from the variant 0 one.
        picasso = sharedPicasso1
        fontSize = context.resources.configuration.fontScale
        extraItem = 70
        listingName = resolveListingName(screenName)
    }

    /**
     * Both variants report one row per list element, including any "showMore" marker element, or
     * one row per pair of elements when overflow is on.
     */
    override fun getItemCount(): Int {
        // Example: with overflow on and 9 elements this gives (9 + 1) / 2 = 5 rows, the last
        // holding element 8 alone; with 8 elements it gives 4 rows. The +1 makes integer division
        // round an odd count up.
        return when (variant) {
            0 -> if (hasOverflow()) (siteList.size + 1) / 2 else siteList.size
            else -> if (hasOverflow()) (siteList.size + 1) / 2 else siteList.size
        }
    }

    /**
     * Every position reports type 0, so onCreateViewHolder builds a card holder for each row and
     * onBindViewHolder takes the card branch. Show-more marker entries are therefore drawn inside
     * a card holder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Binds one row by picking the variant, then the holder's view type. For cards it binds either
     * one entry per row or, under overflow, entries 2p and 2p + 1 for row p.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            0 -> {
                when (holder.itemViewType) {
                    0 -> {
                        // The Float scale is compared with the Double 1.1. For example, a scale of
                        // 1.0 sets extraItem to 80 and 1.3 sets it to 85. This must run before
                        // bindItem below, which reads extraItem for its heights.
                        if (fontSize < 1.1) {
                            // Default or smaller font scale
                            extraItem = 80
                        } else if (fontSize > 1.1) {
                            // Larger font scale
                            extraItem = 85
                        }
                        // Runs the app.util tint helper on the borderless site icon resource
                        // before each card bind.
                        AppUtils.tintDrawableSystemGrey2(
                            R.drawable.site_icon_without_border,
                            context
                        )
                        // With recycling off, RecyclerView does not return this holder to its
                        // shared pool, so the visibility and span changes made below are not
                        // carried over to another position.
                        holder.setIsRecyclable(false)
                        // Read before the holder check and cast unconditionally, so the element at
                        // this position must be Latest even under overflow, where row p actually
                        // shows elements 2p and 2p + 1.
                        val latest = siteList[position] as Latest
                        if (holder is SiteCardViewHolder) {
                            // Under overflow the card holder carries two slots: mainLayout for the
                            // even index, and either featuredLayout or the show-more tile for the
                            // odd one.
                            if (hasOverflow()) {
                                val addToIndex = Latest()
                                // With overflow each row holds two consecutive items
                                val indexOfTheMainLastElement = position * 2
                                // Example: with 7 elements and overflow, row 3 binds element 6
                                // here and finds no element 7 below, so only the main slot is
                                // filled.
                                if (indexOfTheMainLastElement < siteList.size) {
                                    val latest1 = siteList[indexOfTheMainLastElement] as Latest
                                    bindItem(holder, latest1)
                                    val indexOfTheShowMoreElement = indexOfTheMainLastElement + 1
                                    if (indexOfTheShowMoreElement < siteList.size) {
                                        // The odd element must also be Latest, including a
                                        // show-more marker entry.
                                        val latestShowMore = siteList[indexOfTheShowMoreElement] as Latest
                                        // A marker entry whose itemType is "showMore" turns the
                                        // second slot into the show-more tile instead of a second
                                        // site card.
                                        if (latestShowMore.itemType == "showMore") {
                                            // bindShowMoreItem hides mainLayout along with
                                            // featuredLayout, so mainLayout is shown again on the
                                            // next line to keep the site bound at 2p beside the
                                            // tile. Reversing these two calls would leave only the
                                            // tile visible.
                                            bindShowMoreItem(holder)
                                            holder.mainLayout.visibility = View.VISIBLE
                                        } else {
                                            // The second element is a real site, so the show-more
                                            // tile is hidden and the featured slot is filled using
                                            // the same width and height rules bindItem uses for
                                            // the main slot.
                                            holder.showMoreContainer.visibility = View.GONE
                                            val basic = holder.featuredLayout
                                            val param = basic.layoutParams
                                            // Width is the column width in dp converted to pixels,
                                            // and height adds extraItem dp. For example, on a 400
                                            // dp phone at the default font scale the slot is 164
                                            // dp wide and 244 dp tall.
                                            param.width =
                                                AppUtils.dpToPxSystem(getItemWidth(context))
                                            param.height =
                                                AppUtils.dpToPxSystem(
                                                    getItemWidth(
                                                        context
                                                    ) + extraItem
                                                )
                                            basic.visibility = View.VISIBLE
                                            // The second entry's name goes into featuredNameText;
                                            // the lock or mandatory span below is then built on
                                            // top of this text.
                                            val name = latestShowMore.name
                                            val text = holder.featuredNameText
                                            text.text = name
                                            // Members and followers are added and shown as one
                                            // number; for example, 12 members and 30 followers
                                            // display "42".
                                            val count =
                                                latestShowMore.memberCount + latestShowMore.followerCount
                                            val countText = count.toString()
                                            holder.featuredMemberCountText.text = countText
                                            // params, imageParams and param are changed in place
                                            // and then set back on their views below, which makes
                                            // those views lay out again with the new sizes.
                                            val params = text.layoutParams
                                            val image = holder.featuredImage
                                            val imageParams = image.layoutParams
                                            imageParams.width =
                                                AppUtils.dpToPxSystem(
                                                    getItemWidth(
                                                        context
                                                    )
                                                )
                                            imageParams.height =
                                                AppUtils.dpToPxSystem(
                                                    getItemWidth(
                                                        context
                                                    ) + extraItem
                                                )
                                            params.width =
                                                AppUtils.dpToPxSystem(getItemWidth(context))
                                            image.layoutParams = imageParams
                                            text.layoutParams = params
                                            // Setting param back on featuredLayout applies the
                                            // width and height computed above.
                                            basic.layoutParams = param
                                            val imageURL = latestShowMore.img
                                            val imgFile = latestShowMore.imgFile
                                            // A file reference with an id takes precedence over
                                            // the plain img URL. Its content URL is built from the
                                            // id and a version id taken from the thumbnail URL;
                                            // otherwise img is loaded as given.
                                            val creator =
                                                picasso.load(
                                                    if (imgFile != null && imgFile.id != null) {
                                                        var serverURL =
                                                            AppUtils.buildFileContentUrl(
                                                                imgFile.id,
                                                                AppUtils.getVersionIdFromUrl(
                                                                    imgFile.thumbnailImg
                                                                )
                                                            )
                                                        serverURL
                                                    } else {
                                                        imageURL
                                                    }
                                                )
                                            // noFade skips Picasso's fade-in. fit scales the image
                                            // to the ImageView's measured size, so the load waits
                                            // until the view has been measured.
                                            creator.noFade()
                                            creator.fit()
                                            // The featured slot passes 1 to its load callback and
                                            // click listener, while bindItem passes 0 for the main
                                            // slot.
                                            creator.into(
                                                image,
                                                IconLoadCallback(
                                                    holder,
                                                    this,
                                                    1
                                                )
                                            )
                                            image.setOnClickListener(
                                                SiteItemClickListener(
                                                    this,
                                                    latestShowMore,
                                                    1
                                                )
                                            )

                                            // Private or unlisted sites, matched ignoring case,
                                            // get the lock icon. The mandatory icon is only
                                            // considered when access is neither, so a private
                                            // mandatory site shows the lock alone.
                                            if (latestShowMore.access.equals("private", ignoreCase = true) || latestShowMore.access.equals("unlisted", ignoreCase = true)) {
                                                AppUtils.tintDrawableBlack90(R.drawable.lock, context)
                                                // The "*" prefix below is a placeholder character.
                                                // The ImageSpan over index 0 to 1 draws it as the
                                                // icon, so the visible text becomes the icon
                                                // followed by the text returned from
                                                // withLeadingSpace.
                                                text.text =
                                                    ViewUtils.withLeadingSpace(text.text.toString())
                                                val icon = ImageSpan(
                                                    context,
                                                    R.drawable.lock,
                                                    ImageSpan.ALIGN_CENTER
                                                )
                                                val spannableString =
                                                    SpannableString("*${text.text}")
                                                spannableString.setSpan(
                                                    icon,
                                                    0,
                                                    1,
                                                    0
                                                )
                                                // Replaces the plain name with the spanned string;
                                                // the next bind of this holder starts again from the
                                                // name assigned above.
                                                text.text = spannableString
                                            } else if (latestShowMore.isInMandatorySubscription || latestShowMore.isMandatory) {
                                                AppUtils.tintDrawableBlack90(
                                                    R.drawable.mandatory,
                                                    context
                                                )
                                                text.text =
                                                    ViewUtils.withLeadingSpace(text.text.toString())
                                                val icon = ImageSpan(
                                                    context,
                                                    R.drawable.mandatory,
                                                    ImageSpan.ALIGN_CENTER
                                                )
                                                val spannableString =
                                                    SpannableString("*${text.text}")
                                                spannableString.setSpan(
                                                    icon,
                                                    0,
                                                    1,
                                                    0
                                                )
                                                text.text = spannableString
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Without overflow each row maps to one element. The marker draws
                                // only the show-more tile, and any other element draws a site card
                                // with the show-more container hidden.
                                if (holder is SiteCardViewHolder && latest.itemType == "showMore") {
                                    bindShowMoreItem(holder)
                                } else {
                                    // This cast repeats the outer is-check on the holder, so it
                                    // holds here.
                                    holder as SiteCardViewHolder
                                    bindItem(holder, latest)
                                    holder.showMoreContainer.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // Binds a standalone show-more holder: a brand-coloured label, a square icon
                    // one column wide, and a ShowAllClickListener created with 0.
                    SHOW_MORE_VIEW_TYPE -> {
                        holder.setIsRecyclable(false)
                        if (holder is SiteIconViewHolder) {
                            holder.nameText.setTextColor(AppPreferences.getBrandColorInt())
                            val image = holder.iconImage
                            val params = image.layoutParams
                            params.width = AppUtils.dpToPxSystem(getItemWidth(context))
                            params.height = AppUtils.dpToPxSystem(getItemWidth(context))
                            image.layoutParams = params
                            val onClick = ShowAllClickListener(this, 0)
                            holder.iconLayout.setOnClickListener(onClick)
                        }
                    }
                }
            }
            else -> {
                // Variant 1 follows the same steps as variant 0 with TableLatest,
                // FeaturedSiteViewHolder and the util AppUtils helpers. It differs in holder field
                // names, the isMandatoryEnrolled flag, and the app.sites callback and listener
                // classes.
                when (holder.itemViewType) {
                    0 -> {
                        // Same font-scale rule as variant 0: 80 below 1.1 and 85 above, set before
                        // bindSiteItem reads extraItem.
                        if (fontSize < 1.1) {
                            // Default or smaller font scale
                            extraItem = 80
                        } else if (fontSize > 1.1) {
                            // Larger font scale
                            extraItem = 85
                        }
                        AppUtils2.tintGray2Icon(
                                R.drawable.site_icon_without_border,
                                context
                        )
                        holder.setIsRecyclable(false)
                        // Every element must be TableLatest; this cast runs on each bind
                        // regardless of the overflow mode.
                        val latest = siteList[position] as TableLatest
                        if (holder is FeaturedSiteViewHolder) {
                            if (hasOverflow()) {
                                val addToIndex = TableLatest()
                                // With overflow each row holds two consecutive items
                                val indexOfTheMainLastElement = position * 2
                                if (indexOfTheMainLastElement < siteList.size) {
                                    // The main slot is filled by bindSiteItem, which loads its
                                    // image with the memory cache bypassed.
                                    val latest1 = siteList[indexOfTheMainLastElement] as TableLatest
                                    bindSiteItem(holder, latest1)
                                    val indexOfTheShowMoreElement = indexOfTheMainLastElement + 1
                                    if (indexOfTheShowMoreElement < siteList.size) {
                                        val latestShowMore = siteList[indexOfTheShowMoreElement] as TableLatest
                                        if (latestShowMore.itemType == "showMore") {
                                            // Same ordering as in variant 0: bindShowMoreSite
                                            // hides mainLayout, and the next line shows it again
                                            // for the site bound at 2p.
                                            bindShowMoreSite(holder)
                                            holder.mainLayout.visibility = View.VISIBLE
                                        } else {
                                            holder.showMoreLayout.visibility = View.GONE
                                            val basic = holder.featuredLayout
                                            val param = basic.layoutParams
                                            // Same sizing as the main slot: column width for the
                                            // width, plus extraItem dp for the height.
                                            param.width =
                                                AppUtils2.dpToPxSystem(getItemWidth(context))
                                            param.height =
                                                AppUtils2.dpToPxSystem(getItemWidth(context) + extraItem)
                                            basic.visibility = View.VISIBLE
                                            val name = latestShowMore.name
                                            val text = holder.featuredNameText
                                            text.text = name
                                            val count = latestShowMore.memberCount + latestShowMore.followerCount
                                            val countText = count.toString()
                                            holder.featuredCountText.text = countText
                                            val params = text.layoutParams
                                            val image = holder.featuredIcon
                                            val imageParams = image.layoutParams
                                            imageParams.width =
                                                AppUtils2.dpToPxSystem(getItemWidth(context))
                                            imageParams.height =
                                                AppUtils2.dpToPxSystem(getItemWidth(context) + extraItem)
                                            params.width =
                                                AppUtils2.dpToPxSystem(getItemWidth(context))
                                            image.layoutParams =imageParams
                                            text.layoutParams =params
                                            basic.layoutParams = param
                                            val imageURL = latestShowMore.img
                                            val imgFile = latestShowMore.imgFile
                                            // Same URL choice as bindSiteItem, but this
                                            // featured-slot load sets no memory policy, so
                                            // Picasso's memory cache is used.
                                            val creator =
                                                picasso.load(if(
                                                                        imgFile != null && imgFile.id != null)
                                                                AppUtils2.buildFileUrl(imgFile.id, AppUtils2.extractVersionId(imgFile.thumbnailImg))
                                                        else imageURL)
                                            creator.noFade()
                                            creator.fit()

                                            // The featured slot passes 1 to SiteIconLoadCallback
                                            // and SiteDetailClickListener, while the main slot
                                            // uses 0.
                                            creator.into(
                                                    image,
                                                    SiteIconLoadCallback(
                                                            holder,
                                                            this,
                                                            1
                                                    )
                                            )
                                            image.setOnClickListener(
                                                    SiteDetailClickListener(
                                                            this,
                                                            latestShowMore,
                                                            1
                                                    )
                                            )

                                            // Here too the lock takes precedence over the
                                            // mandatory icon, and the "*" placeholder is covered
                                            // by the icon span.
                                            if (latestShowMore.access.equals("private", ignoreCase = true) || latestShowMore.access.equals("unlisted", ignoreCase = true)) {
                                                AppUtils2.tintBlack90Icon(R.drawable.lock, context)
                                                text.text = ViewUtils.withLeadingSpace(text.text.toString())
                                                val lockIcon = ImageSpan(
                                                        context,
                                                        R.drawable.lock,
                                                        ImageSpan.ALIGN_CENTER
                                                )
                                                val lockedSpannableString = SpannableString("*${text.text}")
                                                lockedSpannableString.setSpan(
                                                        lockIcon,
                                                        0,
                                                        1,
                                                        0
                                                )
                                                text.text = lockedSpannableString
                                            } else if (latestShowMore.isMandatoryEnrolled || latestShowMore.isMandatory) {
                                                AppUtils2.tintBlack90Icon(R.drawable.mandatory, context)
                                                text.text = ViewUtils.withLeadingSpace(text.text.toString())
                                                val mandatoryIcon = ImageSpan(
                                                        context,
                                                        R.drawable.mandatory,
                                                        ImageSpan.ALIGN_CENTER
                                                )
                                                val mandatorySpannableString = SpannableString("*${text.text}")
                                                mandatorySpannableString.setSpan(
                                                        mandatoryIcon,
                                                        0,
                                                        1,
                                                        0
                                                )
                                                text.text = mandatorySpannableString
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Single-entry rows, as in variant 0: the marker gets the
                                // show-more tile, and anything else gets a site card with
                                // showMoreLayout hidden.
                                if (holder is FeaturedSiteViewHolder && latest.itemType == "showMore") {
                                    bindShowMoreSite(holder)
                                } else {
                                    holder as FeaturedSiteViewHolder
                                    bindSiteItem(holder, latest)
                                    holder.showMoreLayout.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // The standalone show-more branch for variant 1 binds a SiteItemViewHolder,
                    // takes the brand colour from the net AppPreferences, and sets a
                    // SiteShowAllClickListener created with 0.
                    SHOW_MORE_VIEW_TYPE -> {
                        holder.setIsRecyclable(false)
                        if (holder is SiteItemViewHolder) {
                            holder.nameText.setTextColor(NetAppPreferences.getBrandColor())
                            val image = holder.icon
                            val params = image.layoutParams
                            params.width = AppUtils2.dpToPxSystem(getItemWidth(context))
                            params.height = AppUtils2.dpToPxSystem(getItemWidth(context))
                            image.layoutParams = params
                            val onClick = SiteShowAllClickListener(this, 0)
                            holder.mainLayout.setOnClickListener(onClick)
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself. View type
     * 0 gets the site card layout, and any other value gets the show-more layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (variant) {
            0 -> {
                return if (viewType == 0)
                    SiteCardViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.sf_site_grid_item,
                                    parent,
                                    false
                            )
                    )
                else if (viewType == SHOW_MORE_VIEW_TYPE)
                    // SHOW_MORE_VIEW_TYPE and any other non-zero type both receive the show-more
                    // holder, so every view type value yields a holder.
                    SiteIconViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.sf_site_grid_item_showmore,
                                    parent,
                                    false
                            )
                    )
                else SiteIconViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.sf_site_grid_item_showmore,
                                parent,
                                false
                        )
                )
            }
            else -> {
                return if (viewType == 0)
                    // Variant 1 inflates the layouts without the sf_ prefix into its own holder
                    // types.
                    FeaturedSiteViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.site_grid_item,
                                    parent,
                                    false
                            )
                    )
                else if (viewType == SHOW_MORE_VIEW_TYPE)
                    SiteItemViewHolder(
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.site_grid_item_showmore,
                                    parent,
                                    false
                            )
                    )
                else SiteItemViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.site_grid_item_showmore,
                                parent,
                                false
                        )
                )
            }
        }
    }

    /**
     * Returns a column width in dp, not pixels; callers convert it with dpToPxSystem. The column
     * count comes from the screen width, 10 dp gap margins are doubled beyond two columns, and
     * dividing by count + 0.25 makes each tile a little narrower than an exact share.
     */
    fun getItemWidth(context: Context): Int {
        val screenWidth = context.resources.configuration.screenWidthDp
        return when (variant) {
            0 -> {
                val screenDpWidth = context.resources.configuration.screenWidthDp
                // Number of columns that fit the screen width
                val count = if (screenDpWidth < 600) {
                    2
                } else if (screenDpWidth < 850) {
                    4
                } else if (screenDpWidth >= 1200) {
                    6
                } else {
                    5
                }
                // Worked: at 400 dp the margins are 3 * 10 = 30, and (400 − 30) / 2.25 = 164.4,
                // truncated to 164. At 700 dp they are 50 + 50 = 100, and (700 − 100) / 4.25 =
                // 141.2, truncated to 141.
                val margins: Float = (count + 1) * 10f + if (count > 2) {
                    (count + 1) * 10f
                } else {
                    0f
                }
                ((screenWidth - margins) / (count + .25f)).toInt()
            }
            else ->  {
                // Variant 1 uses the same thresholds and formula, so both variants produce the
                // same width for the same screen.
                val screenDpWidth = context.resources.configuration.screenWidthDp
                // Number of columns that fit the screen width
                val count = if (screenDpWidth < 600) {
                    2
                } else if (screenDpWidth < 850) {
                    4
                } else if (screenDpWidth >= 1200) {
                    6
                } else {
                    5
                }
                val margins: Float = (count + 1) * 10f + if (count > 2) {
                    (count + 1) * 10f
                } else {
                    0f
                }
                ((screenWidth - margins) / (count + .25f)).toInt()
            }
        }
    }

    /**
     * Fills the main slot of a FeaturedSiteViewHolder from one TableLatest. It sizes the section
     * and image from getItemWidth and extraItem, shows the name and summed count, loads the image,
     * wires the click listener with 0, and then may prefix a lock or mandatory icon to the name.
     */
    fun bindSiteItem(holder: FeaturedSiteViewHolder, item: TableLatest) {
        val sectionLayout = holder.mainLayout
        val sectionParams = sectionLayout.layoutParams
        sectionParams.width = AppUtils2.dpToPxSystem(getItemWidth(context))
        sectionParams.height = AppUtils2.dpToPxSystem(getItemWidth(context) + extraItem)
        sectionLayout.visibility = View.VISIBLE

        val name = item.name
        val text = holder.nameText
        text.text = name

        val count = item.memberCount + item.followerCount
        val countText = (count).toString()
        holder.peopleCountText.text = countText

        val image = holder.icon
        val imageParams = image.layoutParams
        imageParams.width = AppUtils2.dpToPxSystem(getItemWidth(context))
        imageParams.height = AppUtils2.dpToPxSystem(getItemWidth(context) + extraItem)

        // featuredNameText's LayoutParams receive the column width, and that same params object is
        // then set on nameText, so both text views share one LayoutParams instance.
        val featuredText = holder.featuredNameText
        val featuredParams = featuredText.layoutParams
        featuredParams.width = AppUtils2.dpToPxSystem(getItemWidth(context))
        text.layoutParams = featuredParams
        sectionLayout.layoutParams = sectionParams

        val imageURL = item.img
        val imgFile =  item.imgFile
        val creator = picasso.load(if (imgFile != null && imgFile.id != null)
            AppUtils2.buildFileUrl(imgFile.id, AppUtils2.extractVersionId(imgFile.thumbnailImg))
        else imageURL)
        creator.noFade()
        creator.fit()
        // NO_CACHE skips reading from Picasso's memory cache and NO_STORE skips writing to it, so
        // each bind of a main-slot image goes to the downloader.
        creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
        creator.into(
                image,
                SiteIconLoadCallback(
                        holder,
                        this,
                        0
                )
        )
        sectionLayout.setOnClickListener(
                SiteDetailClickListener(
                        this,
                        item,
                        0
                )
        )

        // Runs the util tint helper on the user drawable resource on each bind.
        AppUtils2.setBlackIconDimmed(R.drawable.user, context)

        if (item.access.equals("private", ignoreCase = true) || item.access.equals("unlisted", ignoreCase = true)) {
            text.text = ViewUtils.withLeadingSpace(text.text.toString())
            val lockIcon = ImageSpan(
                    context,
                    R.drawable.lock,
                    ImageSpan.ALIGN_CENTER
            )
            val lockedSpannableString = SpannableString("*${text.text}")
            // The drawable is loaded and tinted black_90, using BlendModeColorFilter from Android
            // Q (API 29) up and the PorterDuff setColorFilter overload below it. The !! throws if
            // loadDrawable returns null.
            val drawable: Drawable? = DrawableUtils.loadDrawable(context, R.drawable.lock)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable!!.colorFilter =
                        BlendModeColorFilter(context.getColor(R.color.black_90), BlendMode.SRC_ATOP)
            } else {
                drawable!!.setColorFilter(context.getColor(R.color.black_90), PorterDuff.Mode.SRC_ATOP)
            }
            lockedSpannableString.setSpan(
                    lockIcon,
                    0,
                    1,
                    0
            )
            text.text = lockedSpannableString
        } else if (item.isMandatoryEnrolled || item.isMandatory) {
            text.text = ViewUtils.withLeadingSpace(text.text.toString())
            val mandatoryIcon = ImageSpan(
                    context,
                    R.drawable.mandatory,
                    ImageSpan.ALIGN_CENTER
            )
            val mandatorySpannableString = SpannableString("*${text.text}")
            val drawable: Drawable? = DrawableUtils.loadDrawable(context, R.drawable.mandatory)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable!!.colorFilter =
                        BlendModeColorFilter(context.getColor(R.color.black_90), BlendMode.SRC_ATOP)
            } else {
                drawable!!.setColorFilter(context.getColor(R.color.black_90), PorterDuff.Mode.SRC_ATOP)
            }
            mandatorySpannableString.setSpan(
                    mandatoryIcon,
                    0,
                    1,
                    0
            )
            text.text = mandatorySpannableString
        }
    }

    /**
     * Variant 0 counterpart of bindSiteItem for SiteCardViewHolder and Latest. It sets no memory
     * policy, so Picasso's default memory caching applies, and it uses the
     * isInMandatorySubscription flag.
     */
    fun bindItem(holder: SiteCardViewHolder, item: Latest) {
        val sectionLayout = holder.mainLayout
        val sectionParams = sectionLayout.layoutParams
        sectionParams.width = AppUtils.dpToPxSystem(getItemWidth(context))
        sectionParams.height = AppUtils.dpToPxSystem(getItemWidth(context) + extraItem)
        sectionLayout.visibility = View.VISIBLE

        val name = item.name
        val text = holder.mainNameText
        text.text = name

        val count = item.memberCount + item.followerCount
        val countText = (count).toString()
        holder.mainMemberCountText.text = countText

        val image = holder.mainImage
        val imageParams = image.layoutParams
        imageParams.width = AppUtils.dpToPxSystem(getItemWidth(context))
        imageParams.height = AppUtils.dpToPxSystem(getItemWidth(context) + extraItem)

        val featuredText = holder.featuredNameText
        val featuredParams = featuredText.layoutParams
        featuredParams.width = AppUtils.dpToPxSystem(getItemWidth(context))
        // Same shared-params step as in bindSiteItem: mainNameText receives featuredNameText's
        // LayoutParams object.
        text.layoutParams = featuredParams
        sectionLayout.layoutParams = sectionParams
        val imageURL = item.img
        val imgFile = item.imgFile
        val creator = picasso.load(
                if (imgFile != null && imgFile.id != null) {
                    var serverURL =
                            AppUtils.buildFileContentUrl(
                                    imgFile.id,
                                    AppUtils.getVersionIdFromUrl(imgFile.thumbnailImg)
                            )
                    serverURL
                } else {
                    imageURL
                }
        )
        creator.noFade()
        creator.fit()
        // The argument 0 marks the main slot for IconLoadCallback and SiteItemClickListener, while
        // the featured slot in onBindViewHolder passes 1.
        creator.into(
                image,
                IconLoadCallback(
                        holder,
                        this,
                        0
                )
        )
        sectionLayout.setOnClickListener(
                SiteItemClickListener(
                        this,
                        item,
                        0
                )
        )
        // Runs the app.util alpha tint helper on the user drawable resource on each bind.
        AppUtils.tintDrawableBlackAlpha(R.drawable.user, context)
        if (item.access.equals("private", ignoreCase = true) || item.access.equals("unlisted", ignoreCase = true)) {
            text.text = ViewUtils.withLeadingSpace(text.text.toString())
            val lockIcon = ImageSpan(
                    context,
                    R.drawable.lock,
                    ImageSpan.ALIGN_CENTER
            )
            // The "*" is covered by the lock ImageSpan at index 0 to 1, so it is drawn as the icon
            // instead of a star.
            val spannableString = SpannableString("*${text.text}")
            // The tint follows the same API-level split as in bindSiteItem, and the !! requires
            // loadDrawable to return a drawable.
            val drawable = DrawableUtils.loadDrawable(context, R.drawable.lock)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable!!.colorFilter =
                        BlendModeColorFilter(context.getColor(R.color.black_90), BlendMode.SRC_ATOP)
            } else {
                drawable!!.setColorFilter(context.getColor(R.color.black_90), PorterDuff.Mode.SRC_ATOP)
            }
            spannableString.setSpan(
                    lockIcon,
                    0,
                    1,
                    0
            )
            text.text = spannableString
        } else if (item.isInMandatorySubscription || item.isMandatory) {
            text.text = ViewUtils.withLeadingSpace(text.text.toString())
            val lockIcon = ImageSpan(
                    context,
                    R.drawable.mandatory,
                    ImageSpan.ALIGN_CENTER
            )
            val spannableString = SpannableString("*${text.text}")
            val drawable = DrawableUtils.loadDrawable(context, R.drawable.mandatory)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable!!.colorFilter =
                        BlendModeColorFilter(context.getColor(R.color.black_90), BlendMode.SRC_ATOP)
            } else {
                drawable!!.setColorFilter(context.getColor(R.color.black_90), PorterDuff.Mode.SRC_ATOP)
            }
            spannableString.setSpan(
                    lockIcon,
                    0,
                    1,
                    0
            )
            text.text = spannableString
        }
    }

    /**
     * Maps the five known screen names to their "_listing" forms; for example, "my_sites" becomes
     * "my_sites_listing". Any other name is returned unchanged.
     */
    private fun resolveListingName(screenName: String): String =
            when (screenName) {
                "site_category" -> {
                    "site_category_listing"
                }
                "my_sites" -> {
                    "my_sites_listing"
                }
                "recent_sites" -> {
                    "recent_sites_listing"
                }
                "featured_sites" -> {
                    "featured_sites_listing"
                }
                "popular_sites" -> {
                    "popular_sites_listing"
                }
                else -> {
                    screenName
                }
            }

    /**
     * True only when overflowEnabled is set and the list holds more than 6 entries on a tablet or
     * more than 4 elsewhere. For example, 5 entries turn overflow on for a phone but not for a
     * tablet. Variant 0 checks for a tablet with the app.util helper and variant 1 with the util
     * helper.
     */
    fun hasOverflow(): Boolean {
        return when (variant) {
            0 -> {
                overflowEnabled && siteList.size > if (AppUtils.isTabletDevice()) {
                    min(6, MAXIMUM_NUMBER_OF_ITEMS)
                } else {
                    min(4, MAXIMUM_NUMBER_OF_ITEMS)
                }
            }
            else -> {
                overflowEnabled && siteList.size > if(AppUtils2.isTablet()) {
                    min(6, MAXIMUM_NUMBER_OF_ITEMS)
                } else {
                    min(4, MAXIMUM_NUMBER_OF_ITEMS)
                }
            }
        }
    }

    /**
     * Switches a FeaturedSiteViewHolder to the show-more tile by hiding both site slots, sizes the
     * icon as a square one column wide, and sets a SiteShowAllClickListener created with 1.
     * Callers that still want the main site visible must show mainLayout again afterwards.
     */
    fun bindShowMoreSite(holder: FeaturedSiteViewHolder) {
        holder.showMoreNameText.setTextColor(NetAppPreferences.getBrandColor())
        val image = holder.showMoreIcon
        val imageParams = image.layoutParams
        holder.showMoreLayout.visibility = View.VISIBLE
        holder.featuredLayout.visibility = View.GONE
        holder.mainLayout.visibility = View.GONE
        imageParams.width = AppUtils2.dpToPxSystem(getItemWidth(context))
        imageParams.height = AppUtils2.dpToPxSystem(getItemWidth(context))
        image.layoutParams = imageParams
        holder.showMoreLayout.setOnClickListener(SiteShowAllClickListener(this, 1))
    }

    /**
     * Variant 0 counterpart of bindShowMoreSite. It uses SiteCardViewHolder fields, the brand
     * colour from the core AppPreferences and a ShowAllClickListener created with 1, and it also
     * hides mainLayout.
     */
    fun bindShowMoreItem(holder: SiteCardViewHolder) {
        holder.showMoreNameText.setTextColor(AppPreferences.getBrandColorInt())
        val image = holder.showMoreImage
        val imageParams = image.layoutParams
        holder.showMoreContainer.visibility = View.VISIBLE
        holder.featuredLayout.visibility = View.GONE
        holder.mainLayout.visibility = View.GONE
        imageParams.width = AppUtils.dpToPxSystem(getItemWidth(context))
        imageParams.height = AppUtils.dpToPxSystem(getItemWidth(context))
        image.layoutParams = imageParams
        holder.showMoreContainer.setOnClickListener(ShowAllClickListener(this, 1))
    }

    /**
     * Explicit accessor that sits beside the renamed property getter; it returns the value
     * computed once by resolveListingName.
     */
    fun getListingName() : String {
        return listingName
    }

    /**
     * Each Picasso is built lazily on first access from the application context, so it lives
     * beyond any single adapter. Kotlin's default synchronized lazy builds each one only once,
     * even under concurrent first access.
     */
    companion object {
        /**
         * Uses the cached OkHttp client from the app.util helper as its downloader.
         */
        private val sharedPicasso0: Picasso by lazy {
            Picasso.Builder(AppContext.appContext)
                .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
                .build()
        }
        /**
         * Uses the OkHttp client from the util helper, giving variant 1 its own downloader and
         * memory cache.
         */
        private val sharedPicasso1: Picasso by lazy {
            Picasso.Builder(AppContext.appContext)
                .downloader(OkHttp3Downloader(AppUtils2.createOkHttpClient()))
                .build()
        }
    }
}

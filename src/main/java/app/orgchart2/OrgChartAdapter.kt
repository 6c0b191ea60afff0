/*
 * Fills one horizontal row of org-chart cards from a list of OrganizationChild entries.
 * getItemViewType marks entries whose user id is "skeletontop" or "skeletonbottom" as placeholders
 * and treats all other entries as users. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends each holder to bindSkeletonRow or bindUserRow. bindUserRow decides the
 * highlight, the manager header and the direct-report views from shared fields on a_2 and from the
 * clickListener's nodePosition, isItemVisible and isLastNode answers. One Picasso instance, built
 * by the first adapter and kept in the companion object, loads profile pictures for every adapter.
 */
package app.orgchart2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import base.AppContext
import app.core.BitmapCache
import app.core.session.ExceptionReporter
import app.core.state.AppPreferences
import app.image3.DrawableUtils
import app.image2.ViewUtils
import app.orgchart3.OrganizationChild
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.x
import com.squareup.picasso.c0_2
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.LoadChildParentClickInterface
import retrofit2.a_2

/**
 * userList is untyped, but every read casts its elements to OrganizationChild. An element of
 * another type throws ClassCastException during binding; getItemViewType is the only place that
 * catches it.
 */
class OrgChartAdapter(
    val context: Context?,
    val userList: ArrayList<*>,
    val clickListener: LoadChildParentClickInterface,
    val showManagerDetails: Boolean,
    val linearLayoutManager: LinearLayoutManager,
    val isRootLevel: Boolean,
) : RecyclerView.Adapter<o1_2>(){

    /** The row's people, as the click interface takes them. */
    @Suppress("UNCHECKED_CAST")
    val rowChildren: ArrayList<OrganizationChild>
        get() = userList as ArrayList<OrganizationChild>

    /**
     * TYPE_USER is also the fallback in both onCreateViewHolder and onBindViewHolder for any other
     * type, including the -1 that getItemViewType returns on failure.
     */
    val TYPE_USER = 1
    val TYPE_SKELETON_TOP = 2

    val TYPE_SKELETON_BOTTOM = 3

    /**
     * This is null when context is null. Only a value above 1 makes bindUserRow resize cards.
     * Because it is fixed for the adapter's life, either every card gets the resize or none does.
     */
    val fontScale = context?.resources?.configuration?.fontScale

    override fun getItemViewType(position: Int): Int {
        try {
            // Placeholder rows are marked by their user id
            val isSkeletonTopNode =
                userList.size > 0 && userList[position] != null &&
                        AppUtils.isValidText((userList[position] as OrganizationChild).user.userId) &&
                        (userList[position] as OrganizationChild).user.userId.equals("skeletontop", ignoreCase = true)
            // Both id matches ignore case, so "SkeletonBottom" also counts as a bottom
            // placeholder.
            val isSkeletonBottomNode =
                userList.size > 0 && userList[position] != null &&
                        AppUtils.isValidText((userList[position] as OrganizationChild).user.userId) &&
                        (userList[position] as OrganizationChild).user.userId.equals("skeletonbottom", ignoreCase = true)
            return when {
                isSkeletonTopNode -> TYPE_SKELETON_TOP // skeleton
                isSkeletonBottomNode -> TYPE_SKELETON_BOTTOM // skeleton
                else -> TYPE_USER
            }
        } catch (ex: Exception) {
            // Any failure, such as a bad cast or an out-of-range position, is logged and
            // swallowed. The row then falls through to the -1 below and is drawn as a user card.
            ExceptionReporter.logException(ex)
            ex.printStackTrace()
        }
        return -1
    }

    /**
     * While this is true, no card shows the manager header or its line. refresh() is how a change
     * here reaches cards that are already bound.
     */
    var hasAnimated = false

    override fun onBindViewHolder(holder: o1_2, position: Int) {
        when (holder.itemViewType) {
            TYPE_SKELETON_TOP -> bindSkeletonRow(holder as SkeletonViewHolder)
            TYPE_SKELETON_BOTTOM -> {
                val skeletonBottomHolder = holder as SkeletonViewHolder
                // Only bottom placeholders hide their connector line. RecyclerView pools holders
                // by view type, so this GONE never carries over to a top-placeholder holder.
                skeletonBottomHolder.directReportsLineSkeleton.visibility = View.GONE
                bindSkeletonRow(skeletonBottomHolder)
            }
            TYPE_USER -> bindUserRow(holder as OrgUserViewHolder, position)
            else -> bindUserRow(holder as OrgUserViewHolder, position)
        }

    }

    /**
     * Both placeholder types inflate the same layout; they differ only in how onBindViewHolder
     * treats the connector line.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): o1_2 {
        return when (i) {
            TYPE_USER -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.sf_orgchart_user_row, parent, false)
                return OrgUserViewHolder(this, view)
            }
            TYPE_SKELETON_TOP -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.sf_skeleton_orgchart_user_row, parent, false)
                return SkeletonViewHolder(view)
            }
            TYPE_SKELETON_BOTTOM -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.sf_skeleton_orgchart_user_row, parent, false)
                return SkeletonViewHolder(view)
            }
            else -> {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.sf_orgchart_user_row, parent, false)
                return OrgUserViewHolder(this, view)
            }
        }
    }

    /**
     * Read once, when the adapter is constructed. bindUserRow only ever checks it for null.
     */
    val highlightState = a_2.A0

    /** Rebinds every card, so a change of [hasAnimated] reaches the manager headers. */
    fun refresh() = notifyDataSetChanged()

    /**
     * Rebinds the tapped card and, when this row holds the stored selection, the card that was
     * highlighted before it; bindUserRow works the highlight out from the stored selection.
     */
    fun updateSelection(position: Int) {
        // previous is read from a_2.C0 at call time, so the old card is rebound only if a_2.C0
        // still holds it when this runs. For example, with C0 = 3 and a tap on 5, cards 3 and 5
        // are rebound.
        val previous = a_2.C0
        // == calls equals here, so a list in a_2.D0 that is structurally equal to userList also
        // counts as this row.
        if (a_2.D0 == userList && previous >= 0 && previous != position && previous < userList.size) {
            notifyItemChanged(previous)
        }
        notifyItemChanged(position)
    }

    /**
     * mutate() gives each card its own drawable state, so changing one card's stroke leaves other
     * users of the resource untouched. The stroke widths of 4 and 1 are in pixels. The unselected
     * path also hides the manager header, but bindUserRow sets those views again right after this
     * call, so its manager block has the final say.
     */
    fun applyHighlight(selected: Boolean, holder: OrgUserViewHolder) {
        val background =
            (if (context != null) DrawableUtils.getDrawable(context, R.drawable.org_chart_view_background)?.mutate() else null)
                    as GradientDrawable
        if (selected) {
            background.setStroke(
                4,
                AppPreferences.brandColorInt
            )
            holder.userContainerLayout.background = background
        } else {
            val unselectedBackground =
                DrawableUtils.getDrawable(context, R.drawable.org_chart_view_background).mutate() as GradientDrawable
            unselectedBackground.setStroke(
                1,
                Color.parseColor("#b6b7b7")
            )
            holder.userContainerLayout.background = unselectedBackground
            holder.managerLayout.visibility = View.GONE
            holder.managerLine.visibility = View.GONE
        }
    }

    /**
     * Assigned in init from the shared companion instance.
     */
    val imageLoader: Picasso

    fun bindUserRow(holder: OrgUserViewHolder, position: Int) {
        if(fontScale != null && fontScale.toFloat() > 1) {
            val maxSize = AppUtils.densityScaleDp(210f)
            val minSize = AppUtils.densityScaleDp(110f)

            val maxValue: Float = maxSize.toFloat()
            val minValue: Float = minSize.toFloat()
            val all =
                app.helpers.AppUtils.lerp(fontScale.toFloat(), 1f, minValue, maxValue).toInt()

            val params = holder.userContainerLayout.layoutParams
            params.height = all
            holder.userContainerLayout.layoutParams = params
        }

        // Designation rule: with both title and department set, they are joined with a dash; with
        // only a title, the title is shown; otherwise the department is shown, which may be null
        // and so clears the text.
        val jobTitle = (userList[position] as OrganizationChild).user.title
        val department = (userList[position] as OrganizationChild).user.department
        val designationTxt = holder.userDesignation


        if (jobTitle != null) {
            if (department != null) {
                designationTxt.text = ViewUtils.joinWithDash(jobTitle, department)
            } else {
                designationTxt.text = jobTitle
            }
        } else {
            designationTxt.text = department
        }

        val name = (userList[position] as OrganizationChild).user.name
        val nameTxt = holder.userName
        nameTxt.text = name

        val location = (userList[position] as OrganizationChild).user.location
        val locationTxt = holder.userLocation

        locationTxt.text = location

        // Fit the location row height once the text is laid out
        locationTxt.post {
            // This runs after layout, so isShown and lineHeight reflect the real view. A
            // single-line view gets exactly one line of height; otherwise the height becomes -2,
            // which is ViewGroup.LayoutParams.WRAP_CONTENT.
            val layoutParams = locationTxt.layoutParams
            if (locationTxt.isShown && locationTxt.maxLines == 1) {
                layoutParams.height = locationTxt.lineHeight
            } else {
                layoutParams.height = -1 * 2
            }
            locationTxt.layoutParams = layoutParams
        }
        // The child count drives the bubble, the direct-reports text and the connector line below.
        val directReportsBubble = (userList[position] as OrganizationChild).childCount
        val imageUrl = (userList[position] as OrganizationChild).user.img
        val userImage = holder.userImage
        AppUtils.loadProfilePicture(imageUrl, context, userImage, imageLoader)

        val childList = holder.childLayout
        // The layout is reset to GONE on every bind so a recycled holder does not keep an earlier
        // state; only the last-node branch below shows it again.
        childList.visibility = View.GONE

        // Bubble tinted with the brand colour
        val bubbleBackground =
            DrawableUtils.getDrawable(context, R.drawable.circle_green) as GradientDrawable
        bubbleBackground.setColor(AppPreferences.brandColorInt)
        val bubble = holder.tvChildImage
        bubble.background = bubbleBackground

        val state = highlightState
        // Both branches reach the same result. A card is highlighted only when highlightState is
        // non-null, a_2.C0 equals position and a_2.D0 equals userList. Every other case gets the
        // unselected style.
        if (state != null && a_2.B0 == clickListener.nodePosition(
                rowChildren
            )) {
            if (state != null && a_2.C0 == position) {
                val neutralNodePosition = a_2.D0
                if (state != null && neutralNodePosition != null && neutralNodePosition == userList) {
                    applyHighlight(true, holder)
                } else {
                    applyHighlight(false, holder)
                }
            } else {
                applyHighlight(false, holder)
            }
        } else if (state != null && a_2.C0 == position) {
            val neutralNodePosition = a_2.D0
            if (state != null && neutralNodePosition != null && neutralNodePosition == userList) {
                applyHighlight(true, holder)
            } else {
                applyHighlight(false, holder)
            }
        } else {
            applyHighlight(false, holder)
        }

        // Manager View
        //For Parent
        val isRootNodeBind =
            clickListener.nodePosition(
                rowChildren
            ) == 0
        val managerTxt = holder.managerName
        val managerLine = holder.managerLine
        val managerLayout = holder.managerLayout

        // The header is visible only for cards whose row has node position 0, when
        // showManagerDetails is set, hasAnimated is false, and the card counts as visible or the
        // row is the root level.
        if (isRootNodeBind && showManagerDetails &&
            !hasAnimated && (clickListener.isItemVisible(
                rowChildren,
                position,
                false
            ) || isRootLevel)
        ) {
            managerLayout.visibility = View.VISIBLE
            managerTxt.contentDescription = (userList[position] as OrganizationChild).user.name + context!!.getString(
                R.string.profile_details_manager
            )
            managerLine.visibility = View.VISIBLE
        } else if (clickListener.nodePosition(
                rowChildren
            ) == 0 && showManagerDetails && !hasAnimated
        ) {
            // The same root-row case for a card that is not visible uses INVISIBLE rather than
            // GONE. The header keeps its space, so the card heights in the row stay alike.
            managerLayout.visibility = View.INVISIBLE
            managerTxt.contentDescription = (userList[position] as OrganizationChild).user.name + context!!.getString(
                R.string.profile_details_manager
            )
            managerLine.visibility = View.INVISIBLE
        } else {
            managerLayout.visibility = View.GONE
            managerLine.visibility = View.GONE
        }

        val reportsLine = holder.directReportsLine
        val reportsTxt = holder.directReports
        // Example: with a childCount of 3 on a visible card, the bubble reads "3", the plural text
        // and the line show, and on the last node the count moves into childLayout, unless a_2.E0
        // and a_2.F0 match this node and position.
        if (directReportsBubble > 0) {
            bubble.visibility = View.VISIBLE
            bubble.text = directReportsBubble.toString()

            // The visibility query passes true here but false in the manager check above, so the
            // two answers can differ for the same card.
            val rowVisible =
                 clickListener.isItemVisible(
                    rowChildren,
                    position,
                    true
                ) || isRootLevel

            if (!rowVisible) {
                // INVISIBLE keeps the text's space while hiding it, so cards with and without
                // visible reports stay aligned.
                reportsTxt.visibility = View.INVISIBLE

                childList.visibility = View.GONE

                reportsLine.visibility = View.INVISIBLE
            } else {
                reportsTxt.visibility = View.VISIBLE
                val countText = context!!.resources?.getQuantityString(
                    R.plurals.orgChart_direct_report_plurals,
                    directReportsBubble,
                    directReportsBubble
                )
                reportsTxt.text = countText
                // Draw the vertical line
                reportsLine.visibility = View.VISIBLE
                childList.visibility = View.GONE


                val lastNode =
                     clickListener.isLastNode(
                        rowChildren
                    )
                if (lastNode) {
                    val node =
                        clickListener.nodePosition(rowChildren)
                    // This case is only possible when highlightState is non-null; for this card,
                    // the count then stays in reportsTxt rather than moving into childLayout.
                    val lastHighlightedNode = state != null && a_2.E0 == node && a_2.F0 == position

                    if (!lastHighlightedNode) {

                        reportsTxt.visibility = View.GONE


                        childList.visibility = View.VISIBLE
                        holder.directReportChild.text = countText
                    }
                }
            }
        } else {
            // Since this user has no direct childList, set the bubble to gone, and hide the line below
            bubble.visibility = View.GONE
            // With no reports, the bubble is removed entirely, while the text and line only turn
            // INVISIBLE so the card keeps its height.
            reportsTxt.visibility = View.INVISIBLE
            childList.visibility = View.GONE
            reportsLine.visibility = View.INVISIBLE
        }
    }

    /**
     * Placeholder cards are made unclickable and disabled, start their shimmer, and get the same
     * 1-pixel grey border as unselected user cards.
     */
    fun bindSkeletonRow(skeletonViewHolder: SkeletonViewHolder) {
        val viewHolderSkeleton = skeletonViewHolder

        skeletonViewHolder.mainContainer.isClickable = false
        skeletonViewHolder.mainContainer.isEnabled = false

        viewHolderSkeleton.shimmerFrameLayout.visibility = View.VISIBLE
        viewHolderSkeleton.shimmerFrameLayout.startShimmer()

        val background =
            (if (context != null) DrawableUtils.getDrawable(context, R.drawable.org_chart_view_background) else null)
                    as GradientDrawable
        background.setStroke(
            1,
            Color.parseColor("#b6b7b7")
        )
        viewHolderSkeleton.userContainerSkeletonLayout.background = background
    }

    override fun getItemCount(): Int {
        // The count includes placeholder entries, since they are ordinary list elements.
        return userList.size
    }

    /**
     * Builds a Picasso instance from the application context once and shares it across adapters;
     * throws IllegalArgumentException when AppContext.context is null.
     */
    init {
        // This check runs on every construction, so even adapters that reuse the shared loader
        // throw when AppContext.context is null.
        val context = AppContext.context
            ?: throw IllegalArgumentException("Context must not be null.")
        if (sharedImageLoader == null) {
            // Only the application context goes into the static loader, so the instance kept for
            // the whole process holds no Activity.
            val appContext = context.applicationContext
            val okHttpDownloader = x(AppUtils.buildCachedHttpClient())
            val bitmapCache: BitmapCache =
                BitmapCache(appContext, 2)
            val defaultCache = f0_2()

            val transformer = Picasso.RequestTransformer.IDENTITY
            val cache = k0_2(bitmapCache)

            // The same bitmapCache and cache objects are passed to both this call and the one
            // below, so the two share one cache.
            val dispatcher = k_2(
                appContext, defaultCache, c0_2.m,
                okHttpDownloader,
                bitmapCache, cache
            )

            var picasso: Picasso
            picasso = c0_2(
                appContext, dispatcher, bitmapCache,
                null /* listener */, transformer, cache
            )

            sharedImageLoader = picasso
        }

        // The assertion holds because the field was set above if it was still null.
        imageLoader = sharedImageLoader!!
    }

    private companion object {
        /**
         * Once set, this is never replaced and lives as long as the process.
         */
        private var sharedImageLoader: Picasso? = null
    }
}

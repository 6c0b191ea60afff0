/*
 * Binds one campaign row of a RecyclerView list. The init block looks up the row's views, draws
 * the share button and the no-image block with the brand colour, and tints the shared-status
 * checkmarks. Taps on the share button and on the overflow menu both reach onClick, which reads
 * the campaign from the adapter's items at this holder's current position. Sharing passes the
 * campaign as JSON to a share screen, which is started from the adapter's fragment for a result.
 * The menu shows one action layout, in a balloon beside the icon on tablets or in a bottom sheet
 * on phones, and offers expire and delete only when the role checks pass.
 */
package app.campaign2

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.activity.model.ActivityItem2
import app.bottomsheet.AlertsBottomSheet
import app.common.CommonUtils
import app.core.state.AppPreferences
import app.json.JsonParser
import app.image.DrawableHelper
import app.util.AdapterHolder
import app.util.AppUtils
import app.util.CampaignActionClickListener
import app.util.CampaignClickListener
import app.util.CampaignShareClickListener
import app.util.ErrorReporter
import app.util.NoThanksClickListener
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import app.profile.ui.BalloonClickListener
import balloon.BalloonDismissListener
import com.makeramen.roundedimageview.RoundedImageView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment

/**
 * The holder registers itself as the click listener for two views only, the menu icon and the
 * share button, and onClick tells them apart by view id.
 */
class CampaignViewHolder(private val adapter: CampaignAdapter, itemView: View) : o1_2(itemView), View.OnClickListener {

    /**
     * The row's root view is kept so that onClick can ask the layout manager whether this row is
     * on screen.
     */
    private val cellView: View = itemView
    @JvmField val hasSharedTwitter: ImageView
    @JvmField val facebookLayout: View
    @JvmField val hasSharedFacebook: ImageView
    @JvmField val campaignDescription: TextView
    @JvmField val linkUrlView: TextView
    @JvmField val linkTitleView: TextView
    @JvmField val linkImagePreview: RoundedImageView
    @JvmField val placeholderLinkPreview: RelativeLayout
    @JvmField val linkLayoutParent: LinearLayout
    @JvmField val noImageParent: LinearLayout
    @JvmField val hasSharedLinkedin: ImageView
    @JvmField val bottomLines: View
    @JvmField val twitterLayout: View
    @JvmField val linkedinLayout: View

    init {
        twitterLayout = itemView.findViewById(R.id.twitter_layout)
        facebookLayout = itemView.findViewById(R.id.facebook_layout)
        linkedinLayout = itemView.findViewById<View>(R.id.linkedin_layout)
        hasSharedTwitter = itemView.findViewById(R.id.hasSharedTwitter)
        hasSharedFacebook = itemView.findViewById(R.id.hasSharedFacebook)
        hasSharedLinkedin = itemView.findViewById(R.id.hasSharedlinkedin)
        bottomLines = itemView.findViewById<View>(R.id.bottomlines)
        val menuCampaign = itemView.findViewById<ImageView>(R.id.menu_campaign)
        val campaignPlaceholder = itemView.findViewById<ImageView>(R.id.campaignPlacehoder)
        val parentLayout = itemView.findViewById<RelativeLayout>(R.id.parentLayout)
        val shareCampaignButton = itemView.findViewById<TextView>(R.id.shareCampaignButton)
        campaignDescription = itemView.findViewById<TextView>(R.id.campaign_description)
        linkUrlView = itemView.findViewById<TextView>(R.id.linkUrl_campaign)
        linkTitleView = itemView.findViewById<TextView>(R.id.linkTitle_campaign)
        linkImagePreview = itemView.findViewById<RoundedImageView>(R.id.linkImagePreview_campaign)
        placeholderLinkPreview = itemView.findViewById<RelativeLayout>(R.id.placeholderlinkPreview_campaign)
        linkLayoutParent = itemView.findViewById<LinearLayout>(R.id.linkLayout_campaign_parent)
        noImageParent =  itemView.findViewById(R.id.noImageCampaignParent)
        // The !! throws at bind time if the inflated row layout lacks either id, so a missing view
        // fails early and not on the first tap.
        menuCampaign!!.setOnClickListener(this)
        shareCampaignButton!!.setOnClickListener(this)
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // The outline is a 1dp stroke, converted to pixels, in the brand colour.
        drawable.setStroke(
                AppUtils.densityScaleInt(1f), AppPreferences.getBrandColorInt()
        )
        // The 4dp radius fills all eight slots, because GradientDrawable takes an x and a y radius
        // for each of the four corners.
        val corner = AppUtils.densityScaleInt(4f).toFloat()
        drawable.cornerRadii = floatArrayOf(corner, corner, corner, corner, corner, corner,
                corner, corner)
        drawable.shape = GradientDrawable.RECTANGLE
        // The button gets the same brand colour for its outline and its text, so the result is an
        // outlined button on a transparent fill.
        shareCampaignButton.background = drawable
        shareCampaignButton.setTextColor(AppPreferences.getBrandColorInt())

        val roundLayoutDrawable = GradientDrawable()
        roundLayoutDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        roundLayoutDrawable.setStroke(
                AppUtils.densityScaleInt(1f), AppPreferences.getBrandColorInt()
        )
        roundLayoutDrawable.cornerRadii = floatArrayOf(corner, corner, corner, corner, corner, corner, corner,
                corner)
        roundLayoutDrawable.shape = GradientDrawable.RECTANGLE
        // Unlike the share button, this block is filled with the brand colour as well as outlined.
        roundLayoutDrawable.setColor(AppPreferences.getBrandColorInt())
        noImageParent.background = roundLayoutDrawable
        val context = adapter.context

        // 全ての check_social ドローアブルリソースに色を付けます
        val checkDrawable = DrawableHelper.getDrawable(context, R.drawable.check_social)
        // SRC_ATOP paints the brand colour only where the checkmark has opaque pixels, so the icon
        // keeps its shape.
        checkDrawable.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP)

        // All three share indicators get this one tinted drawable instance.
        hasSharedLinkedin!!.background = checkDrawable
        hasSharedTwitter!!.background = checkDrawable
        hasSharedFacebook!!.background = checkDrawable

        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context)
        AppUtils.setGreyTintedBackground(context, menuCampaign, R.drawable.more_dots)
    }

    override fun onClick(view: View) {

        when (view.id) {
            // The share button does nothing when AppUtils.hasSocialNetworks rejects the campaign.
            R.id.shareCampaignButton -> {
                val campaignFragment = adapter.fragment as SocialCampaignFragment
                val campaign2 = adapter.items[getBindingAdapterPosition()] as ActivityItem2

                if (!AppUtils.hasSocialNetworks(campaign2)) {
                    return
                }
                val intent = Intent(campaignFragment.activity, ShareCampaignActivity::class.java)
                // The whole campaign goes to the share screen as a JSON string under the
                // "sharedData" extra.
                intent.putExtra("sharedData", JsonParser().toJson(campaign2))
                // The result comes back to the fragment under shareRequestCode, not to this
                // holder.
                campaignFragment.startActivityForResult(intent, campaignFragment.shareRequestCode)

            }
            R.id.menu_campaign -> {
                val isItemVisible: Boolean
                // tablets show the campaign actions in a balloon, phones in a bottom sheet
                if (AppUtils.isTabletDevice()) {
                    val layoutManager = adapter.layoutManager
                    // When the tapped row overlaps the list's padded area, or touches its edge,
                    // the list scrolls to this row before the balloon is built.
                    val isViewDisplayed = layoutManager.isViewPartiallyVisible(cellView, false, true)
                    if (isViewDisplayed) {
                        layoutManager.scrollToPosition(getBindingAdapterPosition())
                    }
                    // This flag decides both whether the expire and delete rows are shown and
                    // which height ratio the balloon gets.
                    val isExpectedToRoll = AppPreferences.isApex() || AppPreferences.isSysAdmin()
                    // Looks up the view for the following row; it is null when that row has not
                    // been laid out, for example on the last item.
                    val  lastItemView = layoutManager.findViewByPosition(getLayoutPosition() + 1)

                    // For privileged users a visible next row is also scrolled into view, to make
                    // room for the taller balloon.
                    if (isExpectedToRoll && lastItemView != null && layoutManager.isViewPartiallyVisible(lastItemView, false, true)) {
                        layoutManager.scrollToPosition(getBindingAdapterPosition() + 1)
                    }
                    // True only when no view exists for the following row.
                    isItemVisible = lastItemView == null

                    val adapterHolder = AdapterHolder()
                    val campaign = adapter.items[getBindingAdapterPosition()] as ActivityItem2

                    val context = adapter.context
                    val lifeCycle = adapter.lifecycleOwner
                    // For example, a user without the roles gets 0.3; with the roles and no
                    // following row it is 0.5; with the roles and a following row it is 0.2.
                    val height = when {
                        !isExpectedToRoll -> 0.3f
                        isItemVisible -> 0.5f
                        else -> 0.2f
                    }
                    val balloon = BalloonBuilder(context)
                            .setLayout(R.layout.sf_social_actions_layout)
                            .setArrowOrientation(ArrowOrientation.RIGHT)
                            .setHeightRatio(height)
                            .setArrowSize(2f)
                            .setBackgroundColor(ContextCompat.getColor(context,R.color.white_20))
                            .setDismissWhenTouchOutside(true)
                            .setLifecycleOwner(lifeCycle)
                            .build()
                    if (balloon.isShowing) {
                        balloon.dismiss()
                    }
                    val rootView = adapter.rootView
                    // If the adapter has a root view, it gets a click listener tied to this
                    // balloon; the dismiss listener below also receives it, and it is made visible
                    // just before the balloon shows.
                    rootView?.setOnClickListener(BalloonClickListener(balloon,5))
                    // Each action is looked up in the balloon's inflated sf_social_actions_layout
                    // and cast to its widget type.
                    val shareAction = CommonUtils.findBalloonView(
                        balloon,
                        R.id.shareAction,
                        "null cannot be cast to non-null type android.widget.TextView"
                    ) as TextView
                    val expireCampaignLayout = CommonUtils.findBalloonView(
                        balloon,
                        R.id.expireCampaignLayout,
                        "null cannot be cast to non-null type android.widget.LinearLayout"
                    ) as LinearLayout
                    val deleteCampaignLayout = CommonUtils.findBalloonView(
                        balloon,
                        R.id.deleteCampaignLayout,
                        "null cannot be cast to non-null type android.widget.LinearLayout"
                    ) as LinearLayout
                    val infoAction = CommonUtils.findBalloonView(
                        balloon,
                        R.id.infoAction,
                        "null cannot be cast to non-null type android.widget.TextView"
                    ) as TextView
                    val expireAction = CommonUtils.findBalloonView(
                        balloon,
                        R.id.expireAction,
                        "null cannot be cast to non-null type android.widget.TextView"
                    ) as TextView
                    val deleteAction = CommonUtils.findBalloonView(
                        balloon,
                        R.id.deleteAction,
                        "null cannot be cast to non-null type android.widget.TextView"
                    ) as TextView
                    //color load
                    shareAction.setTextColor(context.getColor(R.color.bluecolor))
                    infoAction.setTextColor(context.getColor(R.color.bluecolor))
                    // Expire and delete are shown and coloured only for the role check; otherwise
                    // their whole rows are removed from the layout with GONE.
                    if(isExpectedToRoll){
                        expireAction.setTextColor(context.getColor(R.color.bluecolor))
                        deleteAction.setTextColor(context.getColor(R.color.bluecolor))
                        expireCampaignLayout.setVisibility(View.VISIBLE)
                        deleteCampaignLayout.setVisibility(View.VISIBLE)
                    }
                    else {
                        expireCampaignLayout.setVisibility(View.GONE)
                        deleteCampaignLayout.setVisibility(View.GONE)
                    }
                    // The two CampaignClickListener constructors differ only in argument order,
                    // (campaign, context, balloon) for share and (context, campaign, balloon) for
                    // info.
                    shareAction.setOnClickListener(CampaignClickListener(campaign,context,balloon))
                    infoAction.setOnClickListener(CampaignClickListener(context,campaign,balloon))
                    // Expire passes action code 0 and delete passes 1; both get the same fresh
                    // AdapterHolder.
                    expireCampaignLayout.setOnClickListener(CampaignActionClickListener(adapterHolder,context,campaign,balloon,0))
                    deleteCampaignLayout.setOnClickListener(CampaignActionClickListener(adapterHolder,context,campaign,balloon,1))
                    balloon.setOnBalloonDismissListener(BalloonDismissListener(rootView,4))
                    rootView?.setVisibility(View.VISIBLE)
                    // The balloon is anchored to the tapped menu icon, and its right-pointing
                    // arrow faces the icon.
                    balloon.showAlignLeft(view)
                } else {
                    // The adapter's homeDao is cast to ErrorReporter and handed to every
                    // share-sheet listener.
                    val activity = adapter.homeDao as ErrorReporter
                    val objects = adapter.items[getBindingAdapterPosition()] as ActivityItem2

                    val activityContext = adapter.context
                    val dialog = AlertsBottomSheet(activityContext)
                    // The layout is inflated with no parent, so its root layout params are not
                    // applied; the bottom sheet then takes the view through setContentView.
                    val sheetView = LayoutInflater.from(activityContext).inflate(R.layout.sf_social_actions_layout, null)
                    val shareAction = sheetView.findViewById<TextView>(R.id.shareAction)
                    val expireCampaignLayout = sheetView.findViewById<LinearLayout>(R.id.expireCampaignLayout)
                    val deleteCampaignLayout = sheetView.findViewById<LinearLayout>(R.id.deleteCampaignLayout)
                    val infoAction = sheetView.findViewById<TextView>(R.id.infoAction)
                    val expireAction = sheetView.findViewById<TextView>(R.id.expireAction)
                    val deleteAction = sheetView.findViewById<TextView>(R.id.deleteAction)
                    val cancelAction = sheetView.findViewById<TextView>(R.id.cancelAction)
                    shareAction.setTextColor(activityContext.getColor(R.color.bluecolor))
                    infoAction.setTextColor(activityContext.getColor(R.color.bluecolor))
                    cancelAction.setTextColor(activityContext.getColor(R.color.bluecolor))
                    // This repeats the tablet branch's role check, so both presentations show
                    // expire and delete to the same users.
                    if(AppPreferences.isApex() || AppPreferences.isSysAdmin()){
                        expireAction.setTextColor(activityContext.getColor(R.color.bluecolor))
                        deleteAction.setTextColor(activityContext.getColor(R.color.bluecolor))
                        expireCampaignLayout!!.setVisibility(View.VISIBLE)
                        deleteCampaignLayout!!.setVisibility(View.VISIBLE)
                    }
                    else {
                        expireCampaignLayout!!.setVisibility(View.GONE)
                        deleteCampaignLayout!!.setVisibility(View.GONE)
                    }

                    dialog.setContentView(sheetView)
                    // Share uses the constructor without an action code; info, expire and delete
                    // use codes 1, 2 and 3 with the same listener class.
                    shareAction.setOnClickListener(CampaignShareClickListener(activity,dialog,objects,activityContext))
                    infoAction.setOnClickListener(CampaignShareClickListener(activity,dialog,activityContext,objects,1))
                    // Only the phone sheet has a cancel action; it is given the dialog and code 1.
                    cancelAction.setOnClickListener(NoThanksClickListener(dialog,1))
                    expireCampaignLayout.setOnClickListener(CampaignShareClickListener(activity,dialog,activityContext,objects,2))
                    deleteCampaignLayout.setOnClickListener(CampaignShareClickListener(activity,dialog,activityContext,objects,3))

                    dialog.show()

                }

            }
        }
    }


}

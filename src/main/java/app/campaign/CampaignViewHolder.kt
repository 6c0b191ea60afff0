/*
 * Binds one campaign row in a list and reacts to taps on its share button and overflow menu. The
 * constructor styles the row using the brand colour from AppPreferences and wires both buttons to
 * onClick. onClick looks up the tapped Campaign in the owning adapter's items by the holder's
 * current position. The share button opens ShareCampaignActivity for a result, with the campaign
 * as JSON. The menu shows the same social_actions_layout either in a balloon beside the button on
 * tablets or in a bottom sheet otherwise, and shows the expire and delete rows only to system
 * admins and app managers.
 */
package app.campaign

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
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment
import app.campaign2.CampaignAdapter
import util.AppUtils
import app.util2.ActivityAttachmentActions
import app.util2.CampaignActionClickListener
import app.util2.DialogDismissClickListener
import app.util2.ExpireDeleteClickListener
import app.util2.FeedDialogHelper
import app.util2.ShareDialogClickListener
import app.bottomsheet.AlertsBottomSheet
import app.home2.ViewUtils
import app.net.AppPreferences
import app.api.model3.Campaign
import app.json.JsonParser
import app.image3.DrawableUtils
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import app.profile.ui.BalloonClickListener
import balloon.BalloonDismissListener

/**
 * The row view must be non-null, because the super call asserts it with !!, which throws
 * NullPointerException for a null view.
 */
class CampaignViewHolder(val adapter: CampaignAdapter, rootView: View?) : RecyclerView.ViewHolder(rootView!!), View.OnClickListener {
    @JvmField val bottomLines: View = itemView.findViewById(R.id.bottomlines)
    /**
     * Same view as itemView, kept nullable; onClick checks it against the layout manager before
     * opening the tablet balloon.
     */
    val rootView: View?=rootView
    @JvmField val twitterLayout: View = itemView.findViewById(R.id.twitter_layout)
    @JvmField val facebookLayout: View = itemView.findViewById(R.id.facebook_layout)
    @JvmField val linkedinLayout: View = itemView.findViewById(R.id.linkedin_layout)
    /**
     * The three shared-indicator images get one brand-tinted check drawable in init.
     */
    @JvmField val linkedinShared: ImageView = itemView.findViewById(R.id.hasSharedlinkedin)
    @JvmField val twitterShared: ImageView = itemView.findViewById(R.id.hasSharedTwitter)
    @JvmField val facebookShared: ImageView = itemView.findViewById(R.id.hasSharedFacebook)


    @JvmField val campaignDescription: TextView = itemView.findViewById(R.id.campaign_description)
    @JvmField val linkUrl: TextView=itemView.findViewById(R.id.linkUrl_campaign)
    @JvmField val linkTitle: TextView=itemView.findViewById(R.id.linkTitle_campaign)
    @JvmField val linkImagePreview: RoundedImageView=itemView.findViewById(R.id.linkImagePreview_campaign)
    @JvmField val linkPlaceholder: RelativeLayout=itemView.findViewById(R.id.placeholderlinkPreview_campaign)
    @JvmField val linkLayout: LinearLayout=itemView.findViewById(R.id.linkLayout_campaign_parent)
    /**
     * In init this gets a filled brand-colour rounded background, unlike the outline-only
     * background of the share button.
     */
    @JvmField val noImageLayout : LinearLayout=itemView.findViewById(R.id.noImageCampaignParent)

    /**
     * Only the menu button and the share button get click listeners, and both send taps to this
     * holder's onClick.
     */
    init {
        val parentLayout: RelativeLayout = itemView.findViewById(R.id.parentLayout)

        val placeholderCoverImage : ImageView = itemView.findViewById(R.id.campaignPlacehoder)
        val menuBtn : ImageView = itemView.findViewById(R.id.menu_campaign)
        val shareCampaignButton : TextView = itemView.findViewById(R.id.shareCampaignButton)
        menuBtn.setOnClickListener(this)
        shareCampaignButton.setOnClickListener(this)
        // Outline-only drawable: a 1dp brand-colour stroke with no fill colour set, so the button
        // shows just a border in the brand colour.
        val shape = GradientDrawable()
        shape.gradientType = GradientDrawable.RECTANGLE
        // The adapter's context is asserted non-null further down with !!, so this constructor
        // throws if the adapter has no context yet.
        val context = adapter.context

        shape.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        val cornerPixels: Int = AppUtils.dpToPx(4f)
        // cornerRadii takes eight values, an x/y pair for each of the four corners; all eight are
        // 4dp here, so every corner has the same round.
        shape.cornerRadii = floatArrayOf(cornerPixels.toFloat(), cornerPixels.toFloat(),
            cornerPixels.toFloat(), cornerPixels.toFloat(),
            cornerPixels.toFloat(), cornerPixels.toFloat(),
            cornerPixels.toFloat(), cornerPixels.toFloat())
        shape.shape = GradientDrawable.RECTANGLE
        shareCampaignButton.background = shape
        shareCampaignButton.setTextColor(AppPreferences.getBrandColor())

        // Same stroke and corners as the share button's drawable, but it also fills with the brand
        // colour.
        val shape2 = GradientDrawable()
        shape2.gradientType = GradientDrawable.RECTANGLE
        shape2.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        shape2.cornerRadii = floatArrayOf(cornerPixels.toFloat(), cornerPixels.toFloat(),
            cornerPixels.toFloat(), cornerPixels.toFloat(),
            cornerPixels.toFloat(), cornerPixels.toFloat(),
            cornerPixels.toFloat(), cornerPixels.toFloat())
        shape2.shape = GradientDrawable.RECTANGLE
        shape2.setColor(AppPreferences.getBrandColor())
        noImageLayout.background = shape2

        // One drawable object becomes the background of all three indicators, so its colour filter
        // shows on each of them.
        var application_icon=  DrawableUtils.getDrawable(context!!, R.drawable.check_social)
        application_icon.setColorFilter(AppPreferences.getBrandColor(),PorterDuff.Mode.SRC_ATOP)
        twitterShared.background = application_icon
        facebookShared.background = application_icon
        linkedinShared.background = application_icon




        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder,context)

        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content,context)
        // Tints the overflow-menu icon on the menu button.
        AppUtils.setTintedIcon(context,menuBtn,R.drawable.more_dots)



    }

    /**
     * Both branches read the item at bindingAdapterPosition from the adapter's list and cast it to Campaign; any
     * other item type there throws ClassCastException.
     */
    override fun onClick(v: View) {
        val id = v.id
        val viewHolder =adapter
        // NO_POSITION means the holder is not tied to an adapter item right now, for example after
        // removal or before layout. Indexing items with it would fail, so the tap is ignored.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        if (id == R.id.shareCampaignButton) {
            // The adapter's fragment must be a SocialCampaignFragment, or this cast throws
            // ClassCastException.
            val socialCampaignFragment = viewHolder.fragment as SocialCampaignFragment
            val item = viewHolder.items[bindingAdapterPosition] as Campaign
            // Campaigns for which hasSocialNetworks returns false do nothing on this tap.
            if(AppUtils.hasSocialNetworks(item)){
                val i: Intent = Intent(socialCampaignFragment.activity, ShareCampaignActivity::class.java)
                // The whole campaign goes to the share screen as a JSON string under the
                // "sharedData" extra, so that screen has to read this key.
                i.putExtra("sharedData", JsonParser().toJson(item))
                // Started through the fragment with its shareRequestCode, so the result goes back
                // to that fragment and not to the activity.
                socialCampaignFragment.startActivityForResult(i, socialCampaignFragment.shareRequestCode)
            }

        } else if(id == R.id.menu_campaign){

            // Tablets show the actions in a balloon anchored to the menu button, phones in a bottom sheet
            if(AppUtils.isTablet()){

                // With completelyVisible set to false, this check is true when the row is not
                // fully inside the list's bounds. A clipped row is scrolled to before the balloon
                // is anchored to its menu button.
                if(viewHolder.layoutManager.isViewPartiallyVisible(rootView!!, false, true)){
                    viewHolder.layoutManager.scrollToPosition(bindingAdapterPosition)
                }

                // Admins and app managers also get the expire and delete rows, which make the
                // balloon taller.
                val hasAddActions = AppPreferences.isSysAdmin()  || AppPreferences.isAppManager()

                // findViewByPosition returns null when no view is laid out at the next position,
                // for example for the last item or a row below the screen.
                val belowItemView =
                    viewHolder.layoutManager.findViewByPosition(layoutPosition + 1)
                // For the taller admin menu, a next row that is not fully shown is scrolled to as
                // well.
                if (hasAddActions && belowItemView != null
                    && viewHolder.layoutManager.isViewPartiallyVisible(belowItemView, false, true)
                ) {
                    viewHolder.layoutManager.scrollToPosition(bindingAdapterPosition + 1)
                }

                // Despite its name, this is true when nothing is laid out below this row.
                val anythingBelow = belowItemView == null

                val actionsClass = ActivityAttachmentActions()
                val campaignEntity: Campaign = viewHolder.items[bindingAdapterPosition] as Campaign

                val alignmentSize :Float

                val currentContext = viewHolder.context
               val  currentLifecycleOwner = viewHolder.lifecycleOwner


                // Picks the arrow position for the balloon. An admin with no row below gets 0.5,
                // an admin with a row below gets 0.2, and every other user gets 0.3.
                if (hasAddActions && anythingBelow) {
                    alignmentSize = 0.5f
                } else if (hasAddActions) {
                    alignmentSize = 0.2f
                } else {
                    alignmentSize = 0.3f
                }
                // The arrow points right and auto-dismiss is on; the layout is the same actions
                // layout that the bottom-sheet path inflates.
                val builder = BalloonBuilder(currentContext)
                    .setLayout(R.layout.social_actions_layout)
                    .setArrowOrientation(ArrowOrientation.RIGHT)
                    .setArrowPosition(alignmentSize).setCornerRadius(2f)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            currentContext,
                            R.color.white_20
                        )
                    )

                    .setAutoDismiss(true)
                // Ties the balloon to the adapter's lifecycle owner.
                builder.setLifecycleOwner(currentLifecycleOwner)

                val balloon = builder.build()
                if (balloon.isShowing) {
                    balloon.dismiss()
                }
                // This is the adapter's rootView, not this holder's. It gets a click listener
                // wrapping the balloon, it goes to the dismiss listener, and it is made visible
                // just before the balloon shows.
                val coverView: View? = viewHolder.rootView
                coverView?.setOnClickListener(BalloonClickListener(balloon, 12))


                // Each action view is found inside the balloon's content and cast to its type. A
                // missing id or a different view type fails here, before anything is shown.
                val shareAction: TextView= ViewUtils.findBalloonView(balloon, R.id.shareAction,
                    "null cannot be cast to non-null type android.widget.TextView") as TextView
                val expireCampaignLyt: LinearLayout= ViewUtils.findBalloonView(balloon, R.id.expireCampaignLayout,
                    "null cannot be cast to non-null type android.widget.LinearLayout") as LinearLayout
                val deleteCampaignLyt: LinearLayout= ViewUtils.findBalloonView(balloon, R.id.deleteCampaignLayout,
                    "null cannot be cast to non-null type android.widget.LinearLayout") as LinearLayout
                val infoAction: TextView= ViewUtils.findBalloonView(balloon, R.id.infoAction,
                    "null cannot be cast to non-null type android.widget.TextView") as TextView
                val expireAction: TextView= ViewUtils.findBalloonView(balloon, R.id.expireAction,
                    "null cannot be cast to non-null type android.widget.TextView") as TextView
                val deleteAction: TextView= ViewUtils.findBalloonView(balloon, R.id.deleteAction,
                    "null cannot be cast to non-null type android.widget.TextView") as TextView

                shareAction.setTextColor(
                    currentContext.getColor(
                        R.color.bluecolor
                    )
                )

                infoAction.setTextColor(
                    currentContext.getColor(
                        R.color.bluecolor
                    )
                )



                // Same role check as on the phone path: without the role the expire and delete
                // rows are GONE, so they take no space in the balloon.
                if (hasAddActions) {
                    expireAction.setTextColor(
                        currentContext.getColor(
                            R.color.bluecolor
                        )
                    )


                    deleteAction.setTextColor(
                        currentContext.getColor(
                            R.color.bluecolor
                        )
                    )
                    expireCampaignLyt.visibility = View.VISIBLE
                    deleteCampaignLyt.visibility = View.VISIBLE

                }
                else
                {
                    expireCampaignLyt.visibility = View.GONE
                    deleteCampaignLyt.visibility = View.GONE
                }
                // Share and info use the same listener class with campaign and context passed in
                // opposite order, so each one uses a different constructor.
                shareAction.setOnClickListener(CampaignActionClickListener(campaignEntity, currentContext, balloon))
                infoAction.setOnClickListener(CampaignActionClickListener(currentContext, campaignEntity, balloon))
                // Expire and delete share one ActivityAttachmentActions instance and differ only
                // in the last argument, 0 for expire and 1 for delete.
                expireAction.setOnClickListener(ExpireDeleteClickListener(actionsClass, currentContext, campaignEntity, balloon, 0))
                deleteAction.setOnClickListener(ExpireDeleteClickListener(actionsClass, currentContext, campaignEntity, balloon, 1))



                balloon.setOnBalloonDismissListener(BalloonDismissListener(coverView, 7))
                if (coverView != null) {
                    coverView.setVisibility(View.VISIBLE)
                }
                // Shows the balloon to the left of the tapped menu button, matching the
                // right-pointing arrow. The return keeps the bottom-sheet code from running as
                // well.
                balloon.showAlignLeft(v)
                return
            }

            // The adapter's homeDao must implement FeedDialogHelper, or this cast throws
            // ClassCastException.
            val socialCampaignFragment = viewHolder.homeDao as FeedDialogHelper
            val campaignEntity: Campaign = viewHolder.items[bindingAdapterPosition] as Campaign
            val currentContext = viewHolder.context
            val dialog = AlertsBottomSheet(currentContext)
            // Inflated with no parent; the bottom sheet becomes its container when setContentView
            // runs below.
            val actionsView = LayoutInflater.from(currentContext).inflate(R.layout.social_actions_layout, null)
            val shareAction: TextView = actionsView.findViewById(R.id.shareAction)
            val expireCampaignLyt: LinearLayout = actionsView.findViewById(R.id.expireCampaignLayout)
            val deleteCampaignLyt: LinearLayout = actionsView.findViewById(R.id.deleteCampaignLayout)
            val infoAction: TextView = actionsView.findViewById(R.id.infoAction)
            val expireAction: TextView = actionsView.findViewById(R.id.expireAction)
            val deleteAction: TextView = actionsView.findViewById(R.id.deleteAction)
            // Only this path wires a cancel row; the balloon path leaves it alone.
            val cancelAction: TextView = actionsView.findViewById(R.id.cancelAction)

            shareAction.setTextColor(
                currentContext.getColor(
                    R.color.bluecolor
                )
            )
            infoAction.setTextColor(
                currentContext.getColor(
                    R.color.bluecolor
                )
            )
            cancelAction.setTextColor(
                currentContext.getColor(
                    R.color.bluecolor
                )
            )

            // Same condition as hasAddActions on the tablet path, written in negated form.
            if (!AppPreferences.isSysAdmin() && !AppPreferences.isAppManager()) {
                expireCampaignLyt.visibility = View.GONE
                deleteCampaignLyt.visibility = View.GONE
            }
            else
            {
                expireAction.setTextColor(
                    currentContext.getColor(
                        R.color.bluecolor
                    )
                )
                deleteAction.setTextColor(
                    currentContext.getColor(
                        R.color.bluecolor
                    )
                )
                expireCampaignLyt.visibility = View.VISIBLE
                deleteCampaignLyt.visibility = View.VISIBLE
            }
            dialog.setContentView(actionsView)
            // Share uses the four-argument constructor. Info, expire and delete use the other one,
            // told apart by the codes 1, 2 and 3.
            shareAction.setOnClickListener(ShareDialogClickListener(socialCampaignFragment, dialog, campaignEntity, currentContext))
            infoAction.setOnClickListener(ShareDialogClickListener(socialCampaignFragment, dialog, currentContext, campaignEntity, 1))
            cancelAction.setOnClickListener(DialogDismissClickListener(dialog, 0))
            expireAction.setOnClickListener(ShareDialogClickListener(socialCampaignFragment, dialog, currentContext, campaignEntity, 2))
            deleteAction.setOnClickListener(ShareDialogClickListener(socialCampaignFragment, dialog, currentContext, campaignEntity, 3))
            // Shown only after its content and every listener are in place.
            dialog.show()
        }

    }
}

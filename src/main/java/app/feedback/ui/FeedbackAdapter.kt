/*
 * Shows a list in one of three layouts chosen once at construction: feedback result rows,
 * sentiment result rows, or profile field rows. The mode drives both onCreateViewHolder and
 * onBindViewHolder, so every row in one adapter shares a layout and the row type passed by
 * RecyclerView is ignored. The two result modes highlight the viewer's own response with a
 * rounded, brand-stroked white background and tint each progress bar with the item's color. The
 * profile mode fills label and value texts and attaches click listeners. The context field holds
 * an activity in the result modes and the item click object in the profile mode.
 */
package app.feedback.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.r_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.OnboardingBinding
import app.core.state.AppPreferences as CoreAppPreferences
import app.net.AppPreferences
import app.profile.listeners.ProfileFieldClickListener
import app.profile.listeners.ProfileFieldHolder
import app.result.SentimentResultHolder
import app.sentiment.SentimentModel2
import app.databinding4.SentimentResultBindingBase
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.sentiment.SentimentModel
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileSocialAdapter.ItemClick
import app.customfield.model.SocialModel

class FeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed in, not copied; the adapter never adds or removes entries itself.
     */
    val itemList:ArrayList<Any>
    /**
     * Holds a FragmentActivity from the second constructor or an ItemClick from the first; the
     * result modes cast it to Context, so they rely on the activity constructor.
     */
    val context:Any
    /**
     * type 1 is for sentiments
     * 0 is for feedback results
     * 2 is for social profile fields
     */
    val viewType: Int

    /**
     * Always selects the profile field mode.
     */
    constructor(click: ItemClick, list: ArrayList<Any>){
        itemList = list
        context = click
        viewType = 2
    }

    /**
     * Any viewType other than 0 or 1 also falls through to the profile field layout and binding,
     * where context is an activity rather than an ItemClick.
     */
    constructor(viewType:Int,context:FragmentActivity,list:ArrayList<Any>) {
        this.itemList = list
        this.viewType = viewType
        this.context = context
    }

    override fun getItemCount(): Int {
        when(viewType){
            0->return itemList.size
            1->return itemList.size
            else->return itemList.size
        }

    }

    /**
     * Only this.viewType, the adapter mode, chooses the layout; the row type parameter is not
     * read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(this.viewType){
            0->{
                val binding: OnboardingBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sf_feedback_result_view,parent,false,null)
                return FeedbackResultHolder(binding)
            }
            1->{
                val binding: SentimentResultBindingBase =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sentiment_feedback_result_view, parent, false, null)
                return SentimentResultHolder(binding)
            }
            else->{
                // Profile field rows wrap a plain view rather than a data binding.
                val rlView: View = r_2.c(parent, R.layout.profile_redesign_profilefields_item, parent, false)
                return ProfileFieldHolder(rlView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType){
            0->{
                // Mode 0 entries must be SentimentModel2 instances; the cast throws for any other
                // type.
                val item = itemList[position] as SentimentModel2
                (holder as FeedbackResultHolder).binding.apply {
                    this.viewModel = item
                    // Rows are recycled, so the background is set for the user's response and
                    // cleared otherwise.
                    if ((itemList[position] as SentimentModel2).isYourResponse) {
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.shape = GradientDrawable.RECTANGLE
                        // The dp_4 dimension is read in pixels and used for all eight corner
                        // radii, an x and a y value for each of the four corners, so every corner
                        // rounds equally.
                        val radius: Float =
                            ((context as Context).getResources().getDimension(R.dimen.dp_4))
                        gradientDrawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                        (gradientDrawable).setColor((context as Context).getColor(R.color.white))
                        // The stroke is 5 pixels wide and uses the brand color from the core
                        // preferences, while the sentiment mode takes its stroke color from
                        // app.net.AppPreferences.
                        gradientDrawable.setStroke(5, CoreAppPreferences.getBrandColorInt())
                        root.background = gradientDrawable
                    } else {
                        root.background = null
                    }

                    // The item's color is a color resource id resolved through the activity, and
                    // SRC_IN replaces the progress drawable's own colors with it.
                    progressBar.progressDrawable.colorFilter =
                        PorterDuffColorFilter(
                            ((context as Context).getColor((itemList[position] as SentimentModel2).color)),
                            PorterDuff.Mode.SRC_IN
                        )
                }
            }
            1->{
                bindSentiment(holder,position)
            }

            else->{
                (holder as ProfileFieldHolder).apply {
                    val profileField = itemList[position] as SocialModel?
                    if (profileField != null) {
                        labelText.text = profileField.label
                        val value = profileField.value
                        valueText.text = value
                        // The value text color comes from app.net.AppPreferences, not from the
                        // core preferences imported as CoreAppPreferences.
                        valueText.setTextColor(AppPreferences.getBrandColor())
                        // Both listeners get the adapter and the row position and differ only in
                        // the last argument: 0 for the row container, 1 for the value text.
                        container.setOnClickListener(ProfileFieldClickListener(this@FeedbackAdapter,position,0))
                        valueText.setOnClickListener(ProfileFieldClickListener(this@FeedbackAdapter,position,1))
                    }
                }
            }
        }
    }

    /**
     * Binds mode 1 rows holding SentimentModel entries; unlike mode 0, it also manages the
     * separator below the row.
     */
    private fun bindSentiment(holder:RecyclerView.ViewHolder, position:Int){
        val item = itemList[position] as SentimentModel
        (holder as SentimentResultHolder).binding.apply {
            this.mSentimentModel = item
            if ((itemList[position] as SentimentModel).isYourResponse) {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                val radius: Float = ((context as Context).getResources().getDimension(R.dimen.dp_4))
                gradientDrawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                (gradientDrawable).setColor((context as Context).getColor(R.color.white))
                gradientDrawable.setStroke(5, AppPreferences.getBrandColor())
                rootLayout.background = gradientDrawable
                // The highlighted response hides its separator while other rows show it again,
                // since a recycled holder may arrive with the separator hidden.
                UiHelper.hideView(separator)
            } else {
                rootLayout.background = null
                UiHelper.showView(separator)
            }
            progressBar.progressDrawable.colorFilter = PorterDuffColorFilter(
                ((context as Context).getColor((itemList[position] as SentimentModel).color)),
                PorterDuff.Mode.SRC_IN
            )
            // This check must come after the branch above, which may have just shown the
            // separator; the last element hides it whether or not it is the viewer's response.
            if(item.isLastElement){
                UiHelper.hideView(separator)
            }
        }
    }

}

/*
 * Forwards carousel card helpers to the shared app.image2.ViewUtils instance held by
 * DrawableHelper.factory, and the site-link line to that class's static form, keeping no state of
 * its own. The two image loaders differ only in background: one fixes the top-cornered campaign
 * background, the other lets the caller choose.
 */
package app.image

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image2.ViewUtils
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.squareup.picasso.Picasso

/**
 * The carousel card helpers of the shared drawable factory, for adapters that reach them by name.
 */
object GradientFactory {

    /**
     * With a zeus listener this resolves to the zeus overload: the external domain, "Shared by"
     * the author, or a hidden line; only non-external content with an id is clickable.
     */
    fun bindSharedSiteLink(view: TextView, entity: HomeCarousalEntity, listener: SharedSpanClickInterface, context: Context) =
        ViewUtils.bindSharedSiteLink(view, entity, listener, context)

    /**
     * Builds a new drawable each call, reading the brand colour at that moment.
     */
    fun createDefaultBackground(): GradientDrawable = DrawableHelper.factory.createDefaultBackground()

    fun setCornerBackground(view: View) = DrawableHelper.factory.setCornerBackground(view)

    fun setRoundedBackground(view: View) = DrawableHelper.factory.setRoundedBackground(view)

    /** The card image with the top-cornered campaign background. */
    fun loadCampaignImageAlt(picasso: Picasso?, url: String?, imageView: ImageView, linkType: String?,
                             campaignPlaceholder: ImageView, placeholder: ImageView, playButton: ImageView,
                             contentType: String?, isVideo: Boolean, isNew: Boolean, context: Context) =
        DrawableHelper.factory.loadCampaignImageAlt(picasso, url, imageView, linkType, campaignPlaceholder, placeholder,
            playButton, contentType, isVideo, isNew, false, context)

    /**
     * With [rounded] true an imageless campaign card gets a fully 4dp-rounded brand background
     * instead of the top-cornered one.
     */
    fun bindCarouselItem(picasso: Picasso?, url: String?, imageView: ImageView, linkType: String?,
                         campaignPlaceholder: ImageView, placeholder: ImageView, playButton: ImageView,
                         contentType: String?, isVideo: Boolean, isNew: Boolean, rounded: Boolean, context: Context) =
        DrawableHelper.factory.bindCarouselItem(picasso, url, imageView, linkType, campaignPlaceholder, placeholder,
            playButton, contentType, isVideo, isNew, rounded, context)
}

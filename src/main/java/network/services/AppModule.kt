/*
 * Hands out process-wide repository and request objects from companion getters, and binds list
 * images over a placeholder frame. Each lazy field is built on the first call of its getter and
 * returned on every later call; the LinkedIn token request is kept in that class's own static
 * field instead. Image loading shows the placeholder first and hides it only from Picasso's
 * success callback.
 */
package network.services

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.carousel2.ModelRequester
import app.home.sites.SiteRepository
import app.launchpad.FavouritePeopleRepository
import app.network.request.CampaignInfoRequest
import app.network.request.LinkedinTokenRequest
import repository.OrgChartRepository
import app.repository.SearchRepository
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import mention.viewmodel.FollowUnfollowRepository

/**
 * The app-level module of the network component: it hands out one shared instance of each
 * repository, and loads list images over their placeholders. [variant] is the module's variant.
 */
class AppModule(val variant: Int) {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build one
         * object; the JvmName keeps the generated private getter from clashing with the public
         * getter of the same name below.
         */
        @get:JvmName("lazyCampaignInfoRequest") private val campaignInfoRequest by lazy { CampaignInfoRequest() }
        @get:JvmName("lazySiteRepository") private val siteRepository by lazy { SiteRepository() }
        @get:JvmName("lazyFollowUnfollowRepository") private val followUnfollowRepository by lazy { FollowUnfollowRepository() }
        @get:JvmName("lazyFavouritePeopleRepository") private val favouritePeopleRepository by lazy { FavouritePeopleRepository() }
        @get:JvmName("lazyModelRequester") private val modelRequester by lazy { ModelRequester() }
        @get:JvmName("lazyOrgChartRepository") private val orgChartRepository by lazy { OrgChartRepository() }

        @JvmStatic
        fun getCampaignInfoRequest(): CampaignInfoRequest = campaignInfoRequest

        @JvmStatic
        fun getSiteRepository(): SiteRepository = siteRepository

        @JvmStatic
        fun getFollowUnfollowRepository(): FollowUnfollowRepository = followUnfollowRepository

        @JvmStatic
        fun getFavouritePeopleRepository(): FavouritePeopleRepository = favouritePeopleRepository

        @JvmStatic
        fun getModelRequester(): ModelRequester = modelRequester

        @JvmStatic
        fun getOrgChartRepository(): OrgChartRepository = orgChartRepository

        /**
         * Not cached here: each call asks SearchRepository for its instance.
         */
        @JvmStatic
        fun getPeopleRepository(): SearchRepository = SearchRepository.getInstance()

        /** The LinkedIn access token request, shared through [LinkedinTokenRequest.instance]. */
        @JvmStatic
        fun getLinkedinTokenRequest(): LinkedinTokenRequest =
            LinkedinTokenRequest.instance ?: synchronized(LinkedinTokenRequest::class.java) {
                // Checked again under the class lock, so two threads that both passed the first
                // null check do not each create and store a request.
                LinkedinTokenRequest.instance ?: LinkedinTokenRequest().also { LinkedinTokenRequest.instance = it }
            }

        /**
         * Shows the placeholder frame with [placeholderRes] until the image at [url] has loaded,
         * then hides it; with no URL or a failed load the placeholder stays.
         */
        @JvmStatic
        fun loadImageWithPlaceholder(
            url: String?,
            imageView: ImageView,
            placeholderFrame: View,
            placeholderImage: ImageView,
            @DrawableRes placeholderRes: Int
        ) {
            // Reset on every call, so a view whose earlier load hid the frame shows the
            // placeholder again.
            placeholderImage.setImageResource(placeholderRes)
            placeholderFrame.visibility = View.VISIBLE
            if (url.isNullOrEmpty()) {
                // Cleared so an image from an earlier bind is not left under the placeholder.
                imageView.setImageDrawable(null)
                return
            }
            Picasso.get().load(url).into(imageView, object : Callback {
                override fun onSuccess() {
                    placeholderFrame.visibility = View.GONE
                }

                override fun onError(e: Exception) {
                    // The frame stays shown, keeping the placeholder visible after a failed load.
                    placeholderFrame.visibility = View.VISIBLE
                }
            })
        }
    }
}

/*
 * Observes a PageDetailFragment's LiveData sources, one observer instance per source, with the
 * constructor's integer type choosing how each emitted value is cast and applied. Type 0 takes the
 * loaded content record and drives the like, favourite, share, comment and translation views,
 * publishes a route event and records a one-time content-view analytics event. Other types handle
 * sentiment checks, in-text link navigation, opening a site, injecting inline images into the web
 * view, album updates, skeleton shimmer, a description helper and plain flags. All branches work
 * through the fragment's members inside apply, and branches 0, 3, 4, 6 and 7 call requireView() or
 * requireContext(), which throw when the fragment has no view or context, so those sources must
 * emit only while the view exists.
 */
package app.callbacks2

import analytics2.AnalyticsEvent
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.attending.DetailValueCallback
import app.content7.ContentType
import app.core.LocaleSharedPreferences
import app.core.prefs.AppPrefs
import app.core.state.AppPreferences
import app.image3.DrawableUtils
import org.jsoup.nodes.Document as HtmlDocument
import app.language.LanguageUtils
import app.mention.NavigationEvent
import app.models.RouteTarget
import app.network.model.InlineImageData
import app.network2.RxEventBus
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ChatterGroupDetail
import app.ui.InlineImageUtils
import app.util.AppUtils
import app.util.ShareUrls
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout
import java.util.ArrayList

/**
 * The type passed here must match what the observed source emits, since each branch casts obj
 * directly and a mismatched value throws ClassCastException; any type outside 0..10 falls to the
 * else branch.
 */
class PageDetailObserver(val fragment: PageDetailFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        val bObj = fragment
        // type selects which of the fragment's LiveData sources this observer serves
        when(type) {
            0->{
                // A nullable cast, so a null emission skips every update in this branch instead of
                // throwing.
                val contentResult=obj as ContentDetailRecord?
                bObj.apply {
                    if (contentResult != null) {
                        // Inside apply, the unqualified contentResult is the local cast value,
                        // because locals shadow the receiver's members, while this.contentResult
                        // names the fragment's own member, which the rest of this branch reads.
                        result=contentResult
                        // A null site or a null flag both leave isBroadcast false.
                        isBroadcast = this.contentResult.site?.isBroadcast ?: false
                        albumAdapter?.authorPeopleId = this.contentResult.authoredBy?.peopleId
                        viewModel.isLoading=false
                        // Resource 0 clears the current drawable before the liked or unliked
                        // drawable is set below.
                        requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageResource(0)
                        if(this.contentResult.isLiked){
                            AppUtils.tintLikedIcon(context)
                            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageDrawable(
                                DrawableUtils.getDrawable(requireContext(), R.drawable.content_liked))
                            // The tag string records which like state is shown; only the unliked
                            // path also tags linearLayoutLike.
                            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedAdded"
                        }
                        else{
                            AppUtils.tintDrawableBlackAlpha(R.drawable.content_like, context)
                            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).tag = "likedempty"
                            requireView().findViewById<LinearLayout>(R.id.linearLayoutLike).tag = "likedempty"
                            requireView().findViewById<SimpplrImageView>(R.id.likeImageView).setImageDrawable(
                                DrawableUtils.getDrawable(requireContext(), R.drawable.content_like))
                        }

                        // A count of 3 shows "3" with a matching accessibility description; a
                        // count of 0 still sets the text but hides the label and clears its
                        // description.
                        if(this.contentResult.likeCount>0) {
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).text = this.contentResult.likeCount.toString()
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility = View.VISIBLE
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription = requireContext().getString(R.string.accessibility_like_count, this.contentResult.likeCount.toString())
                        } else{
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).text = this.contentResult.likeCount.toString()
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).visibility = View.GONE
                            requireView().findViewById<CustomTextView_Regular>(R.id.likeCount).contentDescription = ""
                        }

                        if (AppUtils.shouldShowTimelineHeader()) {
                            requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility = View.VISIBLE
                        }
                        else{
                            requireView().findViewById<RelativeLayout>(R.id.rlSharePost).visibility = View.GONE
                        }

                        val feedMode = AppPreferences.getInstance().feedMode
                        val url = ShareUrls.facebookShareUrl
                        // Timeline feed mode, matched ignoring case, hides the comments row
                        // whatever the content's counts are.
                        if(feedMode.equals("timeline", ignoreCase = true)){
                            UiHelper.hideView(requireView().findViewById<RelativeLayout>(R.id.commentsLayout))
                        }
                        else{
                            // Comments show when feed is enabled both on this content and
                            // app-wide, or when Q&A is enabled; the badge sums both kinds, e.g. 4
                            // posts and 2 questions give 6.
                            if((this.contentResult.feedEnabled && AppPreferences.isFeedOn()) || this.contentResult.isQuestionAnswerEnabled) {
                                updateCommentCount(this.contentResult.postCount + this.contentResult.questionCount)
                            } else{
                                UiHelper.hideView(requireView().findViewById<RelativeLayout>(R.id.commentsLayout))
                            }

                        }
                        if(this.contentResult.isFavorited){
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag = "enabled"
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favouritesselected_detail)
                        }
                        else{
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).tag = "disabled"
                            AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, context)
                            requireView().findViewById<SimpplrImageView>(R.id.favriouiteImage).setBackgroundResource(R.drawable.favourites_detail)
                        }
                        // Body and title are stored under "defaultKey" first because the language
                        // branch below copies them under the content's language code with !!,
                        // which relies on these entries existing.
                        extraParams["defaultKey"] = this.contentResult.body
                        pendingParams["defaultKey"] = this.contentResult.title
                        // The persisted locale is cut at the first underscore, e.g. "fr_CA"
                        // becomes "fr", so it can be compared with the content's plain language
                        // code.
                        userLanguage = LocaleSharedPreferences(requireContext()).persistedLocale
                        if (userLanguage.contains("_")) {
                            userLanguage =
                                userLanguage.substring(0, userLanguage.indexOf("_"))
                        }

                        // A RouteTarget carrying this content id and the PAGE type is pushed onto
                        // routeSubject every time a non-null record is emitted.
                        val routeTarget = RouteTarget()
                        routeTarget.contentId = this.contentResult.contentId
                        routeTarget.contentType = ContentType.PAGE
                        RxEventBus.instance.routeSubject.onNext(routeTarget)
                        if (AppUtils.isValidText(this.contentResult.getLanguage())) {
                            pendingUrl = this.contentResult.getLanguage()
                            pendingParams[this.contentResult.getLanguage()] =
                                pendingParams["defaultKey"]!!
                            extraParams[this.contentResult.getLanguage()] =
                                extraParams["defaultKey"]!!
                            // Mismatch needs both a different code, ignoring case, and a language
                            // name that passes isValidText; e.g. user "en" and content "de" with a
                            // resolvable name gives true, while an unknown code yields no valid
                            // name and gives false.
                            isLanguageMisMatched =
                                userLanguage.equals(this.contentResult.getLanguage(), ignoreCase = true) == false && AppUtils.isValidText(
                                    LanguageUtils.getLanguageName(requireContext(), pendingUrl)
                                )
                            // The translate bar appears only when the languages mismatch and the
                            // "automatedTranslationEnabled" preference is true; an absent
                            // preference counts as false.
                            val automatedTranslation = AppPrefs.prefs.getBoolean("automatedTranslationEnabled", false)
                            if (isLanguageMisMatched && automatedTranslation) {
                                UiHelper.showView(requireView().findViewById<LinearLayout>(R.id.layoutTranslateView))
                                val sourceLanguageName: String = LanguageUtils.getLanguageName(
                                    requireContext(),
                                    pendingUrl
                                )
                                // Taps on the translate button go to a PageDetailClickListener
                                // bound to this fragment with mode 1.
                                requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton)
                                    .setOnClickListener(PageDetailClickListener(this, 1))
                                requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton).setText(R.string.translate)
                                requireView().findViewById<CustomTextView_Regular>(R.id.textTranslateButton).setTextColor(AppPreferences.brandColorInt)
                                requireView().findViewById<CustomTextView_Regular>(R.id.textTranslate).text = getString(R.string.published_in_language, sourceLanguageName)
                            } else {
                                UiHelper.hideView(requireView().findViewById<LinearLayout>(R.id.layoutTranslateView))
                            }
                        } else {
                            UiHelper.hideView(requireView().findViewById<LinearLayout>(R.id.layoutTranslateView))
                        }
                        // On a narrow tablet screen the top layout gets 1dp, density-scaled,
                        // padding on every side plus a border background; nothing here resets them
                        // for other screens.
                        if (AppUtils.isTabletDevice() && AppUtils.isNarrowScreen(context)) {
                            val mDensityScaledDpValue = AppUtils.densityScaleDp(1.0f)
                            binding.pageDetailLayout.topLayout.setPadding(mDensityScaledDpValue,
                                mDensityScaledDpValue,
                                mDensityScaledDpValue,
                                mDensityScaledDpValue)
                            binding.pageDetailLayout.topLayout.setBackgroundResource(R.drawable.toplayoutborder)
                        }
                        // The flag lives on the view model, so the content-view analytics event
                        // fires once per view model even when the record is emitted again.
                        if(!viewModel.contentViewTracked){
                            viewModel.contentViewTracked=true
                            bObj.trackContentEvent(AnalyticsEvent.contentView, true)
                        }
                    }
                }
            }
            1->{
                // A non-null cast, so a null emission throws here.
                val checkSentiment = obj as SentimentCheck
                bObj.apply {
                    val contentId=requireArguments().getString("contentId")
                    // The check starts only when the fragment was created with a "contentId"
                    // argument, and the progress dialog is shown before the view model call.
                    contentId?.let { progressDialog?.show(); viewModel.checkSentiment(it, checkSentiment) }
                }
            }
            2->{
                val linkData = obj as NavigationEvent?
                bObj.apply {
                    if (linkData != null) {
                        // Any link type other than people, site or category is ignored.
                        when (linkData.type) {
                            "people" -> {
                                // A link to the signed-in user, matched ignoring case, opens the
                                // self profile without a peopleId; any other id opens that
                                // person's profile.
                                if (linkData.peopleId.equals(AppPreferences.getSfUserId(), ignoreCase = true)) {
                                    context?.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("comingFrom", "contentFeed")
                                        .putExtra("contentType", "SelfProfile"))
                                } else {
                                    context?.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("peopleId", linkData.peopleId)
                                        .putExtra("comingFrom", "contentFeed")
                                        .putExtra("contentType", "OtherProfile"))
                                }
                            }
                            "site" -> {
                                // hasPrefix0f decides how the id is sent: as chatterGroupId with
                                // landTo, or as siteId with the access and featured flags set to
                                // false.
                                if (AppUtils.hasPrefix0f(linkData.id)) {
                                    context?.startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                                        .putExtra("contentType", "SiteRequest")
                                        .putExtra("chatterGroupId", linkData.id)
                                        .putExtra("title", linkData.title)
                                        .putExtra("landTo", "0")
                                        .putExtra("comingFromLink", true))
                                } else {
                                    context?.startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                                        .putExtra("contentType", "SiteRequest")
                                        .putExtra("siteId", linkData.id)
                                        .putExtra("title", linkData.title)
                                        .putExtra("categoryName", "")
                                        .putExtra("siteId", linkData.id)
                                        .putExtra("isAccessRequested", false)
                                        .putExtra("isFeatured", false)
                                        .putExtra("comingFromLink", true))
                                }
                            }

                            "category" -> {
                                // Both ids must pass isValidText; the page fragment is added over
                                // container_layout, not replacing it, and pushed on the back stack
                                // as "eventDetail", so Back returns to this page.
                                if (AppUtils.isValidText(linkData.siteId) && AppUtils.isValidText(linkData.id)) {
                                    val pageDetailFragment = Sites_DashBoard_Pages_PageDetail_Activity.newInstance(linkData.siteId, linkData.id, linkData.title)
                                    activity?.supportFragmentManager?.apply {
                                        beginTransaction().apply {
                                            add(R.id.container_layout, pageDetailFragment)
                                            addToBackStack("eventDetail")
                                            commit()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            3->{
                // A non-null cast; the whole branch does nothing when no network is available.
                val chatterGroupDetail=obj as ChatterGroupDetail
                bObj.apply {
                    if (AppUtils.isNetworkAvailable()) {
                        // Same hasPrefix0f split as the site link branch, using the group's siteId
                        // and name.
                        if (AppUtils.hasPrefix0f(chatterGroupDetail.siteId)) {
                            requireContext().startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                                .putExtra("contentType", "SiteRequest")
                                .putExtra("chatterGroupId", chatterGroupDetail.siteId)
                                .putExtra("title", chatterGroupDetail.name)
                                .putExtra("landTo", 0)
                                .putExtra("comingFromLink", true))
                        } else {
                            requireContext().startActivity(Intent(context, SiteDetailBase_Activity::class.java)
                                .putExtra("contentType", "SiteRequest")
                                .putExtra("siteId", chatterGroupDetail.siteId)
                                .putExtra("title", chatterGroupDetail.name)
                                .putExtra("categoryName", "")
                                .putExtra("siteId", chatterGroupDetail.siteId)
                                .putExtra("isAccessRequested", false)
                                .putExtra("isFeatured", false)
                                .putExtra("comingFromLink", true))
                        }
                        // The host activity is finished after the site screen starts, so Back does
                        // not return to this page.
                        requireActivity().finish()
                    }
                }
            }
            4->{
                val bitmapFileData = obj as InlineImageData?
                bObj.apply {
                    if(bitmapFileData != null){
                        val inlineImage = bitmapFileData.inlineImage
                        // A script is built only when both the inline image and its image data are
                        // present; with either missing the web view is left untouched.
                        if (inlineImage != null) {
                            val imageData = bitmapFileData.imageData
                            var script: String? = null
                            if (imageData != null) {
                                script = InlineImageUtils.buildImageScript(inlineImage, imageData)
                            }
                            if (script != null) {
                                // The redraw flag is set before the script runs, so it is already
                                // true when DetailValueCallback(1) receives the result.
                                isWebViewReDrawIsRequired=true
                                requireView().findViewById<AdvancedWebView>(R.id.webView).evaluateJavascript(script, DetailValueCallback(1))
                            }
                        }
                    }
                }
            }
            5->{
                bObj.apply {
                    val selectedAttachments = obj as ArrayList<com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia>
                    // Album updates apply only while the view lifecycle is RESUMED; values emitted
                    // in any other state are dropped, not queued.
                    if(viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                        albumAdapter?.updateAlbumList(selectedAttachments)
                    }
                }
            }
            6->{
                // True starts both skeleton shimmers and false stops both, so the page and album
                // placeholders always change together.
                val showShimmer = obj as Boolean
                bObj.apply {
                    if(showShimmer){
                        requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).startShimmer()
                        requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayoutAlbum).startShimmer()
                    } else{
                        requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).stopShimmer()
                        requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayoutAlbum).stopShimmer()
                    }
                }
            }
            7->{
                val htmlDocument=obj as HtmlDocument
                bObj.apply {
                    // The helper gets the document's serialized HTML, and the !! requires
                    // eventNorneToHelper to be set before this source emits.
                    eventNorneToHelper!!.applyText(
                        requireView().findViewById<CustomTextView_Regular>(R.id.norneToTopDescription),htmlDocument.html())
                }
            }
            8->{
                val isBroadcast=obj as Boolean
                bObj.isBroadcast=isBroadcast
            }
            9->{
                val position=obj as Int?
                bObj.apply {
                    // Position 0 approves the album adapter; null or any other position sets
                    // approved to false.
                    if(position!=null && position==0){
                        albumAdapter?.approved=true
                    }
                    else{
                        albumAdapter?.approved=false
                    }
                }
            }
            10->{
                val isenabled=obj as Boolean
                bObj.apply {
                    canInteract=isenabled
                }
            }
            else->{
                // The list's contents are never read: any non-empty list triggers a full refresh
                // of filesRecyclerViewAdapter, an empty list changes nothing, and a value that is
                // not a List throws.
                val attachmentList = obj as List<*>
                bObj.apply {
                    if (attachmentList.isNotEmpty()) {
                        filesRecyclerViewAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}

/*
 * Reacts to LiveData emissions for the page detail fragment, with the kind given at construction
 * choosing which emission type onChanged expects and how it is handled. The main branch takes a
 * loaded content record and stores it on the fragment. It then redraws the like, comment and
 * favourite controls, the translation bar and the tablet toolbar, subscribes the fragment's event
 * handlers to several shared subjects, publishes a status entry and logs a view event once. Other
 * kinds open profile, site or category screens from navigation events, toggle loading skeletons,
 * refresh adapters or copy flags onto the fragment, and the last one starts a sentiment check. All
 * view lookups go through findCachedViewById and are cast without null checks, so the views must
 * exist when an emission arrives.
 */
package app.pagedetail

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout

import analytics2.AnalyticsEvent
import consumers.ErrorHandlers
import app.content.ui.Function1Consumer
import app.content7.ContentType
import dateutils.DateConverter
import drawables.DrawableUtils
import events.EventBus2
import languages.LanguageUtils
import locale.LocaleSharedPreferences
import app.handlers.ContentMapper
import app.data2.FileStreamEncoder
import app.data2.ImageLoaderFactory
import app.net.AppPreferences
import relays.EventRelay
import app.data2.SettingsStore
import app.mention.NavigationEvent as SharedPostEvent
import app.feed.model2.StatusEntry
import statusstore.StatusStore
import text.TextUtil
import app.events.TransactCallback
import utils.AppUtils
import app.core.ads.ValueStore
import app.util.UiHelper
import app.pagedetail.DetailCallbacks as PageDetailEventHandler

/**
 * The kind value fixes both the branch taken in onChanged and the type t is cast to; an emission
 * of another type throws ClassCastException, and kinds other than 0 to 8 fall to the sentiment
 * branch.
 */
class PageDetailObserver(val fragment: PageDetailFragment, val kind: Int) : Observer<Any?> {
    /**
     * Null until the first record arrives; afterwards it returns isDisposed of the ValueStore
     * subscription only, and the subscription block below runs again only when this closure is
     * null or returns true.
     */
    private var pageSubscriptionsDisposed: (() -> Boolean)? = null

    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> {
                // A null record is ignored, so nothing in the view changes.
                val pageList = t as ContentDetailRecord?
                pageList?.let {
                    fragment.apply {
                        // result is set first because every step below reads it from the fragment
                        // rather than from the local value.
                        result = it
                        // The adapter may not exist yet; in that case the author id is not passed
                        // on.
                        pagesPageDetailAdapter?.let { adapter -> adapter.authorPeopleId = result.authoredBy?.peopleId }
                        viewModel.isLoading = false
                        (findCachedViewById(R.id.likeImageView) as SimpplrImageView).setImageResource(0)
                        // The like icon is cleared and then redrawn, and its tag keeps the like
                        // state as the string likedAdded or likedempty; in the unliked case the
                        // enclosing like layout is tagged likedempty as well.
                        if (result.isLiked) {
                            AppUtils.tintLikedIcon(context)
                            (findCachedViewById(R.id.likeImageView) as SimpplrImageView).setImageDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.content_liked))
                            (findCachedViewById(R.id.likeImageView) as SimpplrImageView).tag = "likedAdded"
                        } else {
                            AppUtils.setBlackIconDimmed(R.drawable.content_like, context)
                            (findCachedViewById(R.id.likeImageView) as SimpplrImageView).tag = "likedempty"
                            (findCachedViewById(R.id.linearLayoutLike) as LinearLayout).tag = "likedempty"
                            (findCachedViewById(R.id.likeImageView) as SimpplrImageView).setImageDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.content_like))
                        }
                        // With likeCount 3 the view shows 3 and gets a spoken count; with 0 the
                        // text is still set to 0, but the view is hidden and its description
                        // emptied.
                        if (result.likeCount > 0) {
                            (findCachedViewById(R.id.likeCount) as CustomTextView_Regular).text = result.likeCount.toString() + ""
                            (findCachedViewById(R.id.likeCount) as CustomTextView_Regular).visibility = View.VISIBLE
                            (findCachedViewById(R.id.likeCount) as CustomTextView_Regular).contentDescription = requireContext().getString(R.string.accessibility_like_count, "" + result.likeCount)
                        } else {
                            (findCachedViewById(R.id.likeCount) as CustomTextView_Regular).text = result.likeCount.toString() + ""
                            (findCachedViewById(R.id.likeCount) as CustomTextView_Regular).visibility = View.GONE
                            (findCachedViewById(R.id.likeCount) as CustomTextView_Regular).contentDescription = ""
                        }
                        (findCachedViewById(R.id.rlSharePost) as RelativeLayout).visibility = View.GONE
                        // A timeline feed mode, matched without case, hides comments even when
                        // feedEnabled is true; otherwise the count is shown only for feed-enabled
                        // content.
                        if (AppPreferences.getFeedMode().equals("timeline", ignoreCase = true)) {
                            (findCachedViewById(R.id.commentsLayout) as RelativeLayout).visibility = View.GONE
                        } else if (result.feedEnabled) {
                            updateCommentCount(result.postCount)
                        } else {
                            (findCachedViewById(R.id.commentsLayout) as RelativeLayout).visibility = View.GONE
                        }
                        // The favourite image's tag, enabled or disabled, mirrors isFavorited
                        // alongside the background.
                        if (result.isFavorited) {
                            (findCachedViewById(R.id.favriouiteImage) as SimpplrImageView).tag = "enabled"
                            (findCachedViewById(R.id.favriouiteImage) as SimpplrImageView).setBackgroundResource(R.drawable.favouritesselected_detail)
                        } else {
                            (findCachedViewById(R.id.favriouiteImage) as SimpplrImageView).tag = "disabled"
                            AppUtils.setBlackIconDimmed(R.drawable.favourites_detail, context)
                            (findCachedViewById(R.id.favriouiteImage) as SimpplrImageView).setBackgroundResource(R.drawable.favourites_detail)
                        }
                        // The subscriptions are added to compositeDisposable on the first emission
                        // of the record, and again only once the earlier set has been disposed.
                        if (this@PageDetailObserver.pageSubscriptionsDisposed?.invoke() != false) {
                        // On the first record the closure is null, so null != false lets the block
                        // run and the closure is then bound to this subscription; later records
                        // skip the block while that subscription stays undisposed.
                        disposables.add(ValueStore.getInstance().subject.subscribe(
                            Function1Consumer(5, PageDetailEventHandler(fragment, 6)),
                            Function1Consumer(8, ErrorHandlers.valueStoreError)
                        ).also { d -> this@PageDetailObserver.pageSubscriptionsDisposed = { d.isDisposed } })
                        // Each subscribe pairs a handler built from the fragment with an error
                        // consumer where one is given, and each returned disposable goes into the
                        // fragment's disposables.
                        disposables.add(FileStreamEncoder.getInstance().subject.subscribe(
                            Function1Consumer(9, PageDetailEventHandler(fragment, 7)),
                            Function1Consumer(10, ErrorHandlers.fileStreamError)
                        ))
                        disposables.add(EventBus2.getInstance().subject.subscribe(
                            Function1Consumer(11, PageDetailEventHandler(fragment, 8))
                        ))
                        disposables.add(TransactCallback.getInstance().subject.subscribe(
                            Function1Consumer(12, PageDetailEventHandler(fragment, 9)),
                            Function1Consumer(13, ErrorHandlers.transactError)
                        ))
                        disposables.add(ContentMapper.getInstance().subject.subscribe(
                            Function1Consumer(14, PageDetailEventHandler(fragment, 10))
                        ))
                        // the first variant's page favourite goes through SyncManager, on whose bus its page star's handler hears it
                        if (com.oblalin.aurora.application.App.version == 1) disposables.add(app.factories.SessionFileLoader.getInstance().subject.subscribe(
                            Function1Consumer(14, app.callbacks2.PageDetailHandler(fragment, 8))))
                        disposables.add(EventRelay.getInstance().subject.subscribe(
                            Function1Consumer(15, PageDetailEventHandler(fragment, 11))
                        ))
                        disposables.add(ImageLoaderFactory.getInstance().subject.subscribe(
                            Function1Consumer(16, PageDetailEventHandler(fragment, 4)),
                            Function1Consumer(6, ErrorHandlers.imageLoaderError)
                        ))
                        // The event source, its subject and the subscription result can each be
                        // null; if any step is null, nothing is subscribed or stored.
                        DateConverter.getEventSource()?.let { event ->
                            event.subject?.let { subject ->
                                subject.subscribe(Function1Consumer(7, PageDetailEventHandler(fragment, 5)))?.let { disposable ->
                                    disposables.add(disposable)
                                }
                            }
                        }
                        }
                        // This sits outside the subscription gate, so a status entry with the
                        // content id and the PAGE type is pushed to StatusStore on every record
                        // emission.
                        StatusEntry().apply { status = result.contentId }.also { entry ->
                            entry.info = ContentType.PAGE
                            StatusStore.getInstance().subject.onNext(entry)
                        }
                        // The body and title are kept under defaultKey so they stay available
                        // whether or not the record names a language.
                        contentDesc["defaultKey"] = result.body
                        titleContentWithLang["defaultKey"] = result.title
                        // The persisted locale is cut at its first underscore, so en_US becomes
                        // en, for comparison with the record's language code.
                        myLanguage = LocaleSharedPreferences(requireContext()).persistedLocale
                        if (myLanguage.contains("_")) {
                            val index = myLanguage.indexOf("_", 0)
                            myLanguage = myLanguage.substring(0, index)
                        }
                        // With a valid language, the default title and body are also copied under
                        // that language key; the literal defaultKey is stored only if the default
                        // entry is missing.
                        if (TextUtil.isValid(result.language)) {
                            language = result.language
                            titleContentWithLang[result.language] = titleContentWithLang["defaultKey"] ?: "defaultKey"
                            contentDesc[result.language] = contentDesc["defaultKey"] ?: "defaultKey"
                            // With device language en and record language fr, the content counts
                            // as mismatched only if a display name for fr can be resolved.
                            isLanguageMisMatched = !myLanguage.equals(result.language, ignoreCase = true) &&
                                AppUtils.isValidString(LanguageUtils.getLanguageName(context, language))
                            // The translate bar needs both a mismatch and the
                            // automatedTranslationEnabled setting, which defaults to false when
                            // unset.
                            val amSwitch = SettingsStore.getPreferences().getBoolean("automatedTranslationEnabled", false)
                            if (isLanguageMisMatched && amSwitch) {
                                UiHelper.showView(findCachedViewById(R.id.layoutTranslateView) as LinearLayout)
                                val languageName = LanguageUtils.getLanguageName(context, language)
                                (findCachedViewById(R.id.textTranslateButton) as CustomTextView_Regular)
                                    .setOnClickListener(DetailClickListener(fragment, 3))
                                (findCachedViewById(R.id.textTranslateButton) as CustomTextView_Regular).setText(R.string.translate)
                                (findCachedViewById(R.id.textTranslateButton) as CustomTextView_Regular).setTextColor(AppPreferences.getBrandColor())
                                (findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).text = fragment.getString(R.string.published_in_language, languageName)
                            } else {
                                // The bar is hidden when either condition fails; a record without
                                // a valid language never reaches this branch, so the bar keeps its
                                // earlier visibility.
                                UiHelper.hideView(findCachedViewById(R.id.layoutTranslateView) as LinearLayout)
                            }
                        }
                        // Only wide tablet layouts get 1dp padding and a border drawable on the
                        // toolbar; other layouts keep their current settings.
                        if (AppUtils.isTablet() && AppUtils.isWideLayout(context)) {
                            val dp = AppUtils.dpToPxInt(1f)
                            binding.toolbarBinding.toolbarLayout.setPadding(
                                dp,
                                dp,
                                dp,
                                dp
                            )
                            binding.toolbarBinding.toolbarLayout.setBackgroundResource(
                                R.drawable.toplayoutborder
                            )
                        }
                        // The flag lives on the view model, so the content view event is tracked
                        // once even when the record is emitted again.
                        if (!viewModel.pageEventDetailLoaded) {
                            viewModel.pageEventDetailLoaded = true
                            trackContentEvent(AnalyticsEvent.contentView, true)
                        }
                    }
                }
            }
            1 -> {
                // Navigation events are acted on only while the network is available; without it,
                // or with a null type, nothing opens.
                val sharedIdInfo: SharedPostEvent? = t as SharedPostEvent?
                if (AppUtils.isNetworkAvailable()) {
                    if (sharedIdInfo?.type != null) {
                        // A people link carrying the current user's own id, compared without case,
                        // opens the self profile; any other id opens that person's profile.
                        if (sharedIdInfo.type.equals("people")) {
                            val peopleId: String? = sharedIdInfo.peopleId
                            if (peopleId.equals(AppPreferences.getPeopleIdValue(), ignoreCase = true)) {
                                fragment.requireContext().startActivity(
                                    Intent(fragment.context, DetailActivity_All::class.java).putExtra(
                                        "comingFrom",
                                        "contentFeed"
                                    ).putExtra("contentType", "SelfProfile")
                                )
                            } else {
                                fragment.requireContext().startActivity(
                                    Intent(fragment.context, DetailActivity_All::class.java).putExtra(
                                        "peopleId",
                                        peopleId
                                    ).putExtra("comingFrom", "contentFeed").putExtra(
                                        "contentType", "OtherProfile"
                                    )
                                )
                            }
                        } else if (sharedIdInfo.type.equals("site")) {
                            val contentId = sharedIdInfo.siteId
                            val contentName = sharedIdInfo.siteName
                            // Salesforce-style site ids are sent as chatterGroupId, others as
                            // siteId with default flags; both open the site screen marked as
                            // coming from a link.
                            if (AppUtils.isSalesforceId(sharedIdInfo.siteId)) {
                                fragment.requireContext().startActivity(
                                    Intent(
                                        fragment.context,
                                        SiteDetailBase_Activity::class.java
                                    ).putExtra(
                                        "contentType",
                                        "SiteRequest"
                                    ).putExtra(
                                        "chatterGroupId", contentId
                                    ).putExtra("title", contentName).putExtra("landTo", "0").putExtra(
                                        "comingFromLink", true
                                    )
                                )
                            } else {
                                // Here a detached fragment yields a null context and nothing
                                // starts, while the branch above throws through requireContext.
                                fragment.context?.startActivity(
                                    Intent(
                                        fragment.context,
                                        SiteDetailBase_Activity::class.java
                                    ).putExtra(
                                        "contentType",
                                        "SiteRequest"
                                    ).putExtra("siteId", contentId).putExtra(
                                        "title", contentName
                                    ).putExtra("categoryName", "").putExtra("siteId", contentId).putExtra(
                                        "isAccessRequested", false
                                    ).putExtra("isFeatured", false).putExtra("comingFromLink", true)
                                )
                            }
                        } else if (sharedIdInfo.type.equals("category")) {
                            // Category links need both siteId and contentType; the page detail
                            // screen is then added over container_layout and pushed on the back
                            // stack as eventDetail, so Back removes it.
                            if (AppUtils.isValidString(sharedIdInfo.siteId) && AppUtils.isValidString(
                                    sharedIdInfo.contentType
                                )
                            ) {
                                val eventDetailFragment =
                                    Sites_DashBoard_Pages_PageDetail_Activity.newInstance(
                                        sharedIdInfo.siteId, sharedIdInfo.contentType, sharedIdInfo.title
                                    )
                                fragment.requireActivity().supportFragmentManager.beginTransaction().let { transaction ->
                                    transaction.add(R.id.container_layout, eventDetailFragment, null).let {
                                        transaction.addToBackStack("eventDetail").commit()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // The adapter must exist before this kind is emitted; the !! throws otherwise.
                fragment.pagesPageDetailAdapter!!.notifyDataSetChanged()
            }
            3 -> {
                // True shows and false hides the loading skeletons of the main layout and the
                // album layout together.
                val isProgress: Boolean = t as Boolean
                if (isProgress) {
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout).showSkeleton()
                    (fragment.findCachedViewById(R.id.skeletonLayoutAlbum) as CustomShimmerFrameLayout).showSkeleton()
                } else {
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout).hideSkeleton()
                    (fragment.findCachedViewById(R.id.skeletonLayoutAlbum) as CustomShimmerFrameLayout).hideSkeleton()
                }
            }
            4 -> {
                // The text, possibly null, is handed to the fragment's helper, which must already
                // be set.
                val srt = t as String?
                fragment.eventNorneToHelper!!.applyText(fragment.findCachedViewById(R.id.norneToTopDescription) as CustomTextView_Regular, srt)
            }
            5 -> {
                val scrolled: Boolean = t as Boolean
                fragment.isAPISuccess = scrolled
            }
            6 -> {
                val status: Int? = t as Int?
                if (status == null || status != 0) {
                    fragment.pagesPageDetailAdapter?.approved = false
                } else {
                    fragment.pagesPageDetailAdapter?.approved = true
                }
            }
            7 -> {
                val isArchived: Boolean = t as Boolean
                fragment.isArchived = isArchived
            }
            8 -> {
                val shimmerEvent: List<*> = t as List<*>
                // An empty list leaves the files adapter untouched; one or more entries redraw it
                // fully.
                if (shimmerEvent.size > 0) {
                    fragment.filesRecyclerViewAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // Any kind not matched above is treated as a sentiment check request.
                val sentiment: SentimentCheck = t as SentimentCheck
                // The fragment must have arguments or requireArguments throws; without a
                // contentId, no dialog is shown and no check is made.
                val contentId = fragment.requireArguments().getString("contentId")
                if (contentId != null) {
                    fragment.progressDialog.show()
                    fragment.viewModel.checkSentiment(contentId, sentiment)
                }
            }
        }
    }
}

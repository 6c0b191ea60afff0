/*
 * Handles clicks on the event detail screen, with clickAction fixed per listener choosing the
 * behaviour. Action 1 opens DetailActivity_All for the content creator's profile, and action 2
 * shows the fragment's bottom sheet. Any other value shows the top progress bar and requests a
 * translation of the page title and body. That request runs on RxJava's io scheduler and delivers
 * on the main thread. It reports success and failure through Function1Consumer wrappers around
 * fragment callbacks.
 */
package app.content.ui

import android.widget.ProgressBar
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import translation.TranslatedStringList
import app.translation.TranslationRepository
import app.callbacks5.DispatchLambda
import java.util.ArrayList
import java.util.HashMap

class EventDetailClickListener(private val fragment: EventDetailFragment, private val clickAction: Int) :
    android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (clickAction) {
            1 -> {
                val activity: android.app.Activity? = fragment.activity
                // With no attached activity the click does nothing; peopleId is passed as null
                // when the content, its creator or the id is missing.
                activity?.let {
                    fragment.startActivity(
                        android.content.Intent(
                            activity,
                            DetailActivity_All::class.java
                        ).putExtra(
                            "peopleId",
                            fragment.result.norneToDetails?.createdBy?.peopleId
                        )
                            .putExtra("contentType", "OtherProfile")
                    )
                }
            }
            2 -> fragment.showBottomSheet()
            else -> {
                (fragment.cachedViewById(R.id.progress_bar_top_detail) as ProgressBar)
                    .setVisibility(
                            android.view.View.VISIBLE
                    )
                // On first load the target language is lastSearchText and the source is
                // userLanguage; otherwise the two are swapped. lastSearchText!! throws
                // NullPointerException if it is null on either path.
                val translationParams = HashMap<String, Any>().apply {
                    put(
                            "targetLangCode",
                            if (fragment.isFirstLoad) fragment.lastSearchText!! else fragment.userLanguage
                    )
                    put(
                            "sourceLangCode",
                            if (fragment.isFirstLoad) fragment.userLanguage else fragment.lastSearchText!!
                    )
                }
                // The body pairs the key pageTitle with cachedResults and the key pageBody with
                // pendingRequests, in that order.
                val translationRequestBody = ArrayList<TranslatedStringList>().apply {
                    add(
                            TranslatedStringList("pageTitle", fragment.cachedResults)
                    )
                    add(
                            TranslatedStringList("pageBody", fragment.pendingRequests)
                    )
                }
                val disposable = fragment.disposables
                // Lazily create the shared repository instance
                if (TranslationRepository.instance == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating a repository.
                    synchronized(TranslationRepository::class.java) {
                        if (TranslationRepository.instance == null) {
                            TranslationRepository.instance = TranslationRepository()
                        }
                    }
                }
                // The subscription is kept in fragment.disposables with the fragment's other
                // subscriptions. Success goes to DispatchLambda with code 1 shl 3 + 2, which is
                // 10, and the same translationParams; errors go to EventDetailCallback with case
                // 13.
                disposable.add(
                        TranslationRepository.instance!!.loadTranslations(
                                fragment.result.versionId, fragment.result.contentId,
                                translationParams,
                                translationRequestBody
                        ).subscribeOn(
                            io.reactivex.schedulers.Schedulers.io()
                        ).observeOn(
                            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                        ).subscribe(
                            Function1Consumer(
                                1,
                                DispatchLambda(
                                    1.shl(3) + 2,
                                    fragment,
                                    translationParams,
                                ),
                            ),
                            Function1Consumer(
                                2,
                                EventDetailCallback(
                                    fragment,
                                    13,
                                ),
                            ),
                        ),
                )
            }
        }
    }
}

/*
 * Handles taps on the page detail screen, with actionId, fixed at construction, choosing what a
 * click does. The actions are opening the bottom sheet, showing the options popup, requesting a
 * translation or opening the author's profile, and every id other than 1, 2 and 3 opens the
 * profile. The translation path runs its request off the main thread. Its success goes to
 * DispatchLambda id 11 and its failure to DetailCallbacks id 3, which hides the progress bar shown
 * here.
 */
package app.pagedetail

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import balloon.ArrowOrientation
import app.callbacks.ClickDispatcher
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import app.album2.Function1Consumer
import app.callbacks5.DispatchLambda
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import popup.PopupHelper
import app.net.AppPreferences
import app.data2.SettingsStore
import translation.TranslatedStringList
import app.translation.TranslationRepository

class DetailClickListener(val fragment: PageDetailFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionId) {
            1 -> fragment.showBottomSheet()
            2 -> {
                val view = v
                val contentView = fragment.overlayLayout
                // The tapped menu button anchors the popup over the screen's overlay layer; the
                // popup is shown only when both exist and the fragment still has a context.
                if (view != null && contentView != null) {
                    fragment.context?.let { fragItem ->
                        PopupHelper.showOptionsPopup(
                            fragItem, fragment.viewLifecycleOwner, view, contentView,
                            false, ClickDispatcher(fragment, 1),
                            AppPreferences.isSystemAdminValue(),
                            AppPreferences.isAppManager(),
                            SettingsStore.getFileUploadAllowed(),
                            ArrowOrientation.TOP
                        )
                    }
                }
            }
            // Shows the top progress bar before the request starts; the error callback hides it
            // again, so a failed request clears it.
            3 -> {
                (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.VISIBLE
                val mTranslationLanguagesMap = HashMap<String, Any>()
                // The two codes swap with isGoogleTranslation. When it is true, the device
                // language is the source and translatedLanguageCode the target; otherwise the page
                // is translated from translatedLanguageCode into the device language. Either way
                // translatedLanguageCode must be non-null, or !! throws before any request is
                // made.
                mTranslationLanguagesMap["targetLangCode"] =
                    if (fragment.isGoogleTranslation) fragment.translatedLanguageCode!! else fragment.langCode()
                mTranslationLanguagesMap["sourceLangCode"] =
                    if (fragment.isGoogleTranslation) fragment.langCode() else fragment.translatedLanguageCode!!
                // Title and body travel in one request, each keyed by its field name.
                val stringsToTranslate = java.util.ArrayList<TranslatedStringList>()
                stringsToTranslate.add(TranslatedStringList("pageTitle", fragment.pageTitle))
                stringsToTranslate.add(TranslatedStringList("pageBody", fragment.pageBody))
                // The subscription is added to the fragment's disposable container. Work runs on
                // the io scheduler and both outcomes are delivered on the Android main thread,
                // where views can be changed. The success consumer also receives the language map
                // built above.
                fragment.disposable.add(
                    TranslationRepository.getInstance().loadTranslations(fragment.result.versionId,
                        fragment.result.contentId, mTranslationLanguagesMap, stringsToTranslate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Function1Consumer(
                                17,
                                DispatchLambda(11, fragment, mTranslationLanguagesMap)
                            ),
                            Function1Consumer(
                                18,
                                DetailCallbacks(fragment, 3)
                            )
                        )
                )
            }
            else -> fragment.activity?.let {
                // peopleId may be null when norneToDetails or createdBy is missing; the extra is
                // still put.
                val intent = Intent(it, DetailActivity_All::class.java).putExtra(
                    "peopleId",
                    fragment.result.norneToDetails?.createdBy?.peopleId
                ).putExtra("contentType", "OtherProfile")
                fragment.startActivity(intent)
            }
        }
    }

}

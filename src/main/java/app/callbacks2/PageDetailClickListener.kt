/*
 * Dispatches clicks on a page-detail screen by a mode fixed at construction: 0 calls
 * showAlerts(false) on the host, 1 starts a translation, 2 restores the bottom sheet, and any
 * other value opens an options popup anchored to the title. The translation path shows the top
 * progress bar and builds a language map and a title/body list from fragment fields. It runs the
 * repository call on the io scheduler and delivers the result on the main thread to ResultHandler,
 * or an error to DispatchConsumer. The subscription goes into the fragment's disposables so it is
 * released along with them.
 */
package app.callbacks2

import analytics.AnalyticsTracker
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import app.attending.DispatchConsumer
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import balloon.ArrowOrientation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.language.TranslatedStringList
import app.customfield.model.UserPermissions
import app.net.AppPreferences
import app.callbacks.ClickDispatcher
import popup.PopupHelper
import app.translate.TranslationRepository
import utils.AppUtils

class PageDetailClickListener(private val fragment: PageDetailFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The !! makes a fragment with no activity throw here instead of doing nothing.
                val activity = fragment.activity as BaseActivity?
                activity!!.showAlerts(false)
            }
            1 -> {
                (fragment.findViewCached(R.id.progress_bar_top_detail) as ProgressBar).visibility =
                    View.VISIBLE
                // hasPendingSync sets the direction: when true, target is pendingUrl and source is
                // userLanguage; when false, the two swap. pendingUrl must be non-null either way,
                // or !! throws.
                val hashMap = hashMapOf<String, String>()
                hashMap["target"] =
                    if (fragment.hasPendingSync) fragment.pendingUrl!! else fragment.userLanguage
                hashMap["source"] =
                    if (fragment.hasPendingSync) fragment.userLanguage else fragment.pendingUrl!!
                val list = ArrayList<TranslatedStringList>()
                // The keys "pageTitle" and "pageBody" label the two texts sent for translation, in
                // that order.
                list.add(TranslatedStringList("pageTitle", fragment.pendingParams))
                list.add(TranslatedStringList("pageBody", fragment.extraParams))
                val disposables = fragment.disposables
                // Creates the shared repository on first use
                if (TranslationRepository.instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a repository.
                    synchronized(TranslationRepository::class.java) {
                        if (TranslationRepository.instance == null) {
                            TranslationRepository.instance = TranslationRepository()
                        }
                    }
                }
                val repository = TranslationRepository.instance!!
                val disposable: Disposable? = repository.translate(hashMap, list)
                    .subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(ResultHandler(0, fragment, hashMap), DispatchConsumer(fragment, 1))
                disposables.add(disposable!!)
            }
            2 -> {
                (fragment as BaseContentFragment).restoreBottomSheet()
            }
            else -> {
                fragment.activity
                val anchorView: CustomTextView_Semibold? = fragment.binding.titleView
                val overlayView: View? = fragment.overlayLayout
                // The popup needs both an anchor and an overlay; if either is null, the click does
                // nothing.
                if (anchorView != null && overlayView != null) {
                    val isEnabled = AnalyticsTracker.getInstance().isEnabled()
                    val arrowOrientation = ArrowOrientation.TOP
                    // The page's attachment callback (ClickDispatcher kind 1 serves this page fragment).
                    val listener = ClickDispatcher(fragment, 1)
                    val context = fragment.context
                    // With no context, no popup is shown.
                    if (context != null) {
                        // These flags are read on every click, so changed preferences affect the
                        // next popup shown.
                        val canCreateContent = AppPreferences.isSystemAdminValue()
                        val canManageContent = AppPreferences.isAppManager()
                        val allowFileUpload = AnalyticsTracker.getFileUploadAllowed()
                        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                        PopupHelper.showOptionsPopup(
                            context,
                            viewLifecycleOwner,
                            anchorView,
                            overlayView,
                            isEnabled,
                            listener,
                            canCreateContent,
                            canManageContent,
                            allowFileUpload,
                            arrowOrientation
                        )
                    }
                }
            }
        }
    }
}

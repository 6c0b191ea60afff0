/*
 * Runs one of many small factory bodies against the object Y, with the integer X choosing which,
 * so a single class can back many lazy delegates. invoke switches on X. Most codes fetch a view
 * model for the activity or fragment in Y through a named factory. Code 2 builds a database
 * helper, and codes 3, 4 and 24 only perform side effects. Codes that share a result type go
 * through b, c, e or f, which switch on X a second time to pick the owner type. If Y's type does
 * not match its code, the cast throws ClassCastException.
 */
package androidx.lifecycle

import util.AppUtils
import network.NetworkConfig
import app.db.ContentRepository2 as FrameworkOpenHelper
import app.db.LazySqliteOpenHelper
import app.garlanix.GarlanixViewModel
import app.sites.viewmodel.SitesViewModel
import app.flow.SiteMembershipViewModel
import app.attachments.QuestionSearchViewModel
import app.content2.PageViewModel
import app.home2.HomeViewModel
import app.globalsearch.top.TopSearchViewModel
import app.newsletter.polling.NewsletterPollingViewModel
import app.awareness.AwarenessCheckViewModel
import app.errors2.LoginViewModel
import app.deeplink.DeepLinkViewModel
import app.state.LinksViewModel
import app.viewmodel.MediaViewModel
import app.documents.DocumentViewModel
import app.fentelio.DorlaZaViewModel
import app.questions.filter.SiteDashboardFilesViewModel
import app.launchpad3.LaunchpadViewModel
import app.ui2.ScreenViewModel
import sync.FileListingViewModel
import launchpad2.LaunchpadRepoViewModel
import app.album.viewmodel.RepositoryViewModelFactory as NamedViewModelFactory
import app.recognition.ui.FragmentViewModels
import component.ActivityViewModels
import scope.ScopeViewModels
import app.analytics.AnalyticsTracker

import android.view.View

import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity
import com.oblalin.aurora.sfcore.base.NewsletterPollingActivity
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.GlobalSearchConfluenceFilesFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.files.GlobalSearchFilesCommonFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.people.GlobalSearchPeopleFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.question.GlobalSearchQuestionFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment
import com.oblalin.aurora.sfcore.launchpad.view.LaunchpadFragment
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.sfcore.loginflow.base.BaseLoginFragment
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.content_tabs.ContentTabActivity
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksFragment
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.OnboardingContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileFragment
import com.oblalin.aurora.sfcore.newsletter.screens.NewsLetterFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment

import java.io.File

import kotlin.jvm.internal.Lambda

// X selects which of the merged lambda bodies runs, Y is the object it works on.
class v0_2(@JvmField val Y: Any?, @JvmField val X: Int) : Lambda<Any?>(
    0
), Function0<Any?> {
    /**
     * Nothing is cached here: each call repeats the lookup or construction, so callers wanting one
     * instance wrap it in lazy, as w0 does for code 0.
     */
    override fun invoke(): Any? {
        // Codes 0 to 28 are listed; every other value, negatives included, falls to the last
        // branch and treats Y as a QuesSelectSiteFragment.
        when (X) {
            // The owner's saved state handles view model, made on first use under the key the
            // library keeps it by.
            0 -> return ViewModelProvider(Y as ViewModelStoreOwner, object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds x0_2, so the cast to T cannot
                // be checked at run time; it holds because get asks for that same class.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = x0_2() as T
            }).get("androidx.lifecycle.internal.SavedStateHandlesVM", x0_2::class.java)
            1 -> return (Y as androidx.appcompat.view.menu.e_2).c()
            2 -> {
                val config = Y as LazySqliteOpenHelper
                    // The plain name is kept when there is no name or when backups are allowed.
                    // Only a named database marked noBackup moves to an absolute path under
                    // noBackupFilesDir, so a name of app.db becomes noBackupFilesDir/app.db. The
                    // !! below cannot fail, because that branch runs only with a non-null name.
                    return if (config.databaseName == null || !config.noBackup) {
                        FrameworkOpenHelper(config.context, config.databaseName, config.callback, false)
                    } else {
                        FrameworkOpenHelper(
                            config.context,
                            File(
                                config.context.noBackupFilesDir,
                                config.databaseName!!
                            ).absolutePath,
                            config.callback,
                            false
                        )
                    }.apply {
                        // Applied to whichever helper was built, so the write-ahead logging flag
                        // holds for both path choices.
                        setWriteAheadLoggingEnabled(config.writeAheadLogging)
                    }
            }
            // Codes 3, 4 and 24 only act, so invoke returns Unit for them after f picks the action
            // by X.
            3 -> { f(); return Unit }
            4 -> { f(); return Unit }
            // The only code that passes 1 as the factory's second argument; every other branch
            // passes 0.
            5 -> return ActivityViewModels.getActivityViewModel(Y as DeepLinkHandlerActivity,NamedViewModelFactory("deepLinkRepository", 1),DeepLinkViewModel::class)
            // Codes 6 and 28 both need NewsletterPollingViewModel, so b decides from X whether Y
            // is the activity or the fragment.
            6 -> { return b() }
            7 -> return FragmentViewModels.getFragmentViewModel(Y as CompanyValueFragment,(Y as CompanyValueFragment).viewModelFactory,DorlaZaViewModel::class)
            // Codes 8 and 9 share c, which picks the event detail or the base content fragment by
            // X.
            8 -> { return c() }
            9 -> { return c() }
            10 -> return FragmentViewModels.getFragmentViewModel(Y as GarlanixSearchFragment,(Y as GarlanixSearchFragment).viewModelFactory,GarlanixViewModel::class)
            11 -> return FragmentViewModels.getFragmentViewModel(Y as GlobalSearchConfluenceFilesFragment,NamedViewModelFactory("confluenceFileListing", 0),FileListingViewModel::class)
            12 -> return FragmentViewModels.getFragmentViewModel(Y as GlobalSearchFilesCommonFragment,NamedViewModelFactory("global_file_view_model", 0),DocumentViewModel::class)
            13 -> return FragmentViewModels.getFragmentViewModel(Y as GlobalSearchPeopleFragment,NamedViewModelFactory("global_search_people_repo", 0),MediaViewModel::class)
            14 -> return FragmentViewModels.getFragmentViewModel(Y as GlobalSearchQuestionFragment,NamedViewModelFactory("global_search_question_repo", 0),SitesViewModel::class)
            15 -> return FragmentViewModels.getFragmentViewModel(Y as GlobalSearchTopFragment,NamedViewModelFactory("global_search_top", 0),TopSearchViewModel::class)
            16 -> return FragmentViewModels.getActivityViewModel(Y as LaunchpadFragment,(Y as LaunchpadFragment).viewModelFactory,LaunchpadRepoViewModel::class)
            // Codes 17 and 19 share e under the loginRepository name, with X choosing the login or
            // the maintenance activity.
            17 -> {  return e()}
            // Builds a new dialog from the fragment's context; requireContext throws if the
            // fragment is not attached.
            18 -> return AppUtils.createProgressDialog((Y as BaseLoginFragment).requireContext())
            19 -> { return e()}
            20 -> return FragmentViewModels.getFragmentViewModel(Y as AppsFragment,NamedViewModelFactory("apps_view_model", 0),LaunchpadViewModel::class)
            21 -> return ActivityViewModels.getActivityViewModel(Y as ContentTabActivity,(Y as ContentTabActivity).viewModelFactory,ScreenViewModel::class)
            22 -> return FragmentViewModels.getFragmentViewModel(Y as LinksFragment,NamedViewModelFactory("links_view_model", 0),LinksViewModel::class)
            23 -> return FragmentViewModels.getFragmentViewModel(Y as OnboardingContentFragment,NamedViewModelFactory("content_view_model", 0),PageViewModel::class)
            24 -> { f(); return Unit }
            25 -> return FragmentViewModels.getFragmentViewModel(Y as SiteMembershipRequestActivity,NamedViewModelFactory("membershipRequestRepository", 0),SiteMembershipViewModel::class)
            26 -> return FragmentViewModels.getFragmentViewModel(Y as SiteDashboardBaseFragment,NamedViewModelFactory("homeNewRepo", 0),HomeViewModel::class)
            27 -> return FragmentViewModels.getFragmentViewModel(Y as SiteDashboardFileFragment,NamedViewModelFactory("siteDashboardFileRepository", 0),SiteDashboardFilesViewModel::class)
            28 -> { return b() }
            else -> return FragmentViewModels.getFragmentViewModel(Y as QuesSelectSiteFragment,NamedViewModelFactory("search_site_view_model", 0),QuestionSearchViewModel::class)
        }
    }

    /**
     * Only X of 6 casts Y to NewsletterPollingActivity and scopes the view model to it. Any other
     * X, which from invoke means 28, casts Y to NewsLetterFragment. Both use the news_letter name.
     */
    fun b(): NewsletterPollingViewModel {
        return when (X) {
            6 -> {
                ActivityViewModels.getActivityViewModel(
                    Y as NewsletterPollingActivity,
                    NamedViewModelFactory("news_letter", 0),
                    NewsletterPollingViewModel::class
                )
            }
            else -> {
                FragmentViewModels.getFragmentViewModel(
                    Y as NewsLetterFragment,
                    NamedViewModelFactory("news_letter", 0),
                    NewsletterPollingViewModel::class
                )
            }
        }
    }

    /**
     * X of 8 casts Y to EventDetailFragment; any other X, which from invoke means 9, casts it to
     * BaseContentFragment, both with the awareness_check_view_model name.
     */
    fun c(): AwarenessCheckViewModel {
        return when (X) {
            8 -> {
                FragmentViewModels.getFragmentViewModel(
                    Y as EventDetailFragment,
                    NamedViewModelFactory("awareness_check_view_model", 0),
                    AwarenessCheckViewModel::class
                )
            }
            else -> {
                FragmentViewModels.getFragmentViewModel(
                    Y as BaseContentFragment,
                    NamedViewModelFactory("awareness_check_view_model", 0),
                    AwarenessCheckViewModel::class
                )
            }
        }
    }

    /**
     * X of 17 scopes the view model to a LoginActivity through ActivityViewModels; any other X,
     * from invoke only 19, goes through ScopeViewModels with a MaintenanceModeActivity.
     */
    fun e(): LoginViewModel {
        return when (X) {
            17 -> {
                ActivityViewModels.getActivityViewModel(
                    Y as LoginActivity,
                    NamedViewModelFactory("loginRepository", 0),
                    LoginViewModel::class
                )
            }
            else -> {
                ScopeViewModels.getActivityViewModel(
                    Y as MaintenanceModeActivity,
                    NamedViewModelFactory("loginRepository", 0),
                    LoginViewModel::class
                )
            }
        }
    }

    /**
     * Performs the side effect for code 3, code 4 and the fallback, which from invoke is 24:
     * running the function held in Y, dismissing a Balloon, or hiding the org chart overlay.
     */
    fun f() {
        when (X) {
            // The wrapped function's result is discarded; only its effect matters.
            3 -> {
                (Y as Function0<*>).invoke()
            }
            4 -> {
                (Y as Balloon).dismiss()
            }
            else -> {
                (Y as OrgChartFragment).findCachedView(R.id.transparent_view)!!.visibility =
                    View.GONE
                // Runs only after the transparent view is hidden; if that view is not found, the
                // !! above throws and nothing is logged.
                AnalyticsTracker.getInstance()
                AnalyticsTracker.logOrgChartLayover()
            }
        }
    }
}

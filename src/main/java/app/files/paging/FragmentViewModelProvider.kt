/*
 * Returns, when invoked, a value for one of many screens. The caseIndex fixed at construction
 * selects which concrete type the stored BaseFragment is cast to and which view model is fetched
 * for it. Most cases obtain a view model through BindingAdapters.obtainViewModel,
 * ViewModelUtils.getFragmentViewModel or ViewModelUtils.getActivityViewModel. Case 3 instead hides
 * a view and logs an analytics event. The award, links and people helpers split cases that share a
 * view model class but differ in fragment type.
 */
package app.files.paging

import android.view.View
import app.content.feed.ContentViewModel
import app.content.feed.PageCategoriesViewModel
import app.content.feed.PeopleViewModel
import app.content.feed.SiteViewModel
import app.content.feed.TilesViewModel
import app.core.session.ViewModelUtils
import app.album.viewmodel.RepositoryViewModelFactory
import app.analytics4.AnalyticsLogger
import app.externalfile2.ExternalFileViewModel
import app.newsletter3.NewsletterViewModel
import app.recognition3.RecognitionViewModel
import app.search3.SearchViewModel
import approval.ApproveRejectViewModel
import binding.BindingAdapters
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.ExternalFileFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment
import com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteMembershipRequestActivity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.SiteDashboardFileFragment
import com.oblalin.aurora.zeus.global_search_files.SharePointFilesListingFragment
import com.oblalin.aurora.zeus.newsletter.screens.NewsLetterFragment
import com.oblalin.aurora.zeus.recognition.ui.fragment.ProfileAwardFragment
import com.oblalin.aurora.zeus.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.SelectAwardFragment
import com.oblalin.aurora.zeus.show_all.fragment.ContentFragment
import com.oblalin.aurora.zeus.show_all.fragment.DynamicLinksTileShowAllFragment
import com.oblalin.aurora.zeus.show_all.fragment.DynamicPeopleTilesShowAllFragment
import com.oblalin.aurora.zeus.show_all.fragment.HireAndCelebrationFragment
import com.oblalin.aurora.zeus.show_all.fragment.PageCategoryShowAllFragment
import com.oblalin.aurora.zeus.show_all.fragment.RalvoNixFragment
import com.oblalin.aurora.zeus.show_all.fragment.SiteCategoryFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.videosearch.view.VideoSearchFragment
import kotlin.jvm.internal.Lambda
import sitefiles.SiteDashboardFileViewModel
import viewmodel.FileViewModel

/**
 * caseIndex must match the fragment's concrete class. Every branch casts, so a mismatch throws
 * ClassCastException when invoke runs.
 */
class FragmentViewModelProvider(
        val fragment: BaseFragment,
        val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Indices 0 to 16 have explicit cases. Any other value, including negatives, falls to the
        // VideoSearchFragment branch.
        return when (caseIndex) {
            0 -> BindingAdapters.obtainViewModel(fragment as SharePointFilesListingFragment, fragment.viewModelFactory, SearchViewModel::class) as SearchViewModel
            // Cases 1, 4 and 5 build a RepositoryViewModelFactory from a string and the value 2
            // instead of using the fragment's own viewModelFactory.
            1 -> ViewModelUtils.getFragmentViewModel(fragment as ExternalFileFragment, RepositoryViewModelFactory("EXTERNALFILEPREVIEW", 2), ExternalFileViewModel::class) as ExternalFileViewModel
            // Cases 2 and 7 to 9 go through getActivityViewModel rather than getFragmentViewModel.
            2 -> ViewModelUtils.getActivityViewModel(fragment as FileDetailEditDetailFragment, fragment.viewModelFactory, FileViewModel::class) as FileViewModel
            // Unlike the other cases, this returns Unit rather than a view model. It hides
            // transparent_view if findCachedViewById finds it, then logs the layover cancel.
            3 -> {
                (fragment as OrgChartFragment).findCachedViewById(R.id.transparent_view)?.setVisibility(View.GONE)
                AnalyticsLogger.logOrgChartLayoverCancel()
                Unit
            }

            4 -> BindingAdapters.obtainViewModel(fragment as SiteMembershipRequestActivity, RepositoryViewModelFactory("ApproveRejectSiteRepository", 2), ApproveRejectViewModel::class) as ApproveRejectViewModel
            5 -> ViewModelUtils.getFragmentViewModel(fragment as SiteDashboardFileFragment, RepositoryViewModelFactory("siteDashboardFileRepository", 2), SiteDashboardFileViewModel::class) as SiteDashboardFileViewModel
            6 -> ViewModelUtils.getFragmentViewModel(fragment as NewsLetterFragment, fragment.viewModelFactory, NewsletterViewModel::class) as NewsletterViewModel
            // Cases 7 to 9 all yield RecognitionViewModel. awardViewModel reads caseIndex again to
            // pick the fragment cast.
            7 -> awardViewModel()
            8 -> awardViewModel()
            9 -> awardViewModel()
            10 -> linksViewModel()
            11 -> linksViewModel()
            12 -> peopleViewModel()
            13 -> peopleViewModel()
            14 -> ViewModelUtils.getFragmentViewModel(fragment as PageCategoryShowAllFragment, fragment.viewModelFactory, PageCategoriesViewModel::class) as PageCategoriesViewModel
            15 -> ViewModelUtils.getFragmentViewModel(fragment as RalvoNixFragment, fragment.viewModelFactory, SiteViewModel::class) as SiteViewModel
            16 -> ViewModelUtils.getFragmentViewModel(fragment as SiteCategoryFragment, fragment.viewModelFactory, TilesViewModel::class) as TilesViewModel
            else -> ViewModelUtils.getFragmentViewModel(fragment as VideoSearchFragment, fragment.viewModelFactory, SearchViewModel::class) as SearchViewModel
        }
    }

    /**
     * Within invoke this is reached only for caseIndex 7, 8 or 9, so the else branch covers 9 and
     * casts to SelectAwardFragment.
     */
    fun awardViewModel(): RecognitionViewModel {
        return when (caseIndex) {
            7 -> ViewModelUtils.getActivityViewModel(fragment as ProfileAwardFragment, (fragment as ProfileAwardFragment).viewModelFactory, RecognitionViewModel::class) as RecognitionViewModel
            8 -> ViewModelUtils.getActivityViewModel(fragment as RecognitionPostFragment, (fragment as RecognitionPostFragment).viewModelFactory, RecognitionViewModel::class) as RecognitionViewModel
            else -> ViewModelUtils.getActivityViewModel(fragment as SelectAwardFragment, (fragment as SelectAwardFragment).viewModelFactory, RecognitionViewModel::class) as RecognitionViewModel
        }
    }

    /**
     * Within invoke this is called for 10 and 11. Index 10 casts to ContentFragment, and any other
     * index casts to DynamicLinksTileShowAllFragment.
     */
    fun linksViewModel(): ContentViewModel {
        return if (caseIndex == 10) ViewModelUtils.getFragmentViewModel(fragment as ContentFragment, (fragment as ContentFragment).viewModelFactory, ContentViewModel::class) as ContentViewModel else ViewModelUtils.getFragmentViewModel(fragment as DynamicLinksTileShowAllFragment, (fragment as DynamicLinksTileShowAllFragment).viewModelFactory, ContentViewModel::class) as ContentViewModel
    }

    /**
     * Within invoke this is called for 12 and 13. Index 12 casts to
     * DynamicPeopleTilesShowAllFragment, and any other index casts to HireAndCelebrationFragment.
     */
    fun peopleViewModel(): PeopleViewModel {
        return if (caseIndex == 12) ViewModelUtils.getFragmentViewModel(fragment as DynamicPeopleTilesShowAllFragment, (fragment as DynamicPeopleTilesShowAllFragment).viewModelFactory, PeopleViewModel::class) as PeopleViewModel else ViewModelUtils.getFragmentViewModel(fragment as HireAndCelebrationFragment, (fragment as HireAndCelebrationFragment).viewModelFactory, PeopleViewModel::class) as PeopleViewModel
    }
}

/*
 * Returns, on invoke, the view model a given screen needs, with switch choosing both the concrete
 * type that owner is cast to and the helper and factory used for the lookup. invoke sends each
 * switch value either to a single branch or to one of four private helpers, one per view model
 * type, which switch again on the same value. Screens that expose a viewModelFactory pass it on,
 * while codes 15 to 23 build a new RepositoryViewModelFactory with a fixed name on each call.
 * owner must have the type matched to its code, or the cast throws ClassCastException.
 */
package app.callbacks

import com.oblalin.aurora.sfcore.recognition.ui.fragment.ProfileAwardFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.SelectAwardFragment
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationVotersActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.RecognitionShowAllActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.PersonalizeAwardFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubActivityFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDashboardFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.delegateNomination.DelegateNominatedAwardFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.ManageAwardListShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.NominationColleagueShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.RecognizeColleaguesShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.RecognizeWithAwardShowAllFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.show_all.fragment.ContentFragment
import com.oblalin.aurora.sfcore.show_all.fragment.DynamicLinksTileShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.DynamicPeopleTilesShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.HireAndCelebrationFragment
import com.oblalin.aurora.sfcore.show_all.fragment.PageCategoryShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.RalvoNixFragment
import com.oblalin.aurora.sfcore.show_all.fragment.SiteCategoryFragment
import com.oblalin.aurora.sfcore.videosearch.view.GlobalSearchVideoFragment
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.survey.ui.SurveyCompleteFragment
import com.oblalin.aurora.survey.ui.SurveyListingFragment
import com.oblalin.aurora.survey.ui.SurveyQuestionFragment
import com.oblalin.aurora.zeus.base.NewsletterPollingActivity
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment
import app.awareness.AwarenessCheckViewModel
import app.newsletter3.NewsletterViewModel
import app.recognition.AwardRecognitionViewModel
import app.recognition.hub2.NominationsViewModel
import app.recognition.hub2.RecognitionComposeViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.search2.SearchViewModel
import app.content2.CategoryViewModel
import app.content2.PageViewModel
import app.content2.PeopleViewModel
import app.content2.SiteViewModel
import app.survey.state.SurveyViewModel
import component.ActivityViewModels
import bindingutils.ViewModelExtensions
import viewmodel.VideoSearchViewModel
import viewmodels.ViewModelLookup

// Lazily obtains the view model of the screen held in [owner]; [switch] tells which screen it is.
class ViewModelInitializer(
    private val owner: Any,
    private val switch: Int,
) : Function0<Any> {
    /**
     * The result is typed Any, so the caller must cast it to the class its code yields; for
     * example, switch 9 goes to recognitionHubViewModel, which casts owner to
     * RecognitionHubNominationsFragment and returns a RecognitionComposeViewModel.
     */
    override fun invoke(): Any = when (switch) {

        // Codes 0 to 2 all yield an AwardRecognitionViewModel, and the helper picks the owner
        // type.
        0 -> recognitionViewModel()
        1 -> recognitionViewModel()
        2 -> recognitionViewModel()

        3 -> {
            // Code 3 uses the ViewModelExtensions helper with the activity's own factory.
            val activity = owner as NominationVotersActivity
            ViewModelExtensions.getActivityViewModel(activity, activity.viewModelFactory, NominationsViewModel::class)
        }

        // Codes 4 to 14 all yield a RecognitionComposeViewModel; a code added here also needs a
        // branch in recognitionHubViewModel, or it falls into that helper's else and owner is cast
        // to RecognizeWithAwardShowAllFragment.
        4 -> recognitionHubViewModel()
        5 -> recognitionHubViewModel()
        6 -> recognitionHubViewModel()
        7 -> recognitionHubViewModel()
        8 -> recognitionHubViewModel()
        9 -> recognitionHubViewModel()
        10 -> recognitionHubViewModel()
        11 -> recognitionHubViewModel()
        12 -> recognitionHubViewModel()
        13 -> recognitionHubViewModel()
        14 -> recognitionHubViewModel()

        // Code 15 yields a SearchViewModel, and like codes 20 to 23 it builds a new factory from a
        // fixed name and 0 instead of taking one from owner.
        15 -> {
            ViewModelLookup.getFragmentViewModel(
                owner as AutoCompleteSearchFragment,
                RepositoryViewModelFactory("auto_complete_search", 0),
                SearchViewModel::class
            )
        }

        // Codes 16 to 19 go to two helpers, and each helper returns one view model type for two
        // fragment types.
        16 -> contentViewModel()
        17 -> contentViewModel()
        18 -> showAllHireCelebrationViewModel()
        19 -> showAllHireCelebrationViewModel()

        // Code 20 is the only one that yields a CategoryViewModel.
        20 -> {
            ViewModelLookup.getFragmentViewModel(
                owner as PageCategoryShowAllFragment,
                RepositoryViewModelFactory("page_category_view_model", 0),
                CategoryViewModel::class
            )
        }

        21 -> {
            // Codes 21 and 22 both yield a SiteViewModel, but each uses its own fragment type and
            // factory name.
            ViewModelLookup.getFragmentViewModel(
                owner as RalvoNixFragment,
                RepositoryViewModelFactory("page_listing_view_model", 0),
                SiteViewModel::class
            )
        }

        22 -> {
            ViewModelLookup.getFragmentViewModel(
                owner as SiteCategoryFragment,
                RepositoryViewModelFactory("site_view_model", 0),
                SiteViewModel::class
            )
        }

        // Code 23 is the only one that yields a VideoSearchViewModel.
        23 -> {
            ViewModelLookup.getFragmentViewModel(
                owner as GlobalSearchVideoFragment,
                RepositoryViewModelFactory("searchDetailRepository", 0),
                VideoSearchViewModel::class
            )
        }

        // Codes 24 to 27 all yield a SurveyViewModel.
        24 -> surveyViewModel()
        25 -> surveyViewModel()
        26 -> surveyViewModel()
        27 -> surveyViewModel()

        28 -> {
            // Code 28 uses the ActivityViewModels helper with the activity's factory.
            val activity = owner as NewsletterPollingActivity
            ActivityViewModels.getActivityViewModel(activity, activity.viewModelFactory, NewsletterViewModel::class)
        }

        else -> {
            // Every code outside 0 to 28, including negative ones, lands here, so owner must then
            // be a BaseContentFragment; this is the only branch that yields an
            // AwarenessCheckViewModel.
            val fragment = owner as BaseContentFragment
            ViewModelExtensions.getFragmentViewModel(fragment, fragment.viewModelFactory, AwarenessCheckViewModel::class)
        }
    }

    /**
     * invoke only calls this for 0 to 2; all three owners pass their own factory to
     * ViewModelLookup.getActivityViewModel.
     */
    private fun recognitionViewModel(): AwardRecognitionViewModel {
        // switch is the constructor value that invoke already matched, so this when only sees 0, 1
        // or 2, with else covering 2.
        return when (switch) {
            0 -> {
                val fragment = owner as ProfileAwardFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, AwardRecognitionViewModel::class)
            }
            1 -> {
                val fragment = owner as RecognitionPostFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, AwardRecognitionViewModel::class)
            }
            else -> {
                val fragment = owner as SelectAwardFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, AwardRecognitionViewModel::class)
            }
        }
    }

    /**
     * Called for 24 to 27, with else covering 27; only 26 uses getFragmentViewModel, and only 24
     * goes through ActivityViewModels with an activity owner.
     */
    private fun surveyViewModel(): SurveyViewModel {
        return when (switch) {
            24 -> {
                val activity = owner as PulseSurveyActivity
                // The factory is nullable here, and !! throws NullPointerException if it is still
                // unset when invoke runs.
                ActivityViewModels.getActivityViewModel(activity, activity.viewModelFactory!!, SurveyViewModel::class)
            }
            25 -> {
                val fragment = owner as SurveyCompleteFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, SurveyViewModel::class)
            }
            26 -> {
                val fragment = owner as SurveyListingFragment
                ViewModelLookup.getFragmentViewModel(fragment, fragment.viewModelFactory, SurveyViewModel::class)
            }
            else -> {
                val fragment = owner as SurveyQuestionFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, SurveyViewModel::class)
            }
        }
    }

    /**
     * Called for 4 to 14, with else covering 14; code 4 is the only activity owner, 5 and 8 to 10
     * use getActivityViewModel, and 6, 7 and 11 to 14 use getFragmentViewModel.
     */
    private fun recognitionHubViewModel(): RecognitionComposeViewModel {
        return when (switch) {
            4 -> {
                val activity = owner as RecognitionShowAllActivity
                ActivityViewModels.getActivityViewModel(activity, activity.viewModelFactory, RecognitionComposeViewModel::class)
            }
            5 -> {
                val fragment = owner as PersonalizeAwardFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            6 -> {
                val fragment = owner as RecognitionHubActivityFragment
                ViewModelLookup.getFragmentViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            7 -> {
                val fragment = owner as RecognitionHubDashboardFragment
                ViewModelLookup.getFragmentViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            8 -> {
                val fragment = owner as RecognitionHubDetailsFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            9 -> {
                val fragment = owner as RecognitionHubNominationsFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            10 -> {
                val fragment = owner as DelegateNominatedAwardFragment
                ViewModelLookup.getActivityViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            11 -> {
                val fragment = owner as ManageAwardListShowAllFragment
                ViewModelLookup.getFragmentViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            12 -> {
                val fragment = owner as NominationColleagueShowAllFragment
                ViewModelLookup.getFragmentViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            13 -> {
                val fragment = owner as RecognizeColleaguesShowAllFragment
                ViewModelLookup.getFragmentViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
            else -> {
                val fragment = owner as RecognizeWithAwardShowAllFragment
                ViewModelLookup.getFragmentViewModel(fragment, fragment.viewModelFactory, RecognitionComposeViewModel::class)
            }
        }
    }

    /**
     * Called for 16 and 17, with else covering 17; both build the same factory name, so only the
     * owner cast differs.
     */
    private fun contentViewModel(): PageViewModel {
        return when (switch) {
            16 -> {
                ViewModelLookup.getFragmentViewModel(
                    owner as ContentFragment,
                    RepositoryViewModelFactory("content_view_model", 0),
                    PageViewModel::class
                )
            }
            else -> {
                ViewModelLookup.getFragmentViewModel(
                    owner as DynamicLinksTileShowAllFragment,
                    RepositoryViewModelFactory("content_view_model", 0),
                    PageViewModel::class
                )
            }
        }
    }

    /**
     * Called for 18 and 19, with else covering 19; as in contentViewModel, only the fragment type
     * changes between the two.
     */
    private fun showAllHireCelebrationViewModel(): PeopleViewModel {
        return when (switch) {
            18 -> {
                ViewModelLookup.getFragmentViewModel(
                    owner as DynamicPeopleTilesShowAllFragment,
                    RepositoryViewModelFactory("show_all_hire_celebration", 0),
                    PeopleViewModel::class
                )
            }
            else -> {
                ViewModelLookup.getFragmentViewModel(
                    owner as HireAndCelebrationFragment,
                    RepositoryViewModelFactory("show_all_hire_celebration", 0),
                    PeopleViewModel::class
                )
            }
        }
    }
}

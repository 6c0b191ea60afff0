/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor's kind picks a
 * branch, and that branch casts target to the one type it expects. A listener must therefore be
 * built with a matching target and kind, or the cast throws ClassCastException. Many branches just
 * send a back press to the host activity. Others toggle a button, show a help dialog, step a
 * carousel back, reload events, start survey cleanup, set state on the email verification screen
 * or dismiss a sheet. No state is kept between clicks beyond the two constructor values.
 */
package app.teltavan.handlers

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.application.App
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.survey.ui.SurveyCompleteFragment
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity
import com.oblalin.aurora.zeus.content_detail.event.AttendingOrganizerFragment
import com.oblalin.aurora.zeus.content_detail.page.AttachedFilesFragment
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.zeus.newsletter.screens.NewsLetterFragment
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.zeus.settings.SettingsFragment
import app.survey.adapter.SurveyViewHolder
import app.survey.handlers.SurveyCompleteCleanupCoroutine
import app.content5.SharedPostViewHolder
import app.databinding2.ActionBinding
import app.util.AppUtils
import helpers.DateConverter
import coroutines.CoroutineLauncher
import binding.BindingAdapters
import strings.StringUtils
import kotlinx.coroutines.Dispatchers
import androidx.recyclerview.widget.LinearLayoutManager

class SiteClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view is never read, so the outcome depends only on kind and target. Any kind
        // outside 0 to 18 falls to the else branch, which expects the TeltaVanFragment from the
        // zeus package, a different class from the sfcore one cast in kind 0.
        when (kind) {
            0 -> {
                (target as TeltaVanFragment).requireActivity().onBackPressed()
            }

            1 -> {
                (target as SiteRequestFragment).requireActivity().onBackPressed()
            }

            2 -> {
                // The action button's enabled state follows the checkbox on every click, so
                // unticking the box disables the button again.
                val binding = target as ActionBinding
                binding.actionButton.setEnabled(binding.checkBox.isChecked())
            }

            3 -> {
                val holder = target as SurveyViewHolder
                // The icon's context is cast to Activity, so the holder's views must be inflated
                // with an Activity context, not an application one.
                DateConverter.showMessageDialog(
                    holder.binding.anonymousInfoIcon.context as Activity,
                    holder.binding.anonymousInfoIcon.context.getString(R.string.survey_anonymous_help),
                    ""
                )
            }

            4 -> {
                val activity: ComponentActivity = target as PulseSurveyActivity
                activity.onBackPressed()
            }

            5 -> {
                val fragment = target as SurveyCompleteFragment
                // Cleanup starts only when the survey id is non-empty and the response code is
                // 201, and it runs on Dispatchers.IO in a scope taken from the fragment. In every
                // case the host activity then gets a back press, so the screen closes whether or
                // not cleanup was started.
                if (StringUtils.isNotEmpty(fragment.surveyStatusResponse.surveyId) && fragment.surveyStatusResponse.code != null && fragment.surveyStatusResponse.code == 201) {
                    CoroutineLauncher.launch(BindingAdapters.lifecycleScope(fragment), Dispatchers.IO, null, SurveyCompleteCleanupCoroutine(fragment, null), 2)
                }
                (fragment.getActivity() as PulseSurveyActivity).onBackPressedDispatcher.onBackPressed()
            }

            6 -> {
                val activity = target as VerifyEmailActivity
                // With no network only the error is shown and nothing else changes. Otherwise App
                // state is set to 0 and pendingUrl gets the string form of
                // AppUtils.getUniqueInt().
                if (!AppUtils.isConnectedToNetwork()) {
                    activity.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                } else {
                    App.setState(0)
                    activity.pendingUrl = AppUtils.getUniqueInt().toString()
                    activity.binding
                }
            }

            7 -> {
                val fragment = target as AttendingOrganizerFragment
                // activity is null once the fragment is detached, so this check skips the back
                // press instead of letting the !! throw.
                if (fragment.activity != null) {
                    fragment.activity!!.onBackPressed()
                }
            }

            8 -> {
                val fragment = target as AttachedFilesFragment
                fragment.requireActivity().onBackPressed()
            }

            9 -> {
                // Scroll the carousel back by one item and update the arrow buttons
                val viewHolder = target as SharedPostViewHolder
                // layoutMode is reused here to hold the first visible item index. It is read again
                // on every click, so swipes made since the last click are taken into account.
                viewHolder.layoutMode = (viewHolder.binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // If the first visible item is 3, the list scrolls to 2 and the right arrow is
                // shown. From 1 it scrolls to 0 and the left arrow is also hidden. At 0, or at -1
                // when nothing is laid out, nothing happens.
                if (viewHolder.layoutMode - 1 >= 0) {
                    val binding = viewHolder.binding
                    binding.recyclerView.scrollToPosition(viewHolder.layoutMode - 1)
                    viewHolder.layoutMode = viewHolder.layoutMode - 1
                    // Reaching the first item hides the left arrow, so focus and an accessibility
                    // event move to the right arrow rather than staying on a view that can no
                    // longer be seen.
                    if (viewHolder.layoutMode == 0) {
                        binding.arrowLeft.visibility = View.INVISIBLE
                        binding.arrowRight.requestFocus()
                        binding.arrowRight.sendAccessibilityEvent(8)
                    }
                    // Any step back leaves at least one item to the right, so the right arrow is
                    // always made visible again.
                    binding.arrowRight.visibility = View.VISIBLE
                }
            }

            10 -> {
                val fragment = target as Events_Listing_Fragment
                fragment.loadEvents(true, false)
            }

            11 -> {
                val fragment = target as SearchFragment
                // getActivity() is null when the fragment is not added, so the isAdded check keeps
                // the !! from throwing. This call finishes the whole host activity, not just the
                // fragment.
                if (fragment.isAdded) {
                    fragment.getActivity()!!.finish()
                }
            }

            12 -> {
                val fragment = target as ProfileDirectReportsFragment
                fragment.requireActivity().onBackPressed()
            }

            13 -> {
                val fragment = target as ProfileExpertiseFragment
                fragment.requireActivity().onBackPressed()
            }

            14 -> {
                (target as ProfileImageFullScreenActivity).onBackPressed()
            }

            15 -> {
                val fragment = target as ProfilePublishedContent
                // Uses the same guard as kind 7, so a detached fragment does nothing.
                if (fragment.activity != null) {
                    fragment.activity!!.onBackPressed()
                }
            }

            16 -> {
                val fragment = target as NewsLetterFragment
                if (fragment.backPressHandler != null) {
                    fragment.backPressHandler?.backPressed()
                }
            }

            17 -> {
                val fragment = target as RecognitionPeopleListBottomSheetDialog
                fragment.dismiss()
            }

            18 -> {
                val fragment = target as SettingsFragment
                fragment.requireActivity().onBackPressed()
            }

            else -> {
                (target as com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment).requireActivity().onBackPressed()
            }
        }
    }
}

/*
 * Reacts to values emitted to the give-recognition activity's observers, with a fixed index
 * choosing the reaction. Index 0 casts the value to a Throwable for the connection error dialog,
 * and index 2 casts it to a nullable String for the binding title; a value of another type fails
 * the cast. Every other index ignores the value and runs updateTitle, which switches on the same
 * index again.
 */
package app.recognition.ui

import androidx.fragment.app.commit
import app.databinding3.PrivateSiteBinding
import app.util2.FeedDialogHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.CreateRecognitionFragment
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.GiveRecognitionActivity
import util.DrawableUtils

// Callback of the activity's observers; the index selects the action.
class ActivityCallback(
    private val activity: GiveRecognitionActivity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                FeedDialogHelper.getInstance()
                    .showConnectionErrorDialog(activity, it as Throwable)
            }
            1 -> {
                updateTitle()
            }
            2 -> {
                activity.parentBinding.setTitle(it as String?)
            }
            3 -> {
                updateTitle()
            }
            4 -> {
                updateTitle()
            }
            else -> {
                updateTitle()
            }
        }
    }

    /**
     * Indexes 0 and 2 never reach this method, so its else branch covers only indexes outside 0 to
     * 4.
     */
    private fun updateTitle() {
        when (index) {
            1 -> {
                if (activity.intent.getBooleanExtra(
                        "isFromProfile",
                        false
                    )
                ) {
                    // When the activity was opened from a profile, the award text is set and
                    // refreshState runs straight after it on the same line, while selection mode
                    // is left unchanged.
                    activity.recognitionViewModel.setCommentText(
                        activity.getString(
                            R.string.recognition_recognition_award
                        )
                    ); activity.refreshState()
                } else {
                    // A null loading value counts as false; while loading is true, the number of
                    // entries in filterMap fills the string, so three entries pass "3".
                    if (activity.recognitionViewModel.awardsLoading.value == true)
                        activity.recognitionViewModel.setCommentText(
                            activity.getString(
                                R.string.recognition_selected_users,
                                activity.peopleViewModel.filterMap.size.toString()
                            )
                        )
                    else
                        activity.recognitionViewModel.setCommentText(
                            activity.getString(
                                R.string.recognition_recognize_users
                            )
                        )
                    activity.setSelectionMode(true)
                }
            }
            3 -> {
                activity.refreshState()
            }
            4 -> {
                // Each selection or award fragment that exists is removed in its own commit before
                // the create screen is shown.
                activity.userSelectionFragment?.let { fragment ->
                    activity.supportFragmentManager.commit {
                        remove(fragment)
                    }
                }
                activity.selectAwardFragment?.let { fragment ->
                    activity.supportFragmentManager.commit {
                        remove(fragment)
                    }
                }
                activity.apply {
                    // The fragment is created once and kept on the activity, so a later index-4
                    // event shows that same fragment instead of replacing it, and only that later
                    // path sets the post text.
                    if (createRecognitionFragment == null) {
                        val fragment = CreateRecognitionFragment()
                        createRecognitionFragment = fragment
                        DrawableUtils.replaceFragment(
                            this,
                            fragment,
                            R.id.fragment_container,
                            CreateRecognitionFragment::class.java.simpleName
                        )
                    } else {
                        recognitionViewModel.setCommentText(getString(R.string.recognition_postRecognition))
                        createRecognitionFragment?.let { fragment ->
                            supportFragmentManager.commit {
                                show(fragment)
                            }
                        }
                    }
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}

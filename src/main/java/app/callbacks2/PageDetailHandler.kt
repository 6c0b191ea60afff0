/*
 * A Function1 callback whose fixed action code, chosen at construction, decides how each incoming
 * argument is cast and applied to the PageDetailFragment. invoke(Any?) sends codes 0 and 3 to the
 * String overload, 4 and 5 to handleState, and 10 and every unlisted code to handleResumeState.
 * The other codes are handled inline. The helper overloads switch on the same action again, so
 * each of their branches belongs to particular codes. An argument of the wrong type for the code
 * throws at its cast.
 */
package app.callbacks2

import analytics2.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.content7.ContentType
import app.core.ads.FlagSet
import app.core.session.SimpplrUtils
import app.feed.model2.DetailEntry
import app.sitecontent.ActionRunnable
import prefkeys.PreferenceKey
import app.models.LabeledCheck
import app.models.NamedState
import app.feed.model2.LabeledFlag
import app.models.SectionItem
import app.models.TitledToggle
import app.util.AppUtils
import app.util.ErrorReporter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.zeus.views.SimpplrImageView
import survey.alert.SurveyAlertView

class PageDetailHandler(
    private val fragm: PageDetailFragment,
    private val action: Int,
) : Function1<Any?, Unit> {

    /**
     * Every cast here is unchecked. A null argument is accepted only on the path for 10 and
     * unlisted codes, whose cast is to a nullable Boolean.
     */
    override fun invoke(arg: Any?) {
        when (action) {
            0 -> invoke(arg as String)
            1 -> {
                val t = arg as Throwable
                // requireContext throws when the fragment is detached, so the report is skipped
                // rather than crashing the error path.
                if (fragm.context != null) {
                    ErrorReporter.instance.report(fragm.requireContext(), t)
                }
            }
            2 -> {
                val sectionItem = arg as SectionItem
                // The success banner appears only when the shared item's title equals this page's
                // content id. The rating prompt and the delayed hide run either way.
                if (fragm.contentResult.contentId == sectionItem.title) {
                    (fragm.findViewCached(R.id.tv_sub_title) as TextView).visibility = View.VISIBLE
                    (fragm.findViewCached(R.id.tv_sub_title) as TextView)
                        .setBackgroundColor(fragm.requireContext().getColor(R.color.warning1))
                    // Album and blog each get their own message; every other content type falls
                    // back to the page message.
                    if (sectionItem.item == ContentType.ALBUM) {
                        (fragm.findViewCached(R.id.tv_sub_title) as TextView).text =
                            fragm.getString(R.string.share_album_success)
                    } else if (sectionItem.item == ContentType.BLOG) {
                        (fragm.findViewCached(R.id.tv_sub_title) as TextView).text =
                            fragm.getString(R.string.share_blog_success)
                    } else {
                        (fragm.findViewCached(R.id.tv_sub_title) as TextView).text =
                            fragm.getString(R.string.share_page_success)
                    }
                }
                if (AppUtils.shouldShowRatingPrompt()) {
                    // The rating sheet needs an activity, so it is skipped while the fragment is
                    // detached.
                    fragm.activity?.let { ErrorReporter.getInstance().showRateExperienceSheet(it) }
                }
                // The banner is hidden 2500 ms later on the thread that builds this Handler.
                Handler().postDelayed(ActionRunnable(fragm, 12), 2500)
            }
            3 -> invoke(arg as String)
            4 -> handleState(arg as FlagSet)
            5 -> handleState(arg as FlagSet)
            6 -> {
                val event = arg as DetailEntry
                // A position outside mediaFiles throws IndexOutOfBoundsException, which is caught
                // below, so nothing is updated.
                try {
                    // The entry is applied only if the stored createdAt contains the incoming one.
                    // A null incoming createdAt becomes "", which any non-null stored value
                    // contains, so it matches. A null stored createdAt never matches.
                    if (fragm.viewModel.mediaFiles[event.position].createdAt?.contains(
                            event.detail.createdAt ?: ""
                        ) == true
                    ) {
                        // The list element is replaced first, then the adapter gets the approval
                        // flag and the new detail at the same position.
                        fragm.viewModel.mediaFiles[event.position] = event.detail
                        fragm.albumAdapter?.approved = event.selected
                        fragm.albumAdapter?.updateItem(event.detail, event.position)
                    }
                } catch (e: Exception) {
                    SimpplrUtils.logException(e)
                    e.printStackTrace()
                }
            }
            7 -> {
                val check = arg as LabeledCheck
                if (fragm.isAdded) {
                    val label = check.label
                    if (label != null) {
                        // Unlike the other branches, the label only has to contain the content id,
                        // not equal it.
                        if (label.contains(fragm.contentResult.contentId)) {
                            // The count is parsed back from the displayed text: "5" becomes 4 when
                            // checked and 6 when unchecked. Non-numeric text throws
                            // NumberFormatException.
                            if (check.checked) {
                                fragm.updateCommentCount((fragm.findViewCached(R.id.commentCount) as com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular).text.toString()
                                    .toInt() - 1)
                            } else {
                                fragm.updateCommentCount((fragm.findViewCached(R.id.commentCount) as com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular).text.toString()
                                    .toInt() + 1)
                            }
                        }
                    }
                }
            }
            8 -> {
                val t = arg as TitledToggle
                if (fragm.isAdded) {
                    if (t.title == fragm.contentResult.contentId) {
                        // The view tag records the favourite state as "enabled" or "disabled". The
                        // background is reset to 0 before each new drawable is set.
                        if (t.selected) {
                            (fragm.findViewCached(R.id.favriouiteImage) as SimpplrImageView).tag = "enabled"
                            (fragm.findViewCached(R.id.favriouiteImage) as SimpplrImageView)
                                .setBackgroundResource(0)
                            (fragm.findViewCached(R.id.favriouiteImage) as SimpplrImageView)
                                .setBackgroundResource(R.drawable.favouritesselected_detail)
                        } else {
                            (fragm.findViewCached(R.id.favriouiteImage) as SimpplrImageView).tag = "disabled"
                            (fragm.findViewCached(R.id.favriouiteImage) as SimpplrImageView)
                                .setBackgroundResource(0)
                            AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail,
                                fragm.context)
                            (fragm.findViewCached(R.id.favriouiteImage) as SimpplrImageView)
                                .setBackgroundResource(R.drawable.favourites_detail)
                        }
                    }
                }
            }
            9 -> {
                val likeUnlikeEvent = arg as NamedState
                if (fragm.isAdded) {
                    if (likeUnlikeEvent.name == fragm.contentResult.contentId) {
                        // Like state is pushed into the fragment only while it is added but not
                        // visible.
                        if (!fragm.isVisible) {
                            // The fragment takes the state as a LabeledFlag: content id and liked flag.
                            fragm.updateLikeState(LabeledFlag().apply {
                                label = likeUnlikeEvent.name
                                checkedFlag = likeUnlikeEvent.enabled
                            })
                        }
                    }
                }
            }
            // Code 10 and any unlisted code end up in the same method, which tells them apart by
            // action.
            10 -> handleResumeState(arg as Boolean?)
            else -> handleResumeState(arg as Boolean?)
        }
    }

    /**
     * viewLifecycleOwner throws when the fragment has no view, so this must run while the view
     * exists. Both branches act only in RESUMED and only when detailVisibility holds 0.
     */
    fun handleResumeState(bool: Boolean?) {
        when (action) {
            10 -> {
                if (fragm.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // For code 10, the awareness check shows only when isAwarenessPending is true;
                    // a null LiveData value counts as false.
                    if (fragm.awarenessHost().isAwarenessPending.value == true && fragm.viewModel.detailVisibility.value == 0
                    ) {
                        fragm.awarenessHost().showAwarenessCheck()
                    }
                }
            }
            else -> {
                if (fragm.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // For other codes, content must be loaded. The preference is saved after
                    // showing only when the awareness check is enabled.
                    if (fragm.viewModel.isContentLoaded.value == true && fragm.viewModel.detailVisibility.value == 0
                    ) {
                        fragm.awarenessHost().showAwarenessCheck()
                        if (fragm.awarenessHost().isAwarenessCheckEnabled) {
                            fragm.awarenessHost().savePreference(PreferenceKey.awarenessCheckShow, true)
                        }
                    }
                }
            }
        }
    }

    fun handleState(flags: FlagSet) {
        when (action) {
            4 -> {
                fragm.isAdded
                // The flags are tested in order: isEnabled hides the snackbar and wins over the
                // others. isChecked or isSelected both refresh the page.
                if (flags.isEnabled) {
                    (fragm.findViewCached(R.id.snackbarTextView) as CustomTextView_Regular).visibility = View.GONE
                } else if (flags.isChecked) {
                    fragm.refreshPageDetail()
                } else if (flags.isSelected) {
                    fragm.refreshPageDetail()
                }
            }
            else -> {
                fragm.isAdded
                // Only isChecked matters here; each such emission builds a new SurveyAlertView and
                // loads alerts into the bottom bar slot.
                if (flags.isChecked) {
                    SurveyAlertView(fragm.binding.viewBottomBar.surveyAlertInDetails,
                        fragm).loadSurveyAlerts()
                }
            }
        }
    }

    operator fun invoke(item: String) {
        when (action) {
            0 -> {
                // For code 0, the string is returned to the hosting activity under the "data"
                // extra, and only while an activity is attached.
                if (fragm.activity != null) {
                    val result = Intent().putExtra("data", item)
                    fragm.activity?.setResult(Activity.RESULT_OK, result)
                }
            }
            else -> {
                // For code 3, the string is treated as an image URL and opened full screen with
                // type "cover".
                val intent = Intent(fragm.activity, ProfileImageFullScreenActivity::class.java
                ).apply {
                    putExtra("imageUrl", item)
                    putExtra("type", "cover")
                }
                fragm.startActivity(intent)
            }
        }
    }
}

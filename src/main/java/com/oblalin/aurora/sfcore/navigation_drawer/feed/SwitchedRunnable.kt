/*
 * Runs one deferred callback chosen by an integer code: a caller builds a SwitchedRunnable with a
 * case index and two untyped objects, and run() casts them to the types that case expects and does
 * its work. Most cases handle one of two things: a network StateHolder that switches a screen
 * between online and offline mode, or an EventDetailDateModel that is stored on the ContentItem at
 * its position before that list row is refreshed. The other cases record and broadcast a feed post
 * deletion, load an attachment, shorten an RSVP answer behind a see-more link, start a people
 * search, or hand work to the Harness and Sentry SDKs. Which object is the target and which is the
 * argument differs from case to case, so a caller that passes them the wrong way round fails at
 * the cast.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.View
import android.widget.TextView

import app.sitecontent.ActionRunnable
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import app.core.BitmapCache
import app.core.PostEventHub
import app.common.CommonUtils
import model.content.ContentItem
import errors.ExceptionReporter
import app.dates.EventDetailDateModel
import app.models.LabeledCheck
import files.FilePathUtils
import app.util.NavigationTab
import app.core.ads.NetworkState
import app.core.ads.StateHolder
import app.kaltura.player.KalturaDelayedRunnable
import app.widget.text.LinkClickableSpan
import standard.StandardizedEvent
import theme.ThemeColors
import app.helpers.AppUtils
import app.network3.KalturaDelayedTask

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.FileUploadObserver
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.sfcore.questions.createQuestion.CreateQuestionActivity
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.CollegueNominationActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.GiveRecognitionAwardActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationDetailsActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationVotersActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.RecognitionShowAllActivity
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import com.oblalin.aurora.sfcore.show_all.HomeShowAllActivity
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity
import com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity
import com.oblalin.aurora.zeus.norneto.view.NorneToFragment
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular

import io.harness.cfsdk.CfClient
import io.harness.cfsdk.cloud.oksse.model.StatusEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.sentry.IHub
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions

import org.json.JSONObject

/**
 * Runnable that runs one of several deferred callbacks, chosen by [caseIndex], on [target] with [argument].
 */
class SwitchedRunnable(val caseIndex: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Picks a branch from caseIndex alone. Cases 0 to 28 each have their own branch. Any other
     * value, including a negative one, falls through to the final else branch, which expects
     * Sentry objects.
     */
    override fun run() {
          when (caseIndex) {
              0 -> {
                  // Case 0 runs after a feed post is deleted. It sends the analytics event,
                  // publishes the deletion on two shared subjects, shows the empty state when
                  // nothing real is left, and then lowers the counters.
                  val feedFragment = target as FeedFragment
                  val postId = argument as String
                  val postDelete = AnalyticsEvent.postDelete
                  val jsonObject = JSONObject()
                  try {
                      // The post type depends on where the feed is shown. A feed whose source is
                      // NavigationTab.CONTENT reports "comment", and any other source reports
                      // "post".
                      val postType = if (feedFragment.feedSource === NavigationTab.CONTENT) "comment" else "post"
                      jsonObject.put("post_id", postId)
                      jsonObject.put("post_type", postType)
                  } catch (e: Exception) {
                      e.printStackTrace()
                      // A failed put is logged and not rethrown, so the event is still tracked
                      // below with whatever fields were added before the failure.
                      ExceptionReporter.logException(e)
                  }
                  AnalyticsTracker.track(postDelete, jsonObject)
                  val labeledCheck = LabeledCheck()
                  labeledCheck.checked = true
                  feedFragment.feedItems!!.size
                  // The label is the fragment's "contentId" argument. The fragment must have
                  // arguments set, or the !! throws before anything is published.
                  labeledCheck.label = feedFragment.arguments!!.getString("contentId")
                  (BitmapCache.getInstance().subject as PublishSubject<Any>).onNext(labeledCheck)
                  // The pair is (postId, true) and goes out on the PostEventHub subject.
                  // Subscribers elsewhere get the deleted post's id right after the LabeledCheck
                  // for the content.
                  val postEventHub = PostEventHub.getInstance()
                  val pair = Pair(postId, true)
                  (postEventHub.subject as PublishSubject<Any>).onNext(pair)
                  // The empty state appears when the list is empty, or when its only item is a
                  // FeedPost whose postType equals "writepost" in any letter case. For example, a
                  // list holding just one "WritePost" item counts as empty. If that single item is
                  // not a FeedPost, the cast throws.
                  if (feedFragment.feedItems!!.size == 0 || feedFragment.feedItems!!.size == 1 && (feedFragment.feedItems!![0] as FeedPost).postType != null && (feedFragment.feedItems!![0] as FeedPost).postType.equals("writepost", ignoreCase = true)) {
                      feedFragment.showEmptyState()
                  }
                  // Both counters are lowered (false) after the empty-state check, and this
                  // happens every time, whether or not the empty state was shown.
                  feedFragment.adjustCommentCount(false)
                  feedFragment.adjustAllTabCount(false)
              }
              1 -> {
                    // In cases 1 and 2 the activity is the target. Most later network cases
                    // reverse this and take the StateHolder as the target.
                    val writePostActivity = target as WritePostActivity
                    val attachedFile = argument as AttachedFile
                    // The attachment URI is resolved to a file on the io scheduler, and the result
                    // is delivered on the Android main thread to a FileUploadObserver built with
                    // the activity, the attachment and the code 1.
                    FilePathUtils.getFile(Uri.parse(attachedFile.attachmentUri))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(FileUploadObserver(writePostActivity, attachedFile, 1)
                            )
                }
              2 -> {
                    // Case 2 is the write-post screen's network callback. It uses wasOnline where
                    // the other screens use alreadyconnected.
                    val writePostActivity = target as WritePostActivity
                    val stateHolder = argument as StateHolder
                    val state = stateHolder.state
                    // This branch has no null check on state. A null state, or any state other
                    // than the two listed, matches neither branch and nothing happens.
                    when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> if (!writePostActivity.wasOnline) {
                            writePostActivity.showOnlineMode()
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            writePostActivity.showOfflineMode()
                            // Clearing wasOnline here means the next connected event passes the
                            // !wasOnline test and calls showOnlineMode.
                            writePostActivity.wasOnline = false
                        }
                    }
                }
              3 -> {
                    // Case 3 stores the event date model on the content item at the model's
                    // position, then redraws that single row.
                    val profilePublishedContent = target as ProfilePublishedContent
                    val standardizedEvent = argument as EventDetailDateModel
                    // With a null contentList the model is null, so nothing is stored, but the
                    // adapter is still told the row changed. The position must lie inside the
                    // list, or the index throws.
                    val model = if (profilePublishedContent.contentList != null) profilePublishedContent.contentList!![standardizedEvent.position] as ContentItem? else null

                    model?.setStandardizedEvent(standardizedEvent)
                    if (profilePublishedContent.adapter != null) {
                        profilePublishedContent.adapter!!.notifyItemChanged(standardizedEvent.position)
                    }
                }
              4 -> {
                    // Cases 4, 5, 6, 12, 13, 15, 19, 24 and 25 share one pattern with a different
                    // screen each. On connected, showOnlineMode is called only while
                    // alreadyconnected is false. On not connected, showOfflineMode is called and
                    // the flag is cleared.
                    val stateHolder = target as StateHolder
                    val createQuestionActivity = argument as CreateQuestionActivity
                    val state = stateHolder.state
                    // A null state is skipped explicitly. A non-null state other than the two
                    // listed values does nothing.
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!createQuestionActivity.alreadyconnected) {
                                createQuestionActivity.showOnlineMode()
                            }
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            createQuestionActivity.showOfflineMode()
                            createQuestionActivity.alreadyconnected = false
                        }
                    }
                }
              5 -> {
                    val stateHolder = target as StateHolder
                    val questionDetailActivity = argument as QuestionDetailActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!questionDetailActivity.alreadyconnected) {
                                questionDetailActivity.showOnlineMode()
                            }
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            questionDetailActivity.showOfflineMode()
                            questionDetailActivity.alreadyconnected = false
                        }
                    }
                }
              6 -> {
                    val stateHolder = target as StateHolder
                    val leftPeopleDrawerActivity = argument as LeftPeopleDrawerActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!leftPeopleDrawerActivity.alreadyconnected) {
                                leftPeopleDrawerActivity.showOnlineMode()
                            }
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            leftPeopleDrawerActivity.showOfflineMode()
                            leftPeopleDrawerActivity.alreadyconnected = false
                        }
                    }
                }
              // Cases 7 to 11 always end in an exception.
              7 -> {
                    // The target is handed to consume before the argument is cast. A wrong
                    // argument type therefore throws ClassCastException instead of the
                    // NullPointerException that ends this branch.
                    CommonUtils.consume(target)
                    argument as CollegueNominationActivity
                    throw NullPointerException()
                }
              8 -> {
                    CommonUtils.consume(target)
                    argument as GiveRecognitionAwardActivity
                    throw NullPointerException()
                }
              9 -> {
                    CommonUtils.consume(target)
                    argument as NominationDetailsActivity
                    throw NullPointerException()
                }
              10 -> {
                    CommonUtils.consume(target)
                    argument as NominationVotersActivity
                    throw NullPointerException()
                }
              11 -> {
                    CommonUtils.consume(target)
                    argument as RecognitionShowAllActivity
                    throw NullPointerException()
                }
              12 -> {
                    val stateHolder = target as StateHolder
                    val peerTalteVanActivity = argument as PeerTalteVanActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!peerTalteVanActivity.alreadyconnected) {
                                peerTalteVanActivity.showOnlineMode()
                            }
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            peerTalteVanActivity.showOfflineMode()
                            peerTalteVanActivity.alreadyconnected = false
                        }
                    }
                }
              13 -> {
                    val stateHolder = target as StateHolder
                    val homeShowAllActivity = argument as HomeShowAllActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!homeShowAllActivity.alreadyconnected) {
                                homeShowAllActivity.showOnlineMode()
                            }
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            homeShowAllActivity.showOfflineMode()
                            homeShowAllActivity.alreadyconnected = false
                        }
                    }
                }
              14 -> {
                    val stateHolder = target as StateHolder
                    // Case 14 draws the offline banner itself instead of calling showOnlineMode or
                    // showOfflineMode, and looks up the TextView the first time it is needed.
                    val kalturaVideoActivity = argument as KalturaVideoActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> if (!kalturaVideoActivity.alreadyconnected) {
                            // The view is looked up again only while the field is null, so later
                            // events reuse the same TextView.
                            if (kalturaVideoActivity.textViewOfflineText == null) {
                                kalturaVideoActivity.textViewOfflineText = kalturaVideoActivity.findViewById<TextView>(R.id.textViewOfflineText)
                            }
                            // The flag is stored as true on connected and as false on not
                            // connected, which keeps it matched with the banner text shown below.
                            CommonUtils.storeFlag(true)
                            kalturaVideoActivity.textViewOfflineText.visibility = View.VISIBLE
                            kalturaVideoActivity.textViewOfflineText.setBackgroundColor(kalturaVideoActivity.getColor(R.color.warning1))
                            kalturaVideoActivity.textViewOfflineText.text = kalturaVideoActivity.resources.getString(R.string.common_connected)
                            // A KalturaDelayedTask with code 1 is posted on the banner to run 2000
                            // ms after the "connected" text appears. The offline branch posts no
                            // delayed task.
                            kalturaVideoActivity.textViewOfflineText.postDelayed(KalturaDelayedTask(kalturaVideoActivity, 1), 2000)
                            kalturaVideoActivity.applyCutoutInsets(true)
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            if (kalturaVideoActivity.textViewOfflineText == null) {
                                kalturaVideoActivity.textViewOfflineText = kalturaVideoActivity.findViewById<TextView>(R.id.textViewOfflineText)
                            }
                            CommonUtils.storeFlag(false)
                            kalturaVideoActivity.textViewOfflineText.visibility = View.VISIBLE
                            kalturaVideoActivity.textViewOfflineText.setBackgroundColor(Color.BLACK)
                            kalturaVideoActivity.textViewOfflineText.text = kalturaVideoActivity.resources.getString(R.string.common_offline)
                            // Going offline does not change alreadyconnected here. The connected
                            // branch above runs only while that flag is false.
                            kalturaVideoActivity.applyCutoutInsets(false)
                        }
                    }
                }
              15 -> {
                    val stateHolder = target as StateHolder
                    val albumAttachmentActivity = argument as AlbumAttachmentActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!albumAttachmentActivity.alreadyconnected) {
                                albumAttachmentActivity.showOnlineMode()
                            }
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            albumAttachmentActivity.showOfflineMode()
                            albumAttachmentActivity.alreadyconnected = false
                        }
                    }
                }
              16 -> {
                    val stateHolder = target as StateHolder
                    // Case 16 mirrors case 14 for this screen. It uses AppUtils.setEnabled where
                    // case 14 uses storeFlag, an ActionRunnable with code 8 for the delayed step,
                    // and applyDisplayCutoutMargins where case 14 uses applyCutoutInsets.
                    val lanleTecActivity = argument as LanleTecActivity
                    val state = stateHolder.state
                    // There is no null check on state here, unlike case 14. A null state matches
                    // neither branch and does nothing.
                    when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> if (!lanleTecActivity.alreadyconnected) {
                            if (lanleTecActivity.textViewOfflineText == null) {
                                lanleTecActivity.textViewOfflineText = lanleTecActivity.findViewById<TextView>(R.id.textViewOfflineText)
                            }
                            AppUtils.setEnabled(true)
                            lanleTecActivity.textViewOfflineText.visibility = View.VISIBLE
                            lanleTecActivity.textViewOfflineText.setBackgroundColor(lanleTecActivity.getColor(R.color.warning1))
                            lanleTecActivity.textViewOfflineText.text = lanleTecActivity.resources.getString(R.string.common_connected)
                            lanleTecActivity.textViewOfflineText.postDelayed(ActionRunnable(lanleTecActivity, 8), 2000)
                            lanleTecActivity.applyDisplayCutoutMargins(true)
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            if (lanleTecActivity.textViewOfflineText == null) {
                                lanleTecActivity.textViewOfflineText = lanleTecActivity.findViewById<TextView>(R.id.textViewOfflineText)
                            }
                            AppUtils.setEnabled(false)
                            lanleTecActivity.textViewOfflineText.visibility = View.VISIBLE
                            lanleTecActivity.textViewOfflineText.setBackgroundColor(Color.BLACK)
                            lanleTecActivity.textViewOfflineText.text = lanleTecActivity.resources.getString(R.string.common_offline)
                            // Only the offline branch sets the text color. The connected branch
                            // changes the background and the text but leaves the color as it was.
                            lanleTecActivity.textViewOfflineText.setTextColor(lanleTecActivity.getColor(R.color.white_90))
                            lanleTecActivity.applyDisplayCutoutMargins(false)
                        }
                    }
                }
              17 -> {
                    // Case 17 shortens an RSVP answer longer than four lines to four lines that
                    // end in a brand-colored, clickable "...see more" link. The argument is passed
                    // on to the link span.
                    val eventDetailFragment = target as EventDetailFragment
                    val position = argument as String
                    val rsvpAnswerTextView = eventDetailFragment.findCachedView(R.id.rsvpAnswerTextView) as CustomTextView_Regular
                    if (rsvpAnswerTextView.lineCount > 4) {
                        // getLineVisibleEnd(3) is zero-based, so this is the end offset of the
                        // fourth line. It is read before setMaxLines(4) changes the layout.
                        val end = (eventDetailFragment.findCachedView(R.id.rsvpAnswerTextView) as CustomTextView_Regular).layout.getLineVisibleEnd(3)
                        // If the see-more label has 8 characters, seeMore has 11. With end = 120
                        // the text keeps its first 120 - 8 = 112 characters and then adds the 11,
                        // giving 123, so the suffix replaces text that the fourth line would
                        // otherwise show.
                        val seeMore = "..." + eventDetailFragment.context?.getString(R.string.common_see_more)
                        (eventDetailFragment.findCachedView(R.id.rsvpAnswerTextView) as CustomTextView_Regular).setMaxLines(4)
                        // The kept length end - (seeMore.length - 3) must not be negative, so the
                        // fourth line has to end at least that many characters into the text.
                        val data = (eventDetailFragment.findCachedView(R.id.rsvpAnswerTextView) as CustomTextView_Regular).text.subSequence(0, end - (seeMore.length - 3)).toString() + seeMore
                        eventDetailFragment.isRsvpVisible = false
                        val spannableString = SpannableString(data)
                        // indexOf finds the first occurrence of seeMore. If the kept text already
                        // contained that same string, both spans would land there instead of on
                        // the appended suffix.
                        val indexOf = data.indexOf(seeMore)
                        spannableString.setSpan(ForegroundColorSpan(ThemeColors.getBrandColor()), indexOf, seeMore.length + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The LinkClickableSpan is built with code 8, the fragment and the
                        // argument string. Taps reach it only because LinkMovementMethod is
                        // installed on the view next.
                        spannableString.setSpan(LinkClickableSpan(8, eventDetailFragment, position), data.indexOf(seeMore), seeMore.length + data.indexOf(seeMore), 0)
                        (eventDetailFragment.findCachedView(R.id.rsvpAnswerTextView) as CustomTextView_Regular).movementMethod = LinkMovementMethod.getInstance()
                        (eventDetailFragment.findCachedView(R.id.rsvpAnswerTextView) as CustomTextView_Regular).text = spannableString
                    }
                }
              18 -> {
                    // Case 18 does the same as case 3 for favourites. It refreshes through
                    // binding.peopleListViewModel and skips the whole update when the item list is
                    // empty.
                    val favouriteContentFragment = target as FavouriteContentFragment
                    val eventDetailDateModel = argument as EventDetailDateModel
                    if (favouriteContentFragment.viewModel.items.size > 0) {
                        // The size check guards only against an empty list. A position past the
                        // end still throws.
                        val model = favouriteContentFragment.viewModel.items[eventDetailDateModel.position] as ContentItem?
                        model?.setStandardizedEvent(eventDetailDateModel)
                        if (favouriteContentFragment.binding.peopleListViewModel != null) {
                            favouriteContentFragment.binding.peopleListViewModel.notifyItemChanged(eventDetailDateModel.position)
                        }
                    }
                }
              19 -> {
                    val stateHolder = target as StateHolder
                    val helpFeedbackActivity = argument as HelpFeedbackActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!helpFeedbackActivity.alreadyconnected) {
                                helpFeedbackActivity.showOnlineMode()
                            }
                        }
                        // As in the other screens, going offline clears alreadyconnected, so the
                        // next connected event calls showOnlineMode again.
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            helpFeedbackActivity.showOfflineMode()
                            helpFeedbackActivity.alreadyconnected = false
                        }
                    }
                }
              20 -> {
                    // Case 20 reads the items from the LiveData's current value. While that value
                    // is null, no model is updated, but the row at the position is still notified.
                    val norneToFragment = target as NorneToFragment
                    val eventDetailDateModel = argument as EventDetailDateModel
                    val contentList = norneToFragment.viewModel.itemsLiveData.value as List<*>?
                    val model = if (contentList != null) contentList[eventDetailDateModel.position] as ContentItem? else null
                    model?.setStandardizedEvent(eventDetailDateModel)
                    if (norneToFragment.binding.pageData != null) {
                        norneToFragment.binding.pageData.notifyItemChanged(eventDetailDateModel.position)
                    }
                }
              21 -> {
                    // Case 21 starts a filtered people search for the given text. It passes 0
                    // together with the fragment's current filter and page size.
                    val peopleTabFragment = target as PeopleTabFragment
                    val searchText = argument as String
                    try {
                        // Any exception from starting the load is discarded, so run() returns
                        // normally and no search is started.
                        peopleTabFragment.peopleFilterViewModel.loadFilteredPeople(searchText, 0, peopleTabFragment.selectedFilter, peopleTabFragment.pageSize)
                    } catch (ignored: Exception) {
                    }
                }
              22 -> {
                    // Case 22 follows case 18 but has no empty-list check. The position must be a
                    // valid index, or the lookup throws before anything is notified.
                    val searchContentFragment = target as SearchContentFragment
                    val eventDetailDateModel = argument as EventDetailDateModel
                    val model = searchContentFragment.viewModel.items[eventDetailDateModel.position] as ContentItem?
                    model?.setStandardizedEvent(eventDetailDateModel)
                    if (searchContentFragment.binding.peopleListViewModel != null) {
                        searchContentFragment.binding.peopleListViewModel.notifyItemChanged(eventDetailDateModel.position)
                    }
                }
              23 -> {
                    // Case 23 is the zeus-package counterpart of case 3. It reads publishedContent
                    // instead of contentList and otherwise behaves the same.
                    val profilePublishedContent = target as com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent
                    val eventDetailDateModel = argument as EventDetailDateModel
                    val model = if (profilePublishedContent.publishedContent != null) profilePublishedContent.publishedContent!![eventDetailDateModel.position] as ContentItem? else null
                    model?.setStandardizedEvent(eventDetailDateModel)
                    if (profilePublishedContent.adapter != null) {
                        profilePublishedContent.adapter!!.notifyItemChanged(eventDetailDateModel.position)
                    }
                }
              24 -> {
                    val stateHolder = target as StateHolder
                    // Cases 24 and 25 target the zeus-package versions of screens handled in cases
                    // 6 and 13, using the same alreadyconnected toggle.
                    val leftPeopleDrawerActivity = argument as com.oblalin.aurora.zeus.recognition.ui.give_recognition.LeftPeopleDrawerActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!leftPeopleDrawerActivity.alreadyconnected) {
                                leftPeopleDrawerActivity.showOnlineMode()
                            }
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            leftPeopleDrawerActivity.showOfflineMode()
                            leftPeopleDrawerActivity.alreadyconnected = false
                        }
                    }
                }
              25 -> {
                    val stateHolder = target as StateHolder
                    val homeShowAllActivity = argument as com.oblalin.aurora.zeus.show_all.HomeShowAllActivity
                    val state = stateHolder.state
                    if (state != null) when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            if (!homeShowAllActivity.alreadyconnected) {
                                homeShowAllActivity.showOnlineMode()
                            }
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            homeShowAllActivity.showOfflineMode()
                            homeShowAllActivity.alreadyconnected = false
                        }
                    }
                }
              26 -> {
                    val stateHolder = target as StateHolder
                    // Case 26 repeats case 16's banner logic for the zeus video screen. It posts a
                    // KalturaDelayedRunnable with code 1 and does not check state for null.
                    val kalturaVideoActivity = argument as com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity
                    val state = stateHolder.state
                    when (state) {
                        NetworkState.NETWORK_STATE_CONNECTED -> if (!kalturaVideoActivity.alreadyconnected) {
                            if (kalturaVideoActivity.textViewOfflineText == null) {
                                kalturaVideoActivity.textViewOfflineText = kalturaVideoActivity.findViewById<TextView>(R.id.textViewOfflineText)
                            }
                            AppUtils.setEnabled(true)
                            kalturaVideoActivity.textViewOfflineText.visibility = View.VISIBLE
                            kalturaVideoActivity.textViewOfflineText.setBackgroundColor(kalturaVideoActivity.getColor(R.color.warning1))
                            kalturaVideoActivity.textViewOfflineText.text = kalturaVideoActivity.resources.getString(R.string.common_connected)
                            kalturaVideoActivity.textViewOfflineText.postDelayed(KalturaDelayedRunnable(kalturaVideoActivity, 1), 2000)
                            kalturaVideoActivity.applyDisplayCutoutMargins(true)
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            if (kalturaVideoActivity.textViewOfflineText == null) {
                                kalturaVideoActivity.textViewOfflineText = kalturaVideoActivity.findViewById<TextView>(R.id.textViewOfflineText)
                            }
                            AppUtils.setEnabled(false)
                            kalturaVideoActivity.textViewOfflineText.visibility = View.VISIBLE
                            kalturaVideoActivity.textViewOfflineText.setBackgroundColor(Color.BLACK)
                            kalturaVideoActivity.textViewOfflineText.text = kalturaVideoActivity.resources.getString(R.string.common_offline)
                            kalturaVideoActivity.applyDisplayCutoutMargins(false)
                        }
                    }
                }
              27 -> {
                    // Both objects are cast before the call, so a mismatched pair fails at the
                    // cast.
                    CfClient.a(target as CfClient, argument as StatusEvent)
                }
              28 -> {
                    // The deferred main-thread step of AppLifecycleIntegration.register: adds its
                    // lifecycle observer for the hub (the method is private in the library).
                    io.sentry.android.core.AppLifecycleIntegration::class.java
                        .getDeclaredMethod("addObserver", IHub::class.java)
                        .apply { isAccessible = true }
                        .invoke(target as io.sentry.android.core.AppLifecycleIntegration, argument as IHub)
                }
              else -> {
                    // Any caseIndex without its own branch lands here. The target must be a
                    // SendFireAndForget and the argument SentryAndroidOptions, which is read as
                    // SentryOptions only to reach its logger.
                    val sendFireAndForget = target as SendFireAndForget
                    val options: SentryOptions = argument as SentryAndroidOptions
                    try {
                        // Throwable is caught, Errors included. A failed send of cached events is
                        // logged at ERROR through the options logger and never escapes run().
                        sendFireAndForget.send()
                    } catch (e: Throwable) {
                        options.logger.log(SentryLevel.ERROR, "Failed trying to send cached events.", e)
                    }
                }
          }
      }
}

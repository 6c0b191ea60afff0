/*
 * Builds a SaveRecognitionHub request from the view model's selections and the draft message, then
 * sends it through repository.saveRecognitionV2 and collects the result. The request carries the
 * award id, company value ids, expertise, recipient ids and a message payload with its user, site
 * and topic mentions. When feedType is set it also carries a share target. SubmitRecognition wraps
 * that call as a coroutine body started with a scope and a continuation.
 */
package app.recognition

import app.common.CommonUtils
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Expertise
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Mentions
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Message
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.SaveRecognitionHub
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Share
import com.oblalin.aurora.commons.model.report.ToxicityResult
import app.util3.CoroutineLauncher
import app.editor.TipTapJsonConverter
import app.collections.ListUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun AwardRecognitionViewModel.submitRecognition(
    recipients: Map<String?, PeopleItem?>,
    authors: ArrayList<AuthoredBy>?,
    award: TalteVan?,
    toxicityResult: ToxicityResult?
) {
    val saveRecognitionHub = SaveRecognitionHub()
    saveRecognitionHub.awardId = award?.id
    // Empty selections leave companyValueIds, expertise and recipientIds unset rather than empty;
    // a null value item or id becomes the text "null" through toString.
    if (ListUtils.hasItems(finishEvents.value)) {
        val arrayList = ArrayList<String>()
        for (companyValueItem in finishEvents.value.orEmpty()) {
            arrayList.add(companyValueItem?.companyValueId.toString())
        }
        saveRecognitionHub.companyValueIds = arrayList
    }
    if (ListUtils.hasItems(awardEvents.value)) {
        val arrayList2 = ArrayList<Expertise>()
        for (expertiseItem in awardEvents.value.orEmpty()) {
            arrayList2.add(Expertise(expertiseItem.id, expertiseItem.name))
        }
        saveRecognitionHub.expertise = arrayList2
    }
    // Recipient ids follow the map's iteration order.
    if (ListUtils.hasElements(recipients.values)) {
        val arrayList3 = ArrayList<String>()
        for (peopleItem in recipients.values) {
            arrayList3.add(peopleItem?.peopleId.toString())
        }
        saveRecognitionHub.recipientIds = arrayList3
    }
    val message = Message()
    val mentions = Mentions()
    val arrayList4 = ArrayList<String>()
    val arrayList5 = ArrayList<String>()
    val arrayList6 = ArrayList<String>()
    // The message text is errorMessage2, or empty when null, passed through regexReplace with a
    // double-quote pattern.
    val messageText = CommonUtils.regexReplace("\"", errorMessage2.value ?: "", "")
    // Types are matched case-insensitively: people contribute peopleId, sites and topics
    // contribute id, and other types add no mention but still reach the TipTap conversion.
    for (authoredBy in authors ?: ArrayList()) {
        if (authoredBy.type.equals("people", ignoreCase = true)) {
            arrayList4.add(authoredBy.peopleId)
        } else if (authoredBy.type.equals("sites", ignoreCase = true)) {
            arrayList5.add(authoredBy.id)
        } else if (authoredBy.type.equals("topics", ignoreCase = true)) {
            arrayList6.add(authoredBy.id)
        }
    }
    mentions.users = arrayList4
    mentions.sites = arrayList5
    mentions.topics = arrayList6
    message.payload =
        TipTapJsonConverter.toTipTapJson(messageText, authors ?: ArrayList())
    message.mentions = mentions
    saveRecognitionHub.message = message
    // A share target exists only with a feedType: a siteId accepted by isNotBlankId makes it a
    // site share carrying that id, anything else a home share.
    if (feedType != null) {
        val share = Share()
        share.locationUrl = "/recognition-hub"
        if (CoroutineLauncher.isNotBlankId(feedType?.siteId)) {
            share.shareTo = "site"
            share.siteId = feedType?.siteId
        } else {
            share.shareTo = "home"
        }
        saveRecognitionHub.share = share
    }
    // collect suspends until the save flow completes, handing each emission to a
    // BalloonMenuClickListener built with this view model and 2.
    repository.saveRecognitionV2(saveRecognitionHub)
        .collect(
            BalloonMenuClickListener(
                this,
                2
            )
        )
}

/**
 * Coroutine body for CoroutineLauncher.launch: saves the recognition of [award] for the
 * [recipients] (the people picker's selection, keyed by people id) with the message's [authors]
 * mentioned and the message check's [toxicityResult].
 */
class SubmitRecognition(
    private val viewModel: AwardRecognitionViewModel,
    private val recipients: Map<*, *>,
    private val authors: ArrayList<AuthoredBy>?,
    private val award: TalteVan?,
    private val toxicityResult: ToxicityResult?,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * startCoroutineUninterceptedOrReturn runs the body on the calling thread with continuation as
     * its completion, returning the result at once or COROUTINE_SUSPENDED if it suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend {
            viewModel.submitRecognition(recipients as Map<String?, PeopleItem?>, authors, award, toxicityResult)
        }).startCoroutineUninterceptedOrReturn(continuation)
}

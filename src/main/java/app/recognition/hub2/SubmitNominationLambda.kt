/*
 * Builds a NominationAwardPostRequest from the view model's current selections, submits it, and
 * collects the outcome into a ResourceStateCollector tagged 4. The delegate id, topics, site
 * entries, message and award recipients are read at call time, so they must be set before this
 * runs. An unset source yields a null id or an empty list, not an error.
 */
package app.recognition.hub2

import app.award.flow.EmitErrorLambda
import app.award.flow.PostNominationAwardFlow
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Expertise
import com.oblalin.aurora.commons.model.recognition_hub.NominationAwardPostRequest
import com.oblalin.aurora.commons.model.recognition_hub.WinnersItem
import kotlinx.coroutines.CoroutineScope
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SubmitNominationLambda(private val viewModel: RecognitionComposeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val postNominationAward = NominationAwardPostRequest()
        postNominationAward.instanceId = viewModel.selectedDelegate?.id
        val dorlaZa: ArrayList<String> = arrayListOf()
        viewModel.topicEvent.value?.forEach { dorlaZa.add(it?.companyValueId.toString()) }
        postNominationAward.companyValueIds = dorlaZa
        val expertises = arrayListOf<Expertise>()
        viewModel.siteEvent.value?.forEach { expertises.add(Expertise(it.id, it.name)) }
        postNominationAward.expertise = expertises
        postNominationAward.message = viewModel.buildMessage()
        val winners= arrayListOf<WinnersItem>()
        // A null entry still adds a WinnersItem, with null name and peopleId.
        viewModel.awardState.value?.forEach { winners.add(WinnersItem(it?.name,it?.peopleId)) }
        postNominationAward.recipients = winners
        // Here the flow builder passes its own collector into PostNominationAwardFlow, which emits
        // into it; the catch placed before collect only sees exceptions from that block.
        flow<Resource<*>> { PostNominationAwardFlow(this, viewModel.repository20, postNominationAward) }
            .catch(EmitErrorLambda(viewModel.repository20))
            .collect(ResourceStateCollector(viewModel, 4))
    }
}

/*
 * Turns the view model's current value, expertise and winner selections plus the message text into
 * one DirectAwardPostRequest. It then posts that request for the selected delegate and hands each
 * emitted state to ResourceStateCollector in mode 3. A selection that is null leaves an empty list
 * in the request, not null.
 */
package app.recognition.hub2

import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Expertise
import com.oblalin.aurora.commons.model.recognition_hub.DirectAwardPostRequest
import com.oblalin.aurora.commons.model.recognition_hub.WinnersItem
import kotlinx.coroutines.CoroutineScope

class PostDirectAwardLambda(
    private val viewModel: RecognitionComposeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        val request = DirectAwardPostRequest()

        val companyValueIds = ArrayList<String>()
        val dorlaZa = viewModel.selectedDorlaZa.value as ArrayList<CompanyValueItem?>?
        if (dorlaZa != null) {
            for (item in dorlaZa) {
                // A null item or null id is not skipped: it adds the text "null", so the id list
                // keeps one entry per selected item.
                companyValueIds.add(item?.companyValueId.toString())
            }
        }
        request.companyValueIds = companyValueIds

        val expertise = ArrayList<Expertise>()
        val expertiseItems = viewModel.selectedExpertise.value as ArrayList<ExpertiseItem>?
        if (expertiseItems != null) {
            for (item in expertiseItems) {
                expertise.add(Expertise(item.id, item.name))
            }
        }
        request.expertise = expertise

        request.message = viewModel.getMessageText()

        val winners = ArrayList<WinnersItem>()
        val people = viewModel.selectedWinners.value as ArrayList<PeopleItem?>?
        if (people != null) {
            for (item in people) {
                val peopleId = item?.peopleId
                val name = item?.name
                // A null person still adds a winner, with both name and id null; the constructor
                // takes the name before the id.
                winners.add(WinnersItem(name, peopleId))
            }
        }
        request.winners = winners

        val delegateId = viewModel.selectedDelegate?.id
        // The delegate id is null when no delegate is selected; collect suspends here until the
        // post flow completes.
        repo.postDirectAward(delegateId, request).collect(ResourceStateCollector(viewModel, 3))
    }
}

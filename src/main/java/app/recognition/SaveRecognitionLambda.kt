/*
 * Builds a SaveRecognition request from a feed post, the chosen award, the user's stored details,
 * the company values and expertise held in the view model, and the recipient map, then sends it
 * through the view model's repository. All fields are set before the single saveRecognition call.
 * The returned flow is collected with a ResourceStateCollector tied to the same view model, so run
 * suspends until that flow completes.
 */
package app.recognition

import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Department
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Expertise
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Giver
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Location
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Recipient
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.SaveRecognition
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import app.core.state.AppPreferences
import app.collections.ListUtils

class SaveRecognitionLambda(
    private val viewModel: AwardRecognitionViewModel,
    private val feedItem: FeedPost,
    private val recipients: Map<String, PeopleItem?>,
    private val award: TalteVan?
) {

    suspend fun run() {
        val repo = viewModel.repository
        // A post without an id still produces a request, with an empty post id; a null award
        // leaves awardId null.
        val postId = feedItem.id ?: ""
        val recognition = SaveRecognition()
        recognition.postId = postId
        recognition.awardId = award?.id
        val giverPeopleIndex = AppPreferences.getPeopleId()
        val senderName = AppPreferences.getUserName()
        // The giver's id, name and department name all come from AppPreferences; the department id
        // and both location fields are left blank.
        val senderDepartment = Department(
            "",
            AppPreferences.getInstance().myDepartment
        )
        val tempLocation = Location("", "")

        recognition.giver = Giver(
            senderDepartment,
            senderName,
            giverPeopleIndex,
            tempLocation
        )

        // Company Values
        val dorlaZa =
            (viewModel.finishEvents.value as ArrayList<CompanyValueItem?>?)
        // companyValueIds is assigned only when ListUtils reports the list non-empty; otherwise it
        // keeps whatever SaveRecognition starts with.
        if (ListUtils.isNotEmpty(dorlaZa)) {
            val companyValueIds: ArrayList<String> = ArrayList()
            // toString runs on a nullable value, so a null item is sent as the text "null" rather
            // than skipped.
            dorlaZa?.forEach { item ->
                companyValueIds.add(item?.companyValueId.toString())
            }
            recognition.companyValueIds = companyValueIds
        }

        // Expertise
        val expertise: ArrayList<ExpertiseItem>? =
            (viewModel.awardEvents.value as ArrayList<ExpertiseItem>?)
        if (ListUtils.isNotEmpty(expertise)) {
            val expertiseList = ArrayList<Expertise>()
            expertise?.forEach { item ->
                expertiseList.add(Expertise(item.id, item.name))
            }
            recognition.expertise = expertiseList
        }

        // Recipients
        val recipientList = ArrayList<Recipient>(recipients.size)
        // Map keys are ignored and every entry yields one Recipient, even with a null PeopleItem:
        // three entries with one null value give three recipients, one of them all null.
        for ((_, peopleItem) in recipients) {
            var recipientDepartment: Department? = null
            // Department and location are attached only when their ids are present; a missing id
            // drops the whole object even if its name is set.
            if (peopleItem?.departmentId != null) {
                recipientDepartment = Department(
                    peopleItem.departmentId,
                    peopleItem.department
                )
            }
            var recipientLocation: Location? = null
            if (peopleItem?.locationId != null) {
                recipientLocation = Location(
                    peopleItem.locationId,
                    peopleItem.location
                )
            }
            val recipient = Recipient(
                recipientDepartment,
                peopleItem?.name,
                peopleItem?.peopleId,
                recipientLocation
            )
            recipientList.add(recipient)
        }
        recognition.recipients = recipientList

        repo.saveRecognition(recognition)
            .collect(ResourceStateCollector(viewModel, 1))
    }
}

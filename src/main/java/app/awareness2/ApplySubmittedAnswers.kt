/*
 * Restores a locally saved draft into the view model. It parses the stored JSON as a submit
 * response, appends its answers to the current submit response, and moves the selected question to
 * the last saved position.
 */
package app.awareness2

import app.json.JsonParser
import strings.StringUtils
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse

internal class ApplySubmittedAnswers(
    private val viewModel: AwarenessViewModel,
    private val entity: AwarenessCheckEntity,
    private val sourceEntity: AwarenessCheckEntity
) {
    suspend fun execute() {
        viewModel.submitResponse.apply {
            // Without stored JSON no answers are added, but the saved position is still applied.
            if (StringUtils.hasText(entity.jsonString)) {
                val savedSelectedAnswers = JsonParser().fromJson(
                    AwarenessCheckSubmitResponse::class.java,
                    sourceEntity.jsonString
                ) as AwarenessCheckSubmitResponse
                answers.addAll(savedSelectedAnswers.answers)
            }
            viewModel.selectedQuestion.value = entity.lastSavedQuesPos
        }
    }
}

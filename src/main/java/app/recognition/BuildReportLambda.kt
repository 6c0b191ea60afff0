/*
 * Builds the HTML body of an award post, creates the post through the view model's repository and
 * collects the resulting resources with AwardFeedCollector.
 */
package app.recognition

import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.report.ToxicityResult
import kotlinx.coroutines.b0_2
import app.common.CommonUtils
import app.core.state.AppPreferences

internal suspend fun buildReport(
    viewModel: AwardRecognitionViewModel,
    selectedPeopleIds: Map<*, *>,
    people: ArrayList<*>,
    awards: List<*>,
    talteVan: TalteVan?,
    toxicityResult: ToxicityResult,
) {
    val repository = viewModel.repository
    // Double quotes are removed from the text held in errorMessage2, and a null value counts as no
    // text.
    val realText = CommonUtils.regexReplace(
        "\"",
        viewModel.errorMessage2.value ?: "",
        "",
    )
    // The preference chooses between two builders, and only the second also receives
    // chattergroupSiteId.
    val html = if (AppPreferences.isNeeEnabled) {
        b0_2.l(awards, people, realText, viewModel.contentId, toxicityResult, true, true, selectedPeopleIds, talteVan, null)
    } else {
        b0_2.k(awards, people, true, realText, viewModel.contentId, viewModel.chattergroupSiteId, toxicityResult, true, selectedPeopleIds, talteVan, null)
    }
    repository.createPost(html)
        .collect(AwardFeedCollector(viewModel, selectedPeopleIds, talteVan))
}

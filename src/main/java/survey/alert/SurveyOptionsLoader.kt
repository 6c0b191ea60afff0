/*
 * Builds the answer choices for each survey question and stores each list in a caller-supplied
 * map, keyed by the question's position in the response. Likert questions get a fixed five-step
 * scale chosen by their scale name. Its labels come from the activity's string resources, except
 * the emoji scale, which uses literal strings. Custom Likert questions take their labels from the
 * question itself, and multiple-choice questions wrap each option the question carries. Nothing is
 * returned: callers read the results from the map they passed in, after load has run.
 */
package survey.alert

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import strings.StringUtils

/**
 * Keeps no state beyond the three constructor arguments. optionsByQuestion is mutated in place, so
 * the caller sees every result, and any entry already stored at a question's position is replaced.
 */
class SurveyOptionsLoader(
    private val response: SurveyResponse,
    private val optionsByQuestion: HashMap<Int, ArrayList<SurveyQuestionOptions>>,
    private val activity: PulseSurveyActivity
) {

    /**
     * Walks the questions in response order. No entry is written for a question whose type is
     * neither LIKERT nor MULTIPLE_CHOICE, or for a LIKERT question whose scale is null or
     * unlisted, so a lookup for that position gives null. An empty question list leaves the map
     * unchanged.
     */
    fun load() {
        // The two type checks below are separate ifs, but a type string can equal only one of the
        // two values, so each question enters at most one branch.
        response.surveyQuestions.forEach { question ->
            if(StringUtils.isNotNullOrEmpty(question.type) && question.type == "LIKERT") {
                // Scale names are matched exactly, case included. A value not listed here falls
                // through the when with no branch taken, just like null.
                when (question.scale) {

                    // A null scale writes nothing, so the question ends up with no entry in the
                    // map.
                    null -> {}
                    "AGREEMENT" -> {
                        // The key comes from indexOf, which returns the position of the first
                        // question equal to this one. If two questions compare equal, both resolve
                        // to that first position: it is written twice and the later position gets
                        // no entry. The same holds for every branch below.
                        val position = response.surveyQuestions.indexOf(question)
                        // List order and ids match, with id 1 on the first label and id 5 on the
                        // last, and every option starts unselected. The labels are resolved
                        // through getString when load runs, so they follow the activity's current
                        // resource configuration.
                        optionsByQuestion[position] =
                            arrayListOf(
                                SurveyQuestionOptions(
                                    id = 1,
                                    name = activity.getString(R.string.survey_option_strongly_disagree),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 2,
                                    name = activity.getString(R.string.survey_option_disagree),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 3,
                                    name = activity.getString(R.string.survey_option_neutral),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 4,
                                    name = activity.getString(R.string.survey_option_agree),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 5,
                                    name = activity.getString(R.string.survey_option_strongly_agree),
                                    isSelected = false
                                )
                            )
                    }
                    "SENTIMENT" -> {
                        // Uses the same five-step shape as the agreement scale, but with the
                        // sentiment labels; ids run 1 through 5 in list order.
                        val position = response.surveyQuestions.indexOf(question)
                        optionsByQuestion[position] =
                            arrayListOf(
                                SurveyQuestionOptions(
                                    id = 1,
                                    name = activity.getString(R.string.sentiment_button_verynegative),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 2,
                                    name = activity.getString(R.string.sentiment_button_negative),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 3,
                                    name = activity.getString(R.string.sentiment_button_neutral),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 4,
                                    name = activity.getString(R.string.sentiment_button_positive),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 5,
                                    name = activity.getString(R.string.sentiment_button_verypositive),
                                    isSelected = false
                                )
                            )

                    }
                    "AWARENESS" -> {
                        // Five awareness labels, again with ids 1 through 5 in list order.
                        val position = response.surveyQuestions.indexOf(question)
                        optionsByQuestion[position] =
                            arrayListOf(
                                SurveyQuestionOptions(
                                    id = 1,
                                    name = activity.getString(R.string.survey_scale_awareness_not_at_all_aware),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 2,
                                    name = activity.getString(R.string.survey_scale_awareness_slightly_aware),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 3,
                                    name = activity.getString(R.string.survey_scale_awareness_moderately_aware),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 4,
                                    name = activity.getString(R.string.survey_scale_awareness_very_aware),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 5,
                                    name = activity.getString(R.string.survey_scale_awareness_extremely_aware),
                                    isSelected = false
                                )
                            )
                    }
                    "FREQUENCY" -> {
                        // Five frequency labels, with ids 1 through 5 in list order.
                        val position = response.surveyQuestions.indexOf(question)
                        optionsByQuestion[position] =
                            arrayListOf(
                                SurveyQuestionOptions(
                                    id = 1,
                                    name = activity.getString(R.string.survey_scale_frequency_never),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 2,
                                    name = activity.getString(R.string.survey_scale_frequency_rarely),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 3,
                                    name = activity.getString(R.string.survey_scale_frequency_sometimes),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 4,
                                    name = activity.getString(R.string.survey_scale_frequency_often),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 5,
                                    name = activity.getString(R.string.survey_scale_frequency_always),
                                    isSelected = false
                                )
                            )
                    }
                    "QUALITY" -> {
                        // Five quality labels, with ids 1 through 5 in list order.
                        val position = response.surveyQuestions.indexOf(question)
                        optionsByQuestion[position] =
                            arrayListOf(
                                SurveyQuestionOptions(
                                    id = 1,
                                    name = activity.getString(R.string.survey_scale_quality_very_poor),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 2,
                                    name = activity.getString(R.string.survey_scale_quality_poor),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 3,
                                    name = activity.getString(R.string.survey_scale_quality_fair),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 4,
                                    name = activity.getString(R.string.survey_scale_quality_good),
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 5,
                                    name = activity.getString(R.string.survey_scale_quality_excellent),
                                    isSelected = false
                                )
                            )
                    }
                    "EMOJI" -> {
                        // Unlike the other fixed scales, the names here are literal strings rather
                        // than resource lookups, so they do not change with the activity's
                        // resources.
                        val position = response.surveyQuestions.indexOf(question)
                        optionsByQuestion[position] =
                            arrayListOf(
                                SurveyQuestionOptions(
                                    id = 1,
                                    name = "\uD83D\uDE29",
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 2,
                                    name = "\u2639\uFE0F",
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 3,
                                    name = "\uD83D\uDE15",
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 4,
                                    name = "\uD83D\uDE42",
                                    isSelected = false
                                ),
                                SurveyQuestionOptions(
                                    id = 5,
                                    name = "\uD83D\uDE03",
                                    isSelected = false
                                )
                            )
                    }
                    "CUSTOM" -> {
                        // The list size follows question.labels rather than being fixed at five.
                        // If there are no labels, the list stays empty.
                        val list = ArrayList<SurveyQuestionOptions>()
                        // Each id is the label's zero-based index. For example, three labels get
                        // ids 0, 1 and 2, whereas the fixed scales above start at 1.
                        question.labels.forEachIndexed { index, label ->
                            list.add(
                                SurveyQuestionOptions(
                                    name = label,
                                    id = index,
                                    isSelected = false
                                )
                            )
                        }
                        // The entry is written even when the list is empty. An empty list in the
                        // map is therefore distinct from the missing entry left by a null scale.
                        optionsByQuestion[response.surveyQuestions.indexOf(question)] = list

                    }


                }
            }

            // This branch is reached only for MULTIPLE_CHOICE. The equality check alone decides
            // it, since a null or empty type can never equal that value.
            if(StringUtils.isNotNullOrEmpty(question.type) && question.type == "MULTIPLE_CHOICE") {
                val options = question.options
                val list = ArrayList<SurveyQuestionOptions>()
                // Each option's id is its indexOf position plus one, so options A, B and C get ids
                // 1, 2 and 3. indexOf finds the first equal element, so options that compare equal
                // all share the first one's id. A null text becomes an empty name. The source
                // option object is kept in the option field alongside the display fields.
                options.forEach {
                    list.add(
                        SurveyQuestionOptions(
                            name = it.text ?: "",
                            id = options.indexOf(it) + 1,
                            isSelected = false,
                            option = it)
                    )
                }
                // Uses the same indexOf keying as the Likert branches. The entry is stored even if
                // the question has no options, in which case it holds an empty list.
                optionsByQuestion[response.surveyQuestions.indexOf(question)] = list
            }

        }
    }
}

package app.help2

/**
 * Every field is nullable and mutable, so a payload can be built up step by step.
 */
data class HelpFeedbackPayload (var helpTopics : String? = null,
                                var feedbackMsg : String? = null,
                                var pageUrl : String? = null,
                                var pageTitle : String? = null,
                                /** Whether the user agreed to be emailed for product research. */
                                var emailProductResearch : Boolean? = null)

package com.oblalin.aurora.commons.database.common.dao

/** Keys of the settings the DAOs read before they write. */
object PreferenceConstants {
    /** Whether survey alerts are kept in the local table. */
    const val IS_SURVEY_ENABLE = "isSurveyEnable"
}

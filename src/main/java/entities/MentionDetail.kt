package entities

import java.util.Date

/**
 * A mention suggestion (person, site or topic): its name, the link it resolves to, the list it came
 * from (for example "topics") and when it was last picked.
 */
data class MentionDetail(
    var name: String? = null,
    var url: String? = null,
    var listType: String? = null,
    var date: Date? = null
)

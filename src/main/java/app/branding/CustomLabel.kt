/*
 * Holds the singular and plural wording for the people category.
 */
package app.branding

data class CustomLabel(
    val peopleCategoryPlural: String,
    val peopleCategorySingular: String
)

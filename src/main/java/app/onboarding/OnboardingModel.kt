/*
 * Holds the title and subtitle texts plus the drawable and background resource ids for one
 * onboarding page.
 */
package app.onboarding

data class OnboardingModel(
    val illustrationBodyTitle: String,
    val drawableId: Int,
    val illustrationBodySubTitle: String,
    val backgroundId: Int
)

/*
 * Handles a result for OnboardingContentFragment as a one-argument function. Kind 0 treats the
 * value as a list and replaces the items in the fragment's adapter. Any other kind treats the
 * value as a Throwable and reports it through ErrorReporter, but only while the fragment still has
 * a context.
 */
package onboarding

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.OnboardingContentFragment
import kotlin.jvm.internal.Lambda

    class OnboardingResultCallback(
        val fragment: OnboardingContentFragment,
        val kind: Int
    ) : Lambda<Unit>(1), (Any?) -> Unit {
        override fun invoke(result: Any?) {
            when (kind) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val items = result as ArrayList<Any>?
                    if (items != null) {
                        // A null list or a null adapter leaves the items unchanged.
                        fragment.adapter?.replaceItems(items)
                    }
                }
                else -> {
                    val error = result as Throwable?
                    fragment.context?.let {
                        ErrorReporter.getInstance().handleError(it, error)
                    }
                }
            }
        }
    }

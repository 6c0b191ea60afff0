// Stand-in for the Pendo SDK's fragment check: a fragment counts while it is added, shown and has a view.
package sdk.pendo.io.utilities

import androidx.fragment.app.Fragment

fun Fragment.isValid(): Boolean = isAdded && !isHidden && !isDetached && view != null

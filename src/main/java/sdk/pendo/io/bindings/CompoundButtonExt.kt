/*
 * Extension that wraps this button in a new CheckedChangeObservable on each call.
 */
package sdk.pendo.io.bindings

import android.widget.CompoundButton
import androidx.annotation.CheckResult

@CheckResult
internal fun CompoundButton.checkedChanges(): sdk.pendo.io.o6.a_2<Boolean> {
    return CheckedChangeObservable(this)
}

/*
 * Extension that wraps this RadioGroup in a new RadioGroupCheckedObservable on each call.
 */
package sdk.pendo.io.bindings

import android.widget.RadioGroup
import androidx.annotation.CheckResult

@CheckResult
internal fun RadioGroup.checkedChanges(): sdk.pendo.io.o6.a_2<Int> {
    return RadioGroupCheckedObservable(this)
}

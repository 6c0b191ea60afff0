/*
 * Public function exposing the internal checkedChanges extension for a RadioGroup.
 */
package sdk.pendo.io.bindings

import android.widget.RadioGroup
import androidx.annotation.CheckResult

@CheckResult
fun checkedChanges(group: RadioGroup): sdk.pendo.io.o6.a_2<Int> {
    return group.checkedChanges()
}

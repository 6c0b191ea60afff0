/*
 * Public function exposing the internal checkedChanges extension for any CompoundButton.
 */
package sdk.pendo.io.bindings

import android.widget.CompoundButton
import androidx.annotation.CheckResult

@CheckResult
fun checkedChanges(button: CompoundButton): sdk.pendo.io.o6.a_2<Boolean> {
    return button.checkedChanges()
}

/*
 * Callback that receives a click as a virtualView number together with the clicked View.
 */
package com.oblalin.aurora.surveys.generated.callback;

import android.view.View;

public interface OnClickListener$Listener {
void _internalCallbackOnClick(int virtualView, View view);
}

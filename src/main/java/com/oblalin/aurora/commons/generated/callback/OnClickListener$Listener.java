/*
 * Callback contract that receives a click as an integer sourceId plus the clicked View.
 */
package com.oblalin.aurora.commons.generated.callback;

public interface OnClickListener$Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

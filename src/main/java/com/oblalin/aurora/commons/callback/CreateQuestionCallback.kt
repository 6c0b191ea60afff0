package com.oblalin.aurora.commons.callback

import android.os.Bundle

interface CreateQuestionCallback {
    /**
     * Receives the tag of the dialog that produced the response; it may be null.
     */
    fun dialogResponse(dialogTag : String?)

    /** To navigate to question detail screen **/
    fun openQuestionDetailScreen(bundle: Bundle?)
}

/*
 * Feature-flag evaluation listener whose mode picks its action: 0 only logs the evaluated value,
 * and any other mode stores a non-empty string value as the recognition hub setting in AppPrefs.
 */
package app.flags;

import android.content.SharedPreferences;
import android.util.Log;

import io.harness.cfsdk.cloud.core.model.Evaluation;
import io.harness.cfsdk.cloud.events.EvaluationListener;

import app.core.prefs.AppPrefs;
import strings.StringUtils;

public final class FlagListener implements EvaluationListener {

    public final int mode;

    @Override
    public final void onEvaluation(Evaluation evaluation) {

        switch (mode){

            case 0:

                Log.i("SDKInit SDKEvent", "evaluation for flag " + evaluation.value);
                break;

            default:

                // Non-string values are ignored. Boolean.parseBoolean gives true only for "true"
                // in any case, so "yes" or "1" store false.
                if(evaluation.value instanceof  String){
                    if(StringUtils.isNotEmpty(evaluation.value.toString())) {
                        SharedPreferences preferences = AppPrefs.userPrefs;
                        AppPrefs.setRecognitionHubEnabled(Boolean.parseBoolean(evaluation.value.toString()));
                    }
                }
                break;
        }
    }

    public FlagListener(int mode){
        this.mode = mode;
    }
}

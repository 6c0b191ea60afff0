/*
 * Connects an alert's answer to the recognition form: it keeps the fragment and the toxicity
 * result, and submits the recognition with that result when the alert answers true.
 */
package app.recognition.callbacks;

import com.oblalin.aurora.commons.model.report.ToxicityResult;
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.CreateRecognitionFragment;
import com.oblalin.aurora.sfcore.utils.AlertHelper.AlertCallback;

public final class ToxicityAlertCallback implements AlertCallback {
    public final ToxicityResult toxicityResult;
    public final CreateRecognitionFragment fragment;

    public ToxicityAlertCallback(CreateRecognitionFragment createRecognitionFragment, ToxicityResult toxicityResult) {
        fragment = createRecognitionFragment;
        this.toxicityResult = toxicityResult;
    }

    @Override
    public final void action(boolean b, Object o) {
        // A false answer does nothing, and the second argument is not used.
        if (b) {
            fragment.submitRecognition(toxicityResult);
        }
    }
}

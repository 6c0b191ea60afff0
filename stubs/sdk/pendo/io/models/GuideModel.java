// Stand-in for the Pendo SDK's guide: its id and its status stream.
package sdk.pendo.io.models;

import io.reactivex.subjects.BehaviorSubject;
import sdk.pendo.io.l5.l;

public final class GuideModel {

    public final String guideId;
    private final BehaviorSubject<GuideStatus> statusSubject =
            BehaviorSubject.createDefault(new GuideStatus(GuideStatus.NOT_READY));
    public final l<GuideStatus> status = new l<>(statusSubject);

    public GuideModel(String guideId) {
        this.guideId = guideId;
    }

    public void setStatus(GuideStatus newStatus) {
        statusSubject.onNext(newStatus);
    }

    public GuideStatus getCurrentStatus() {
        return statusSubject.getValue();
    }

    /** Ends the status stream: the guide is gone. */
    public void remove() {
        statusSubject.onComplete();
    }
}

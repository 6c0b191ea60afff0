/*
 * Keeps one lazily created shared bus that pushes PanelState events to subscribers of its
 * PublishSubject; getInstance builds it with kind 0, so its subject exists.
 */
package app.events2;

import io.reactivex.subjects.PublishSubject;

import app.feed.model2.PanelState;

public final class EventBus {
    public static EventBus instance;
    public Object subject;

    // Kind 1 leaves the subject unset.
    public EventBus(int kind) {
        if (kind != 1) {
            subject = PublishSubject.create();
            return;
        }
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus(0);
                }
            }
        }
        return instance;
    }

    /**
     * Delivers the event only to current subscribers, since a PublishSubject keeps no earlier
     * events for later ones.
     */
    public final void post(PanelState event) {
        ((PublishSubject<PanelState>) subject).onNext(event);
    }
}

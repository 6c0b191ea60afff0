package app.data2;

import io.reactivex.subjects.PublishSubject;

/**
 * Process-wide bus for profile flag events: senders post on subject, and the profile screen
 * subscribes to it while it is shown.
 */
public final class EventNotifier {
    private static volatile EventNotifier instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public static EventNotifier getInstance() {
        if (instance == null) {
            synchronized (EventNotifier.class) {
                if (instance == null) {
                    instance = new EventNotifier();
                }
            }
        }
        return instance;
    }
}

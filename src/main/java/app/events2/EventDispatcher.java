package app.events2;

import io.reactivex.subjects.PublishSubject;

/**
 * Bus for carousel actions (panel states, links) that the home screens act on; subscribers get
 * what is posted after they subscribe.
 */
public final class EventDispatcher {

    private static volatile EventDispatcher instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        subject.onNext(event);
    }
}

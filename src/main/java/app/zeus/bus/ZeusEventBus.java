package app.zeus.bus;

import io.reactivex.subjects.PublishSubject;

/**
 * Shared bus of the variant-2 screens; subject is the PublishSubject events are posted on.
 */
public final class ZeusEventBus {

    private static ZeusEventBus instance;

    public final Object subject = PublishSubject.create();

    private ZeusEventBus() {
    }

    public static synchronized ZeusEventBus getInstance() {
        if (instance == null) {
            instance = new ZeusEventBus();
        }
        return instance;
    }
}

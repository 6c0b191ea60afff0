package app.listeners2;

import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.subjects.PublishSubject;

import n0.i_2;

/**
 * The single-argument constructors choose the type of target. onSuccess expects the
 * FirebaseMessaging form; the default and TextView forms fail there with a cast exception.
 */
public final class LaunchpadEvents implements OnSuccessListener {

    public static LaunchpadEvents instance;
    public final Object target;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> subject;
    /** The same bus as subject. */
    public PublishSubject<Object> events;

    public static LaunchpadEvents getInstance() {
        if (instance == null) {
            synchronized (LaunchpadEvents.class) {
                if (instance == null) {
                    instance = new LaunchpadEvents();
                }
            }
        }
        return instance;
    }

    public LaunchpadEvents() {
        this.target = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.target;
        this.events = (PublishSubject<Object>) this.target;
    }

    public LaunchpadEvents(FirebaseMessaging messaging) {
        this.target = messaging;
    }

    public LaunchpadEvents(TextView textView) {
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new i_2(textView);
    }

    @Override
    public void onSuccess(Object topicRegistration) {
        final FirebaseMessaging messaging = (FirebaseMessaging) target;
        final k6.f registration = (k6.f) topicRegistration;
        // Runs only when the enabled check passes and the registration has a value; a sync starts
        // with delay 0 only if one is not already running.
        if (messaging.a.h.a()) {
            if(registration.h.a() != null) {
                boolean syncing;
                // The syncing flag is read under the registration's lock so it cannot be read
                // while another thread is setting it.
                synchronized (registration) {
                    syncing = registration.g;
                }
                if(!syncing) {
                    registration.b(0L);
                }
            }
        }
    }

}

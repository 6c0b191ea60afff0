package app.listeners2;

import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.subjects.PublishSubject;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * The single-argument constructors choose the type of target. onSuccess expects the
 * FirebaseMessaging form; the default and TextView forms fail there with a cast exception.
 */
public final class LaunchpadEvents implements OnSuccessListener {

    public static volatile LaunchpadEvents instance;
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
        this.target = new EmojiTextViewHelper(textView);
    }

    @Override
    public void onSuccess(Object topicRegistration) {
        final FirebaseMessaging messaging = (FirebaseMessaging) target;
        // Runs only when auto init is enabled; a sync starts with delay 0 only if an operation is
        // pending and one is not already running.
        if (messaging.isAutoInitEnabled()) {
            com.google.firebase.messaging.TopicsSyncStarter.startIfNecessary(topicRegistration);
        }
    }

}

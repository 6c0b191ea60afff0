/*
 * Either a lazily created shared event bus or an adapter that forwards zza intents to a wrapped
 * k_2 target, depending on which constructor built it.
 */
package app.listeners2;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.zzbe;

import io.reactivex.subjects.PublishSubject;

import app.messaging.k_2;

public final class ConfigEvents implements zzbe {

    public static volatile ConfigEvents instance;
    public final Object target;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> subject;
    /** The same bus as subject. */
    public PublishSubject<Object> events;

    /**
     * Double-checked creation on the volatile field means concurrent first callers all get the
     * same instance.
     */
    public static ConfigEvents getInstance() {
        if (instance == null) {
            synchronized (ConfigEvents.class) {
                if (instance == null) {
                    instance = new ConfigEvents();
                }
            }
        }
        return instance;
    }

    public ConfigEvents() {
        this.target = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.target;
        this.events = (PublishSubject<Object>) this.target;
    }

    public ConfigEvents(Object target) {
        this.target = target;
    }

    @Override
    public Task zza(Intent intent) {
        // Needs a target that is a k_2, built through the Object constructor; on the shared
        // instance the PublishSubject target fails this cast with ClassCastException.
        return ((k_2) target).b(intent);
    }

}

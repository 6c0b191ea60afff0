package app.factories;

import app.net.AppPreferences;

import com.google.gson.internal.ObjectConstructor;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashMap;

/**
 * Gson ObjectConstructor that hands out a fresh, empty insertion-ordered map on every construct
 * call; the held source is never read by the code here.
 */
public final class LinkedMapFactory implements ObjectConstructor {
    public static volatile LinkedMapFactory instance;
    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;


    public LinkedMapFactory(AppPreferences appPreferences) {
        source = appPreferences;
    }

    /**
     * Double-checked lazy singleton; the field is volatile, so no thread sees the instance before
     * its construction is visible.
     */
    public static LinkedMapFactory getInstance() {
        if (instance == null) {
            synchronized (LinkedMapFactory.class) {
                if (instance == null) {
                    instance = new LinkedMapFactory();
                }
            }
        }

        return instance;
    }

    public LinkedMapFactory() {
        this.source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
    }

    public LinkedMapFactory(String key) {


        // A null key is rejected before the final field is assigned, so every instance built this
        // way has a non-null source.
        if (key == null) {
            throw new NullPointerException("Key must be not null");
        } else {
            this.source = key;

        }
    }

    public final Object construct() {
        return new LinkedHashMap();
    }
}

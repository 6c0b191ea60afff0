package app.factories;

import com.google.gson.internal.ObjectConstructor;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;

import app.core.session.LogSession;

import app.ui.DrawableUtils;

/**
 * Loads a session from a file by delegating text-to-object conversion to the held converter; also
 * constructs empty ArrayDeque instances for Gson.
 */
public final class SessionFileLoader implements com.bugfender.sdk.a_2, ObjectConstructor {
    public static volatile SessionFileLoader instance;
    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;

    public SessionFileLoader(Object converter) {
        source = converter;
    }

    public static SessionFileLoader getInstance() {
        if (instance == null) {
            synchronized (SessionFileLoader.class) {
                if (instance == null) {
                    instance = new SessionFileLoader();
                }
            }
        }

        return instance;
    }

    public SessionFileLoader() {
        this.source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
    }


    public final Object b(Object value) {
        return this.readSession((File) value);
    }

    @Override
    public final Object a_6(Object value) {
        LogSession session = (LogSession) value;
        throw new UnsupportedOperationException("from(Session value) not supported");
    }

    /**
     * Returns null when the file cannot be read, so callers must handle a missing session.
     */
    public final LogSession readSession(File file) {
        try {
            String content = DrawableUtils.readFile(file);
            // The converter's a_6 result is cast to LogSession; a converter returning another type
            // throws ClassCastException.
            LogSession session = (LogSession) (
                    (com.bugfender.sdk.a_2) source).a_6(content);
            return session;
        } catch (Exception e) {
            // The Kotlin file reader does not declare the IOException it throws for an unreadable
            // file; that one means no session, any other failure goes on to the caller.
            if (e instanceof IOException) return null;
            throw e;
        }
    }

    public final Object construct() {
        return new ArrayDeque();
    }
}

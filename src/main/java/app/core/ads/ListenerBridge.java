/*
 * Adapts one target object to two callbacks: as an action-provider visibility listener it marks
 * the menu read from the target as changed, and as a listen provider it schedules a DispatchTask
 * on a queue read from the target. Each role casts the target, so an instance must be built with
 * the type that role reads. The no-argument constructor, used by getInstance, makes the target a
 * PublishSubject, and shareBus aliases every bus field to it; with other targets those fields stay
 * null.
 */
package app.core.ads;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ActionProvider;

import com.google.firebase.database.connection.ListenHashProvider;
import com.google.firebase.database.core.SyncTree$CompletionListener;
import com.google.firebase.database.core.SyncTree$ListenProvider;
import com.google.firebase.database.core.Tag;
import com.google.firebase.database.core.m_2;
import com.google.firebase.database.core.view.QuerySpec;

import io.reactivex.subjects.PublishSubject;

import tasks.DispatchTask;

public final class ListenerBridge implements ActionProvider.VisibilityListener, SyncTree$ListenProvider {

    public static volatile ListenerBridge instance = null;
    public final Object target;

    public ListenerBridge(Object target) {
        this.target = target;
        shareBus(target);
    }

    public ListenerBridge() {
        this.target = PublishSubject.create();
        shareBus(this.target);
    }

    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * other threads once assigned.
     */
    public static ListenerBridge getInstance() {
        if (instance == null) {
            synchronized (ListenerBridge.class) {
                if (instance == null) {
                    instance = new ListenerBridge();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean z) {
        MenuBuilder menu = ((androidx.appcompat.view.menu.p_2) target).n;
        // A structural change marks the visible items stale before refreshing, so the change is picked up on the update.
        menu.onItemsChanged(true);
    }

    @Override
    public final void startListening(QuerySpec querySpec, Tag tagOption, ListenHashProvider hashFn, SyncTree$CompletionListener onComplete) {
        final m_2 tree = ((m_2) target);
        // The task is handed this bridge, the query spec and the completion listener; the tag and
        // hash provider are not used.
        DispatchTask task = new DispatchTask(24, this, querySpec, onComplete);
        com.google.firebase.database.core.e_2 queue = tree.h;
        queue.e.scheduleNow(task);
    }

    @Override
    public final void stopListening(QuerySpec querySpec, Tag tagOption) {
    }

    /** The shared instance's bus, under each name its publishers and subscribers use. */
    public PublishSubject<Object> subject;
    public PublishSubject<Object> events;
    public PublishSubject<Object> networkStatus;
    public PublishSubject<Object> ads;
    public PublishSubject<Object> feedListener;
    public PublishSubject<Object> listener;
    public PublishSubject<Object> eventSubject;
    public PublishSubject<Object> workStatusPublisher;
    public PublishSubject<Object> bus;

    /**
     * Requests to open the people drawer of the give-recognition screens. Kept apart from the
     * shared bus, so that network and other events published there do not open the drawer.
     */
    public final PublishSubject<Object> navDrawerSubject = PublishSubject.create();

    @SuppressWarnings("unchecked")
    private void shareBus(Object bus) {
        // Any target other than a PublishSubject sets every bus field to null, so only
        // subject-backed instances such as getInstance() can publish.
        PublishSubject<Object> subject = bus instanceof PublishSubject ? (PublishSubject<Object>) bus : null;
        this.subject = subject;
        this.events = subject;
        this.networkStatus = subject;
        this.ads = subject;
        this.feedListener = subject;
        this.listener = subject;
        this.eventSubject = subject;
        this.workStatusPublisher = subject;
        this.bus = subject;
    }

    /**
     * The shared subject as a plain Observable, or null when the target is not a subject.
     */
    public io.reactivex.Observable<Object> toObservable() {
        return subject;
    }
}

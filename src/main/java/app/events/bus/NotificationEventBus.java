package app.events.bus;

import androidx.arch.core.util.Function;

import events.NotificationEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayDeque;
import java.util.Queue;

import app.network6.RequestCache;

import pool.PoolItem;

import logging.CrashReporter;

import text.Strings;

import app.viewmodel7.FeedViewModel;

public final class NotificationEventBus implements Function {
	public static volatile NotificationEventBus instance;
	// Holds a PublishSubject, a pool queue or a view model, depending on the constructor used.
	public final Object delegate;
	/** The bus when this is the shared instance (its delegate is then this subject), else null. */
	public PublishSubject<Object> subject;
	/** The same bus as subject. */
	public PublishSubject<Object> observable;
	/** The same bus as subject. */
	public PublishSubject<Object> updates;
	/** The same bus as subject. */
	public PublishSubject<Object> bus;

	/**
	 * Mode 1 makes the delegate an empty ArrayDeque pool, and any other value makes it a
	 * PublishSubject. Each method casts the delegate, so calling one on the wrong kind throws
	 * ClassCastException.
	 */
	public NotificationEventBus(int mode) {
		if (mode != 1) {
			delegate = PublishSubject.create();
			this.subject = (PublishSubject<Object>) this.delegate;
			this.observable = (PublishSubject<Object>) this.delegate;
			this.updates = (PublishSubject<Object>) this.delegate;
			this.bus = (PublishSubject<Object>) this.delegate;
			return;
		}
		char[] chars = Strings.CHARS;
		delegate = new ArrayDeque<>(0);
	}

	public static NotificationEventBus getInstance() {
		if (instance == null) {
			synchronized (NotificationEventBus.class) {
				if (instance == null) {
					instance = new NotificationEventBus(0);
				}
			}
		}
		return instance;
	}

	@Override
	public final Object apply(Object input) {
		RequestCache request = (RequestCache) input;
		return ((FeedViewModel) delegate).repository.createResult(request.source);
	}

	/**
	 * Clears both fields before pooling so a queued item holds no old references. It is
	 * synchronized because ArrayDeque is not thread-safe.
	 */
	public final synchronized void release(PoolItem item) {
		item.data = null;
		item.metadata = null;
		((Queue) delegate).offer(item);
	}

	/**
	 * Subscriber exceptions raised during onNext are logged and reported, not passed back to the
	 * caller.
	 */
	public final void dispatch(NotificationEvent event) {
		try {
			((PublishSubject) delegate).onNext(event);
		} catch (Exception e) {
			e.printStackTrace();
			CrashReporter.logCrash(e);
		}
	}

	/** Publishes event (e.g. the unread notification count) to the subscribers of the bus. */
	public final void post(Object event) {
		try {
			((PublishSubject) delegate).onNext(event);
		} catch (Exception e) {
			e.printStackTrace();
			CrashReporter.logCrash(e);
		}
	}

	public NotificationEventBus(FeedViewModel viewModel) {
		delegate = viewModel;
	}
}

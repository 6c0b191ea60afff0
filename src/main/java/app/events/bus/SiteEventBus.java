package app.events.bus;

import androidx.arch.core.util.Function;

import app.search3.PagedSearchViewModel;

import com.google.android.gms.internal.firebase_perf.z_2;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import app.network6.RequestCache;

import logging.CrashReporter;

/**
 * Mode 1 stores an ArrayList, and any other mode stores a PublishSubject. apply works only on the
 * view-model constructor, and dispatch works only on a subject-backed instance.
 */
public final class SiteEventBus implements Function {
	public static SiteEventBus value;
	public final Object repository;

	public SiteEventBus(int mode) {
		if (mode != 1) {
			repository = PublishSubject.create();
			return;
		}
		repository = new ArrayList<>();
	}

	public static SiteEventBus getInstance() {
		if (SiteEventBus.value == null) {
			synchronized (SiteEventBus.class) {
				if (SiteEventBus.value == null) {
					SiteEventBus.value = new SiteEventBus(0);
				}
			}
		}
		return SiteEventBus.value;
	}

	@Override
	public final Object apply(Object input) {
		RequestCache request = (RequestCache) input;
		return ((PagedSearchViewModel) repository).repository.loadByTag(request.tag, request.entries);
	}

	/**
	 * Subscriber failures during onNext are printed and reported, so the caller never sees them.
	 */
	public final void dispatch(z_2 data) {
		try {
			((PublishSubject) this.repository).onNext(data);
		} catch (Exception e) {
			e.printStackTrace();
			CrashReporter.logCrash(e);
		}
	}

	/**
	 * Sends event to the subject's subscribers; as in dispatch, their failures are printed and
	 * reported rather than thrown back to the caller.
	 */
	@SuppressWarnings("unchecked")
	public final void post(Object event) {
		try {
			((PublishSubject<Object>) this.repository).onNext(event);
		} catch (Exception e) {
			e.printStackTrace();
			CrashReporter.logCrash(e);
		}
	}

	public SiteEventBus(PagedSearchViewModel viewModel) {
		repository = viewModel;
	}
}

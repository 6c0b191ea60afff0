/*
 * Wraps one delegate whose type the constructor fixes: a PublishSubject for the shared instance, a
 * transcoder entry list for the two lookups, or a feed attachment view model for apply. Each
 * method casts the delegate, so it works only on an instance built the matching way.
 */
package app.events.bus;

import androidx.arch.core.util.Function;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import app.feed.viewmodel.FeedAttachmentViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import app.network6.RequestCache;

import registry.TranscoderEntry;

import utils.AppUtils;

public final class ActionEventSource implements Function {
	/**
	 * Volatile so the double-checked locking in getInstance hands other threads a fully built
	 * object.
	 */
	public static volatile ActionEventSource instance;
	public final Object delegate;
	/** The bus when this is the shared instance (its delegate is then this subject), else null. */
	public PublishSubject<Object> subject;

	public ActionEventSource(int mode) {
		// Mode 1 starts an empty entry list; any other mode makes a subject, also kept in the
		// subject field.
		if (mode != 1) {
			delegate = PublishSubject.create();
			this.subject = (PublishSubject<Object>) this.delegate;
			return;
		}
		delegate = new ArrayList<>();
	}

	public static ActionEventSource getInstance() {
		if (instance == null) {
			synchronized (ActionEventSource.class) {
				if (instance == null) {
					instance = new ActionEventSource(0);
				}
			}
		}
		return instance;
	}

	public final synchronized ResourceTranscoder findTranscoder(Class resourceClass, Class transcodedClass) {

		// A type that already fits, such as String requested as Object, needs no conversion, so
		// the unit transcoder is returned before any entry is read.
		if (transcodedClass.isAssignableFrom(resourceClass)) {
			return com.bumptech.glide.load.resource.transcode.UnitTranscoder.get();
		}

		// Entries are tried in list order and the first match is returned; if none match, an
		// IllegalArgumentException is thrown.
		for (TranscoderEntry entry : (List<TranscoderEntry>) delegate) {
			boolean matches;
			matches = entry.resourceClass.isAssignableFrom(resourceClass)
					&& transcodedClass.isAssignableFrom(entry.transcodedClass);
			if (matches) {
				return entry.transcoder;
			}
		}

		throw new IllegalArgumentException("No transcoder registered to transcode from "
				+ resourceClass + " to " + transcodedClass);
	}

	@Override
	public final Object apply(Object input) {
		RequestCache request = (RequestCache) input;
		return ((FeedAttachmentViewModel) delegate).repository.createRequest(request.tag, request.entries);
	}

	/**
	 * Each match adds transcodedClass itself, and the contains check keeps a single copy, so the
	 * result holds zero or one element.
	 */
	public final synchronized ArrayList findTranscoders(Class resourceClass, Class transcodedClass) {
		ArrayList transcoders = new ArrayList<>();
		if (transcodedClass.isAssignableFrom(resourceClass)) {
			transcoders.add(transcodedClass);
			return transcoders;
		}

		for (TranscoderEntry entry : (List<TranscoderEntry>) delegate) {
			boolean matches;
			matches = entry.resourceClass.isAssignableFrom(resourceClass)
					&& transcodedClass.isAssignableFrom(entry.transcodedClass);
			if (matches && !transcoders.contains(transcodedClass)) {
				transcoders.add(transcodedClass);
			}
		}
		return transcoders;
	}

	public ActionEventSource(FeedAttachmentViewModel viewModel) {
		delegate = viewModel;
	}
}

/*
 * Holds one delegate chosen by the constructor (a new PublishSubject, Android Resources, or a
 * search view model), and each method casts it, so transcode works only on a Resources-built
 * instance and apply only on one built from the view model.
 */
package app.events.bus;

import android.content.res.Resources;

import androidx.arch.core.util.Function;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import io.reactivex.subjects.PublishSubject;

import app.network6.RequestCache;

import app.album.viewmodel.SearchViewModel;

public final class NotificationBus implements ResourceTranscoder, Function {
	public static NotificationBus instance;
	public final Object delegate;

	public NotificationBus() {
		delegate = PublishSubject.create();
	}

	@Override
	public final Object apply(Object input) {
		RequestCache request = (RequestCache) input;
		return ((SearchViewModel) delegate).repository.createResult(request.source);
	}

	@Override
	public final Resource transcode(Resource toTranscode, Options options) {
		final Resources res = (Resources) delegate;
		// A null resource gives null; otherwise the bitmap resource is wrapped lazily into a
		// drawable resource using the stored Resources.
		return toTranscode == null ? null : com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(res, toTranscode);
	}

	public NotificationBus(Resources resources) {
		delegate = resources;
	}

	public NotificationBus(SearchViewModel viewModel) {
		delegate = viewModel;
	}
}

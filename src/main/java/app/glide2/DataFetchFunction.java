/*
 * Function that turns a RequestState into a request run on a ContentViewModel's host, with a
 * lazily created shared instance.
 */
package app.glide2;

import androidx.arch.core.util.Function;

import io.reactivex.subjects.PublishSubject;

import app.network8.RequestState;

import app.viewmodel5.ContentViewModel;

import loader.DefaultModelLoader;

/** Maps a {@link RequestState} to a fetch on the content view model's host. */
public final class DataFetchFunction implements Function {


	public static DataFetchFunction instance;
	public final Object subject;

	/**
	 * The second null test inside the class lock keeps concurrent first callers from each creating
	 * an instance.
	 */
	public static DataFetchFunction getInstance() {
		if (instance == null) {
			synchronized (DataFetchFunction.class) {
				if (instance == null) instance = new DataFetchFunction();
			}
		}
		return instance;
	}

	public DataFetchFunction() {
		this.subject = PublishSubject.create();
	}


	public DataFetchFunction(ContentViewModel subject) {
		this.subject = subject;
	}

	public DataFetchFunction(int unused) {
		this.subject = new DefaultModelLoader();
	}



	@Override
	public final Object apply(Object input) {
		RequestState conf = (RequestState) input;
		// Needs an instance built with the ContentViewModel constructor; the other constructors
		// store objects this cast rejects with ClassCastException.
		return ((ContentViewModel)subject).host.runRequest(conf.url,
				conf.requestTags, conf.call);
	}
}

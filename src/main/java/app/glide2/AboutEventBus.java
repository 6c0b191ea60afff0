package app.glide2;

import android.content.Context;

import androidx.arch.core.util.Function;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import io.reactivex.subjects.PublishSubject;

import app.network8.RequestState;

import app.viewmodel5.ModerationViewModel;

import app.loader.ContextModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Glide loader factory over a {@link Context} source, also usable as a request mapping function. */
public final class AboutEventBus implements ModelLoaderFactory, Function {


	public static AboutEventBus instance;
	public final Object source;
	/** The bus when this is the shared instance (its source is then this subject), else null. */
	public PublishSubject<Object> subject;

	@Override
	public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
		// Fails the cast unless constructed with a Context.
		return new ContextModelLoader((Context) source, 0);
	}

	public AboutEventBus() {
		this.source = PublishSubject.create();
		this.subject = (PublishSubject<Object>) this.source;
	}


	public AboutEventBus(Object source) {
		this.source = source;
	}


	@Override public final void teardown() {
	}

	@Override
	public final Object apply(Object input) {
		RequestState conf = (RequestState) input;
		// Fails the cast unless constructed with a ModerationViewModel, as the no-argument
		// constructor stores a PublishSubject.
		return ((ModerationViewModel)source).host.runRequest(conf.url,
				conf.requestTags, conf.call);
	}
}

/*
 * Combines a lazily created shared PublishSubject bus, a reflective loader that builds a Glide
 * module from a class name, and an apply function that turns a request cache's source into a
 * result through a box search view model's repository. The no-argument constructor makes the
 * subject; the other accepts any object, which apply later casts to the view model.
 */
package app.events.bus;

import androidx.arch.core.util.Function;
import androidx.fragment.app.r_2;

import app.search3.BoxSearchViewModel;

import com.bumptech.glide.module.GlideModule;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.InvocationTargetException;

import app.network6.RequestCache;

public final class PollingEventBus implements Function {
	/**
	 * Volatile so the double-checked locking in getInstance hands other threads a fully built
	 * object.
	 */
	public static volatile PollingEventBus instance;
	public final Object target;
	/** The bus when this is the shared instance (its target is then this subject), else null. */
	public PublishSubject<Object> subject;

	public PollingEventBus(Object target) {
		this.target = target;
	}

	public static PollingEventBus getInstance() {
		if (PollingEventBus.instance == null) {
			synchronized (PollingEventBus.class) {
				if (PollingEventBus.instance == null) {
					PollingEventBus.instance = new PollingEventBus();
				}
			}
		}
		return PollingEventBus.instance;
	}

	/**
	 * Loads the named class, calls its declared no-argument constructor, then checks the result is
	 * a GlideModule; an unknown class gives IllegalArgumentException, and a reflective failure or
	 * wrong type gives RuntimeException.
	 */
	public static GlideModule parseModule(String className) {
		Object module;
		Class clazz;
		try {
			clazz = Class.forName(className);
			module = clazz;
		} catch (ClassNotFoundException exception) {
			throw new IllegalArgumentException("Unable to find GlideModule implementation", exception);
		}

		try {
			module = clazz.getDeclaredConstructor().newInstance();
		} catch (InstantiationException exception) {
			reportInstantiationFailure(clazz, exception);
			// reportInstantiationFailure always throws, so this line is never reached; it only
			// ends the branch for the compiler, which cannot see that.
			throw null;
		} catch (IllegalAccessException exception) {
			reportInstantiationFailure(clazz, exception);
			throw null;
		} catch (NoSuchMethodException exception) {
			reportInstantiationFailure(clazz, exception);
			throw null;
		} catch (InvocationTargetException exception) {
			reportInstantiationFailure(clazz, exception);
			throw null;
		}

		// A class that loads and instantiates but does not implement GlideModule fails here, with
		// the created object in the message.
		if (!(module instanceof GlideModule)) {
			throw new RuntimeException(r_2.j("Expected instanceof GlideModule, but found: ", module));
		}
		return (GlideModule) module;
	}

	@Override
	public final Object apply(Object input) {
		RequestCache request = (RequestCache) input;
		return ((BoxSearchViewModel) target).repository.createResult(request.source);
	}

	public PollingEventBus() {
		target = PublishSubject.create();
		this.subject = (PublishSubject<Object>) this.target;
	}

	public static void reportInstantiationFailure(Class clazz, ReflectiveOperationException exception) {
		throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, exception);
	}
}

/*
 * Plays one of three roles set by its constructor: a lazily created event bus holding a
 * PublishSubject, a Glide DataRewinder around a RecyclableBufferedInputStream, or a Retrofit
 * Converter that turns a String into a plain-text RequestBody. cleanup and rewindAndGet cast
 * source to the buffered stream, so they work only on the stream-built instance.
 */
package io;

import app.util.JsonConverterFactory;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;

import retrofit2.Converter;

public final class PeopleEventBus
    implements
    DataRewinder,
    Converter {

  /** Lazily created singleton instance. */
  public static PeopleEventBus instance;

  /**
   * Either a PublishSubject, a RecyclableBufferedInputStream or a JsonConverterFactory, depending
   * on the constructor used.
   */
  public final Object source;

  /** Returns the singleton instance of PeopleEventBus. */
  public static PeopleEventBus getInstance() {
    if (instance == null) {
      synchronized (PeopleEventBus.class) {
        if (instance == null) {
          instance = new PeopleEventBus();
        }
      }
    }
    return instance;
  }

  public PeopleEventBus() {
    source = PublishSubject.create();
  }

  @Override
  public void cleanup() {
    ((RecyclableBufferedInputStream) source).release();
  }

  public PeopleEventBus(InputStream inputStream, ArrayPool byteArrayPool) {
    // The mark is set right after wrapping, so rewindAndGet's reset can return to the very start
    // as long as no more than the marked limit has been read.
    source = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
    // 5 MiB read limit
    ((RecyclableBufferedInputStream) source).mark(5242880);
  }

  public PeopleEventBus(JsonConverterFactory instance) {
    source = instance;
  }

  @Override
  public Object convert(Object value) {
    String strValue = (java.lang.String) value;
    // The media type comes from the static PLAIN_TEXT_TYPE, not from the stored factory instance;
    // a non-String value throws ClassCastException.
    return RequestBody.create(JsonConverterFactory.PLAIN_TEXT_TYPE, strValue);
  }

  @Override
  public Object rewindAndGet() throws IOException {
    RecyclableBufferedInputStream inputStream = (RecyclableBufferedInputStream) source;
    // reset returns to the constructor's mark; it throws an IOException once reading has gone past
    // the mark limit.
    inputStream.reset();
    return inputStream;
  }
}

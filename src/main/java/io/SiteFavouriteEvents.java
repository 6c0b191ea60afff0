package io;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.arch.core.util.Function;

import com.bumptech.glide.load.data.DataRewinder;

import app.network8.RequestState;
import app.polls.SearchViewModel;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

public final class SiteFavouriteEvents
    implements
    DataRewinder,
    Function {

  /** Lazily created singleton instance. */
  public static volatile SiteFavouriteEvents instance;

  /**
   * Either a PublishSubject, an AnalyticsTracker wrapping a ParcelFileDescriptor or a
   * SearchViewModel, depending on the constructor used.
   */
  public final Object source;

  /** The bus when this is the shared instance (its source is then this subject), else null. */
  public PublishSubject<Object> subject;

  /**
   * Returns the singleton instance of SiteFavouriteEvents.
   */
  public static SiteFavouriteEvents getInstance() {
    // Double-checked locking; the field is volatile.
    if (instance == null) {
      synchronized (SiteFavouriteEvents.class) {
        if (instance == null) {
          instance = new SiteFavouriteEvents();
        }
      }
    }
    return instance;
  }

  public SiteFavouriteEvents() {
    source = PublishSubject.create();
    subject = (PublishSubject<Object>) source;
  }

  /**
   * Nothing to release; the descriptor stays open and its owner closes it.
   */
  @Override
  public void cleanup() {

  }

  public SiteFavouriteEvents(ParcelFileDescriptor parcelFileDescriptor) {
    // Wrapped so the descriptor sits in the tracker's store and rewindAndGet can read it back.
    source = new AnalyticsTracker(parcelFileDescriptor);
  }

  public SiteFavouriteEvents(SearchViewModel searchViewModel) {
    source = searchViewModel;

  }

  @Override
  public Object apply(Object arg) {
    // Valid only for the SearchViewModel constructor; the argument must be a RequestState.
    RequestState requestState = (RequestState) arg;
    return ((SearchViewModel) source).repository.runRequest(
        requestState.url,
        requestState.requestTags,
        requestState.call
    );
  }

  @Override
  public ParcelFileDescriptor rewindAndGet() throws IOException {
    // Valid only for the descriptor constructor; other sources fail the cast.
    ParcelFileDescriptor inputStream = (ParcelFileDescriptor) ((AnalyticsTracker) source).store;
    try {
      // Seeks the descriptor back to byte 0 so the file can be read again from the start; an
      // ErrnoException is rethrown as IOException.
      Os.lseek(inputStream.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
    } catch (ErrnoException e) {
      throw new IOException(e);
    }
    return inputStream;
  }
}

/*
 * Adapts one wrapped object to a factory interface and two callback interfaces. With the
 * ConcurrentMap built for tag 2, get returns one instance per class, made by its no-argument
 * constructor and held through a soft reference, so the garbage collector may reclaim it and a
 * later call makes it again. Connection callbacks are forwarded to a wrapped ConnectionCallbacks,
 * and list changes become the matching notify calls on a wrapped RecyclerView.Adapter.
 * getInstance's shared instance wraps a PublishSubject.
 */
package app.events;

import android.os.Bundle;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

import io.gsonfire.util.reflection.Factory;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The object in cache decides which interface works: a ConcurrentMap for get, ConnectionCallbacks
 * for the connection methods, and RecyclerView.Adapter for the list-update methods.
 */
public final class SoftInstanceCache implements Factory, BaseGmsClient.BaseConnectionCallbacks, ListUpdateCallback { 
  public static SoftInstanceCache instance = null;
  public final Object cache;



  @Override
  public void onConnected(Bundle connectionHint) {
    ((ConnectionCallbacks)this.cache).onConnected(connectionHint);
  }

  @Override
  public void onConnectionSuspended(int cause) {
    ((ConnectionCallbacks)this.cache).onConnectionSuspended(cause);
  }

  @Override
  public Object get(Class clazz) {
    SoftReference reference;
    Object value;
    ConcurrentMap cache = (ConcurrentMap)this.cache;
    // Lookup is by class; a missing entry and a reference already cleared by the collector both
    // fall through to creating a new instance.
    reference = (SoftReference)cache.get(clazz);
    if (reference != null) {
      value = reference.get();
      if (value != null) {
        return value;
      }
    }
    try {
      // The class needs an accessible no-argument constructor; an abstract class or an
      // inaccessible constructor surfaces as a RuntimeException that wraps the cause.
      value = clazz.newInstance();
      // putIfAbsent leaves in place any entry already in the map, so when two threads race, one
      // thread's value is cached and the other's is returned to its caller without being stored.
      cache.putIfAbsent(clazz, new SoftReference(value));
      return value;
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    } catch (java.lang.IllegalAccessException iae) {
      throw new RuntimeException(iae);
    }
  }

  @Override
  public void onInserted(int position, int count) {
    // Each list change is announced through the adapter's own notify calls.
    RecyclerView.Adapter target = (RecyclerView.Adapter)this.cache;
    // Position and count pass straight through; for example, onInserted(3, 2) notifies items 3 and
    // 4 as inserted.
    target.notifyItemRangeInserted(position, count);
  }

  @Override
  public void onRemoved(int position, int count) {
    RecyclerView.Adapter target = (RecyclerView.Adapter)this.cache;
    target.notifyItemRangeRemoved(position, count);
  }

  @Override
  public void onMoved(int fromPosition, int toPosition) {
    RecyclerView.Adapter target = (RecyclerView.Adapter)this.cache;
    target.notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public void onChanged(int position, int count, Object payload) {
    RecyclerView.Adapter target = (RecyclerView.Adapter)this.cache;
    // The payload is passed through as given, so the adapter can do a partial rebind.
    target.notifyItemRangeChanged(position, count, payload);
  }

  public static SoftInstanceCache getInstance() {
    if(instance==null) {
      synchronized(SoftInstanceCache.class){
      if(instance == null) {
        instance = new SoftInstanceCache(0);
      }
      }
    }
    return instance;
  }

  public SoftInstanceCache(Object cache) {
    this.cache = cache;
  }

  public SoftInstanceCache(int tag) {
    if(tag!=2) {
      // Tag 0 from getInstance gives a subject, so get and every callback method would fail their
      // casts on the shared instance.
      this.cache = PublishSubject.create();
    }
    else {
      this.cache = new ConcurrentHashMap<>();
    }
  }


}

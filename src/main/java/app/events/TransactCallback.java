package app.events;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

import q3.k_2;

public final class TransactCallback implements RemoteCall {
  public final Object target;
  /** The bus when this is the shared instance (its target is then this subject), else null. */
  public PublishSubject<Object> subject;
  public static TransactCallback instance = null;

  @Override
  public final void accept(Object api, Object ex) throws RemoteException {
    q3.b_2 client = (s3.c_2) api;
    com.google.android.gms.tasks.TaskCompletionSource taskSource = ((com.google.android.gms.tasks.TaskCompletionSource) ex);
    z3.a_2 service = (s3.a_2) client.h();
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(service.c);
    k_2 request = (k_2) this.target;
    // reading the field makes sure its class is initialized
    int ignored = z3.b_2.a;
    // A leading 0 or 1 tells the receiver whether a request parcel follows, so a null request is
    // still sent.
    if (request == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      request.writeToParcel(parcel, 0);
    }

    try {
      // The last argument 1 makes this a one-way call with no reply parcel, which is why the task
      // completes right after it without any result.
      service.b.transact(1, parcel, null, 1);
    } finally {
      // The parcel is recycled even when transact throws, so the pool is never leaked.
      parcel.recycle();
    }

    taskSource.trySetResult(null);
  }

  public static TransactCallback getInstance() {
    if(instance==null) {
      synchronized(TransactCallback.class){
      if(instance == null) {
        instance = new TransactCallback();
      }
      }
    }
    return instance;
  }

  public TransactCallback() {
  this.target = PublishSubject.create();
  this.subject = (PublishSubject<Object>) this.target;
  }
  public TransactCallback(k_2 request) {
    this.target = request;
  }






  public TransactCallback(int targetReference) {
    LinkedHashMap<Class, Factory> map;
    // Capacity is sized so the expected count fits under the 0.75 load factor without a rehash,
    // for example 12 gives 12 / 0.75 + 1 = 17; counts below 3 use count + 1, and huge counts are
    // capped at Integer.MAX_VALUE.
    map = new LinkedHashMap<>(targetReference < 3 ? targetReference + 1 : targetReference < 1073741824 ? (int) ((float) targetReference / 0.75f + 1.0f) : Integer.MAX_VALUE);
    this.target = map;
  }
  
  /**
   * Valid only on instances built with the int constructor; the others hold no map and throw
   * ClassCastException.
   */
  public final void register(Class type, Factory factory) {
    ((Map<Class, Factory>)this.target).put(type, factory);
  }

}

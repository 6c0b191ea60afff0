package app.events;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.gms.common.internal.TelemetryData;

public final class TransactCallback implements RemoteCall {
  public final Object target;
  /** The bus when this is the shared instance (its target is then this subject), else null. */
  public PublishSubject<Object> subject;
  public static volatile TransactCallback instance = null;

  @Override
  public final void accept(Object api, Object ex) throws RemoteException {
    // Sends the telemetry record to the logging service as a one-way call (no reply parcel), so
    // the task completes right after it without any result.
    com.google.android.gms.common.internal.service.zai service =
        ((com.google.android.gms.common.internal.service.zap) api).getService();
    service.zae((TelemetryData) this.target);
    ((com.google.android.gms.tasks.TaskCompletionSource) ex).trySetResult(null);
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
  public TransactCallback(TelemetryData request) {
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

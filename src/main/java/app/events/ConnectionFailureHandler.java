/*
 * Wraps one target object, chosen by the constructor: a connection-failure listener, a Handler on
 * a given looper or the main looper, or a new PublishSubject. onConnectionFailed casts the target
 * to a listener and passes the result on to it, so it only works for the listener constructor.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

import io.reactivex.subjects.PublishSubject;

public final class ConnectionFailureHandler implements BaseGmsClient.BaseOnConnectionFailedListener {
  public static ConnectionFailureHandler instance = null;
  public final Object target;




  @Override
  public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
    ((OnConnectionFailedListener)this.target).onConnectionFailed(result);
  }

  public static ConnectionFailureHandler getInstance() {
    if(instance==null) {
      synchronized(ConnectionFailureHandler.class){
      if(instance == null) {
        // Tag 0 is not 2, so the shared instance wraps a new PublishSubject.
        instance = new ConnectionFailureHandler(0);
      }
      }
    }
    return instance;
  }

  public ConnectionFailureHandler(Looper looper) {
    this.target = new Handler(looper);
  }

  public ConnectionFailureHandler(OnConnectionFailedListener events) {
    this.target = events;
  }

  public ConnectionFailureHandler(int tag) {
    // Any tag other than 2 gives a subject; only tag 2 gives a main-looper Handler.
    if(tag!=2) {
      this.target = PublishSubject.create();
    }
    else {
      this.target = new Handler(Looper.getMainLooper());
    }
  }
}

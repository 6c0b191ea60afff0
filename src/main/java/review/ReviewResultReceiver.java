package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.d_2;

/** {@link ResultReceiver} that completes the given task source with a null result. */
public final class ReviewResultReceiver extends ResultReceiver {

  public final d_2 taskSource;

  public ReviewResultReceiver(Handler handler, d_2 taskSource) {
    super(handler);
    this.taskSource = taskSource;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    // The result code and data are ignored; any result completes the task with null.
    taskSource.d(null);
  }
}

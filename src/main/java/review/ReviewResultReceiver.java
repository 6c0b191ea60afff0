package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/** {@link ResultReceiver} that completes the given task source with a null result. */
public final class ReviewResultReceiver extends ResultReceiver {

  public final TaskCompletionSource taskSource;

  public ReviewResultReceiver(Handler handler, TaskCompletionSource taskSource) {
    super(handler);
    this.taskSource = taskSource;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    // The result code and data are ignored; any result completes the task with null.
    taskSource.setResult(null);
  }
}

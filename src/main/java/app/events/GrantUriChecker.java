/*
 * Holds a target object whose type depends on the constructor: a Sentry BuildInfoProvider, a
 * PublishSubject, or any object passed in. checkGrantUriPermission needs a BuildInfoProvider
 * target. On Android O through P (API 26 to 28), it rejects any grant request unless the
 * provider's calling package is the provider's own app. then ignores its task and yields null.
 * getInstance lazily creates a shared instance that holds a subject.
 */
package app.events;

import android.content.ContentProvider;
import android.os.Build;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.subjects.PublishSubject;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.NoOpLogger;

public final class GrantUriChecker implements Continuation {
    public static volatile GrantUriChecker instance = null;
  public Object target;
  /** The bus when this is the shared instance (its target is then this subject), else null. */
  public PublishSubject<Object> subject;



    @Override
    public Object then(Task task) {
      return null;
    }

  public static GrantUriChecker getInstance() {
    if(instance==null) {
      synchronized(GrantUriChecker.class){
      if(instance == null) {
        instance = new GrantUriChecker(0);
      }
      }
    }
    return instance;
  }

  public GrantUriChecker() {
  }


  public void checkGrantUriPermission(ContentProvider provider) {
    ((BuildInfoProvider)this.target).getClass();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      String callingPackage = provider.getCallingPackage();
      String packageName = provider.getContext().getPackageName();
      // A null calling package also throws; on other API levels the method returns without
      // checking.
      if (callingPackage == null || !callingPackage.equals(packageName)) {
        throw new SecurityException("Provider does not allow for granting of Uri permissions");
      }
    }

  }

  public GrantUriChecker(Object target) {
    this.target = target;
  }

  public GrantUriChecker(int tag) {
    // getInstance passes tag 0, which gives a subject; tag 2 gives a BuildInfoProvider with a
    // no-op logger.
    if(tag!=2) {
      this.target = PublishSubject.create();
      this.subject = (PublishSubject<Object>) this.target;
    }
    else {
      this.target = new BuildInfoProvider(NoOpLogger.getInstance());
    }
  }
}

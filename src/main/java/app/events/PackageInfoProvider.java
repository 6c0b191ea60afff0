/*
 * Holds a delegate object whose role depends on the constructor: an app Context for package,
 * application and instant-app lookups, a date provider for now, a plain lock object, or a
 * PublishSubject. Each method casts the delegate to the type it needs, so calling one on the wrong
 * kind of delegate throws ClassCastException. getInstance lazily creates one shared instance that
 * holds a subject.
 */
package app.events;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.subjects.PublishSubject;
import io.sentry.SentryDate;
import io.sentry.SentryDateProvider;

public final class PackageInfoProvider implements SentryDateProvider {
    public static PackageInfoProvider cachedInstance;

    public static PackageInfoProvider instance;

    public final Object delegate;

   public static PackageInfoProvider getInstance() {
      if (instance == null) {
         synchronized(PackageInfoProvider.class) {
            if (instance == null) {
               instance = new PackageInfoProvider(0);
            }
         }
      }

      return instance;
   }

   /**
    * A call from this same process is checked through the app's own context; a foreign caller is
    * looked up by uid only when the platform (Android O or later) allows it, and an unknown uid gives false.
    */
   public boolean isCallerInstantApp() {
      if (Binder.getCallingUid() == android.os.Process.myUid()) {
         return com.google.android.gms.common.wrappers.InstantApps.isInstantApp((Context)this.delegate);
      } else if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
         String packageNameCaller = ((Context)this.delegate).getPackageManager().getNameForUid(Binder.getCallingUid());
         // The uid is first mapped to a package name, and the instant-app check then runs on that
         // name.
         return packageNameCaller != null ? ((Context)this.delegate).getPackageManager().isInstantApp(packageNameCaller) : false;
      } else {
         return false;
      }
   }

  public PackageInfoProvider (int tag) {
    if(tag!=2) {
      this.delegate = PublishSubject.create();
    }
    else {
      this.delegate = new retrofit2.a_2();
    }
  }

   // Waits until no other thread holds the lock on the delegate.
   public void awaitLock() {
      // Entering and leaving the monitor gives no lasting exclusion; another thread can take the
      // lock right after this returns.
      synchronized(this.delegate) {
      }
   }

   public PackageInfoProvider() {
      this.delegate = new Object();
      // Builds a main-looper Handler whose callback receives this instance; this constructor does
      // not store the Handler in any field.
      new Handler(Looper.getMainLooper(), new com.google.android.material.snackbar.b_2(this));
   }

   public PackageInfoProvider(Context context) {
      this.delegate = context;
   }

   public ApplicationInfo getAppInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      // The flags are passed straight to PackageManager, even though the argument order is flipped
      // there. An unknown package name throws NameNotFoundException to the caller.
      return ((Context)this.delegate).getPackageManager().getApplicationInfo(packageName, flags);
   }

   public PackageInfo getPkgInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return ((Context)this.delegate).getPackageManager().getPackageInfo(packageName, flags);
   }

    @Override
    public SentryDate now() {
      return ((SentryDateProvider)this.delegate).now();
    }
}

/*
 * Wraps one target object that each method casts to the type it needs. Registered as an insets
 * listener with an AppBarLayout target, it stores the insets and updates drawing and layout only
 * when they change. With a PublishSubject target it publishes feed posts. With the map built for
 * tag 2, it keeps one counter per Sentry discard reason and data category. addCount increments
 * these counters, and resetCountsAndGet drains them into DiscardedEvent records.
 */
package app.events;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.d0_2;
import androidx.core.view.v0_2;

import com.google.android.material.appbar.AppBarLayout;
import com.oblalin.aurora.zeus.model.feed.FeedPost;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class InsetsReportHandler implements OnApplyWindowInsetsListener {
  public static InsetsReportHandler instance = null;
  public final Object target;
  /** The insets last applied to the bar (null when it does not fit system windows). */
  private WindowInsetsCompat lastInsets;



  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    AppBarLayout appBarLayout = ((AppBarLayout)this.target);
    appBarLayout.getClass();
    WeakHashMap weakHashMap = v0_2.a;
    WindowInsetsCompat systemWindowInsets = null;
    // The incoming insets are kept only when d0_2.b accepts the bar; otherwise null stands for
    // them in the comparison below.
    if (d0_2.b(appBarLayout)) {
      systemWindowInsets = insets;
    }

    // Objects.equals treats two nulls as equal, so repeated calls with equal insets, or repeated
    // nulls, skip the redraw flag and the layout request.
    if (!java.util.Objects.equals(this.lastInsets, systemWindowInsets)) {
      this.lastInsets = systemWindowInsets;
      // Null insets count as a top inset of 0, which turns drawing off.
      int topInset = systemWindowInsets != null ? systemWindowInsets.getSystemWindowInsetTop() : 0;
      // Drawing is enabled only when the status bar foreground is set and there is a top inset to paint.
      appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && topInset > 0));
      appBarLayout.requestLayout();
    }

    // The insets are handed back unchanged, so this listener consumes none of them.
    return insets;
  }

  public static InsetsReportHandler getInstance() {
    if(instance==null) {
      synchronized(InsetsReportHandler.class){
      if(instance == null) {
        instance = new InsetsReportHandler(0);
      }
      }
    }
    return instance;
  }

  public InsetsReportHandler(Object target) {
    this.target = target;
  }

  public static InsetsReportHandler forCollection(int rowCount, int columnCount, int selectionMode) {
    // The collection is always reported as non-hierarchical, with the given row and column counts
    // and selection mode.
    return new InsetsReportHandler(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
  }

  public void publish(FeedPost post) {
    ((PublishSubject)this.target).onNext(post);
  }

  public void addCount(io.sentry.clientreport.b_2 key, Long increment) {
    // A key that is not in the map is ignored. The map is unmodifiable, so no new counter can
    // appear after construction. A null increment throws on unboxing.
    AtomicLong counter = (AtomicLong)((Map)this.target).get(key);
    if (counter != null) {
      counter.addAndGet(increment);
    }
  }

  public List resetCountsAndGet() {
    ArrayList arrayList = new ArrayList();
    Iterator iterator = ((Map)this.target).entrySet().iterator();

    while(iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      // getAndSet reads and clears each counter in one atomic step, so an increment that races
      // with this call is reported either now or on the next call. For example, a counter at 5
      // yields an event with count 5 and is left at 0, and an immediate second call adds nothing
      // for it.
      Long count = ((AtomicLong)entry.getValue()).getAndSet(0);
      if (count > 0) {
        arrayList.add(new io.sentry.clientreport.DiscardedEvent(((io.sentry.clientreport.b_2)entry.getKey()).a, ((io.sentry.clientreport.b_2)entry.getKey()).b, count));
      }
    }

    return arrayList;
  }

  public InsetsReportHandler(int tag) {
    if(tag!=2) {
      this.target = PublishSubject.create();
    }
    else {
      ConcurrentHashMap map = new ConcurrentHashMap();
      io.sentry.clientreport.DiscardReason[] clientReportDiscardReasons = io.sentry.clientreport.DiscardReason.values();
      int reasonCount = clientReportDiscardReasons.length;

      for(int reasonIndex = 0; reasonIndex < reasonCount; ++reasonIndex) {
        io.sentry.clientreport.DiscardReason reason = clientReportDiscardReasons[reasonIndex];
        io.sentry.DataCategory[] categories = io.sentry.DataCategory.values();
        int categoryCount = categories.length;

        for(int categoryIndex = 0; categoryIndex < categoryCount; ++categoryIndex) {
          io.sentry.DataCategory category = categories[categoryIndex];
          // Every reason is paired with every category, each pair with a zeroed counter; for
          // instance, 3 reasons and 4 categories would give 12 entries.
          map.put(new io.sentry.clientreport.b_2(reason.getReason(), category.getCategory()), new AtomicLong(0L));
        }
      }

      // Wrapping the map fixes the key set after construction; only the AtomicLong values change
      // afterwards.
      this.target = Collections.unmodifiableMap(map);
    }
  }
}

package app.tasks;

import com.google.android.gms.internal.firebase_perf.b1_2;
import com.google.android.gms.internal.firebase_perf.j1;

/**
 * Pairs a {@link j1} with a {@link b1_2}.
 */
public final class StatePair {
  /**
   * Both fields are final and set once, so a pair never changes after construction.
   */
  public final j1 timer;
  public final b1_2 applicationProcessState;
  public StatePair(j1 timer, b1_2 applicationProcessState) {
    this.timer = timer;
    this.applicationProcessState = applicationProcessState;
  }
}

/*
 * Holds the listeners to be told when a retained activity scope or a view model scope ends; the
 * same class serves both lifecycles. Listeners are added, removed and notified only on the main
 * thread.
 */
package lordevex;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;
import java.util.Set;

public final class ClearableRegistry implements ActivityRetainedLifecycle, ViewModelLifecycle {

  /**
   * Being a HashSet, it stores an equal listener once, so one added twice is notified once, and
   * the notification order is not defined.
   */
  private final Set<RetainedLifecycle.OnClearedListener> closeables = new HashSet<>();
  private boolean cleared = false;

  // Checks the calling thread, then notifies every registered listener.
  public void clearAll() {
    ThreadUtil.ensureMainThread();
    cleared = true;
    for (RetainedLifecycle.OnClearedListener closeable : closeables) {
      closeable.onCleared();
    }
  }

  @Override
  public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
    ThreadUtil.ensureMainThread();
    closeables.add(listener);
  }

  @Override
  public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
    ThreadUtil.ensureMainThread();
    closeables.remove(listener);
  }
}

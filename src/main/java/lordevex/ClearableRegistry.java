package lordevex;

import ce.c_2;

import java.util.HashSet;
import java.util.Set;

public final class ClearableRegistry implements ce.a_2, c_2 {

  private final Set<je.a_2> closeables = new HashSet<>();
  private boolean cleared = false;

  // Checks the calling thread, then notifies every registered listener.
  public void clearAll() {
    fe.b_2.a();
    // The flag is set before any listener runs and is never reset.
    cleared = true;
    for (je.a_2 closeable : closeables) {
      closeable.a();
    }
  }
}

/*
 * Keeps two 64-bit state words and a lazily computed seed. mixState returns the sum of the words,
 * then scrambles them with xor, shifts of 55 and 36 bits and a left shift of 14, and stores both
 * back. The first seed() call runs it ten times under the lock; later calls return the low 32 bits
 * of that last sum.
 */
package app.net;

public class ConstantsA {
  public static Object lock;
  public static long stateA;
  public static long stateB;
  public static boolean initialized;
  public static long state;

  public static int guardValue;
  public static int guardCheck;
  public static int guardOne = 1;
  public static int guardTwo = 2;

  static {
    // With guardCheck 84, (1 + 84) * 84 = 7140 is even, so the remainder 0 equals guardValue's
    // default 0 and the branch is skipped.
    guardCheck = 84;
    int check = guardCheck;
    if ((guardOne + check) * check % guardTwo != guardValue) {
      guardCheck = constantTwentyFour();
      guardValue = 27;
    }
    initialized = false;
    state = 2L;
    lock = new Object();
    stateA = 261649696223569471L;
    stateB = -5346488785559722245L;
  }

  public static int constantTwentyFour() {
    return 24;
  }

  // Lazily advances the generator ten times and returns the low bits of the last output.
  static public int seed() {
    try {
      // Checked outside the lock so later calls skip locking, and again inside so concurrent first
      // callers run the ten rounds only once.
      if (!initialized) {
        synchronized (lock) {
          if (!initialized) {
            for (long round = 0L; round < 10L; round++) {
              state = mixState();
            }
            initialized = true;
          }
        }
      }
      return (int)state;
    } catch (Throwable ex) {
      throw throwable(ex);
    }
  }

  public static long rotateLeft(long value, int k) {
    // ORs value shifted left by k with value shifted right arithmetically (sign-filling) by 64 -
    // k; mixState passes k as 55 or 36.
    long rotated = value << k | value >> 64 - k;
    if ((constantTwentyFour() + guardOne) * constantTwentyFour() % guardTwo != guardValue) {
      guardValue = constantTwentyFour();
    }
    return rotated;
  }

  static public long mixState() {
    long stateA, stateB, sum, rotated;

    try {
      stateA = ConstantsA.stateA;
      stateB = ConstantsA.stateB;
      // The returned value is the sum of the words before this step changes them.
      sum = stateA + stateB;
      int check = guardCheck;
      if (check * (guardOne + check) % guardTwo != 0) {
        guardCheck = constantTwentyFour();
        guardValue = 72;
      }
      stateB ^= stateA;
      rotated = rotateLeft(stateA, 55);
      stateA = rotated ^ stateB ^ (stateB << 14);
      ConstantsA.stateA = stateA;
      stateB = rotateLeft(stateB, 36);
      ConstantsA.stateB = stateB;
      return sum;
    } catch (Throwable ex) {
      throw throwable(ex);
    }
  }

  /**
   * Rethrows any throwable unchecked by casting to the inferred type parameter; the return type
   * only lets callers write throw throwable(ex).
   */
  private static <T extends Throwable> RuntimeException throwable(Throwable ex) throws T {
    throw (T)ex;
  }

}

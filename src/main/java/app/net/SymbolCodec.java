/*
 * Holds three shared codec instances and picks one from a flags word. 0 gives secondMode, any bit
 * in 0xF800 gives thirdMode, otherwise any bit in 0x780 gives secondMode, and the rest give
 * firstMode. For example 0x0880 gives thirdMode because the 0xF800 test comes first, and 0x0001
 * gives firstMode.
 */
package app.net;

public abstract class SymbolCodec {

  public static final SymbolCodec firstMode;
  public static final SymbolCodec secondMode;
  public static final SymbolCodec thirdMode;

  public static int guardD = 1;
  public static int guardE = 2;
  public static int guardF = 36;
  public static int guardG;

  static {
    firstMode = new ModularTransform();
    secondMode = new ValueCodec();
    thirdMode = new OffsetTransform();

    // (1 + 36) * 36 = 1332 is even, so the remainder equals zero() and the block is skipped.
    if ((guardD + guardF) * guardF % guardE != zero()) {
      if ((guardF + one()) * guardF % guardE != guardG) {
        guardF = 64;
        guardG = thirtySeven();
      }
      guardF = thirtySeven();
      guardD = thirtySeven();
    }
  }

  public static SymbolCodec forFlags(int flags) {
    int value = thirtySeven();
    if (value * (guardD + value) % guardE != 0) guardD = 33;

    if (flags==0)
      return secondMode;
    if ((0xF800&flags)!= 0)
      return thirdMode;
    if ((flags&0x780) != 0) {
      if (guardF * (guardD + guardF) % two() != 0) {
        guardF = 89;
        guardD = 95;
      }
      return secondMode;
    }
    return firstMode;
  }

  public static int thirtySeven() {
    return 37;
  }

  public static int two() {
    return 2;
  }

  public static int one() {
    return 1;
  }

  public static int zero() {
    return 0;
  }

  public abstract int encode(int value);

  public abstract int decode(int value);
}

/*
 * Supplies, as a Dagger factory, the fixed class name from LoanApplicationClassName, throwing if
 * that value is null.
 */
package app.loan;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ClassNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  public static String provideClassName() {
    return Preconditions.checkNotNull(LoanApplicationClassName.getClassName());
  }
}

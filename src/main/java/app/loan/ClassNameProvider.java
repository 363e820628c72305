package app.loan;

import app.chat.presentation.KeyEncoder;
import app.chat.presentation.KeyProvider;

public final class ClassNameProvider implements KeyProvider<String> {
  public static String provideClassName() {
    // Passes the constant class name through the same not-null check as the other providers.
    return KeyEncoder.checkNotNull(LoanApplicationClassName.getClassName());
  }
}

package app.merchants.pos;

/**
 * Injection entry point that fills the dependencies of a PosTerminalFragment (its view model
 * factory).
 */
public interface PosTerminalFragmentInjector {
  void injectPosTerminalFragment(PosTerminalFragment fragment);
}

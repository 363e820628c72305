package app.swiftcode.picker;

/**
 * Component interface the generated component is cast to when injecting a SWIFT code search sheet.
 */
public interface SwiftCodeSearchFragmentInjector {
  void injectSwiftCodeSearchFragment(SwiftCodeSearchFragment swiftCodeSearchFragment);
}

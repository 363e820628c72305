/*
 * Hilt_IntroFragment casts its generated component to this type to inject an IntroFragment.
 */
package app.dordetro;

public interface DordeTroInjector {
  void inject(IntroFragment introFragment);
}

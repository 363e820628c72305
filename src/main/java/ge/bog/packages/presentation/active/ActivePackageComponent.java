/*
 * Member-injection entry point that BaseActivePackageActivity calls once.
 */
package ge.bog.packages.presentation.active;

public interface ActivePackageComponent {
  void inject(ActivePackageActivity activity);
}

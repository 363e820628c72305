/*
 * Declares the single method that injects dependencies into a PackageListActivity.
 */
package ge.bog.packages.presentation.list;

public interface PackageListComponent {
  void inject(PackageListActivity packageListActivity);
}

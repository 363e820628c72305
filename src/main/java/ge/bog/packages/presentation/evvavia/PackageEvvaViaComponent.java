package ge.bog.packages.presentation.evvavia;

/**
 * Graph entry for the evvavia activity.
 */
public interface PackageEvvaViaComponent {
  /**
   * Fills the given activity's fields.
   */
  void inject(PackageEvvaViaActivity packageEvvaViaActivity);
}

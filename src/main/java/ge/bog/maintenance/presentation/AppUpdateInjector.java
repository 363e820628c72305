package ge.bog.maintenance.presentation;

/**
 * Cast target of AppUpdateActivityBase's generated component: the activity component fills the
 * activity's fields through it.
 */
public interface AppUpdateInjector {
  void injectAppUpdate(AppUpdateActivity activity);
}

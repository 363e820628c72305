package ge.bog.maintenance.presentation;

/**
 * Hilt entry point that injects an AppUpdateActivity's fields.
 */
public interface AppUpdateInjector
{
	void injectAppUpdate(AppUpdateActivity appUpdateActivity);
}

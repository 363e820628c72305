package ge.bog.businessbank.presentation;

/**
 * Implemented by the activity component; fills the injected fields of a HomeActivity.
 */
public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity activity);
}

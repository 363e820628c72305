package ge.bog.applications.presentation.types;

/**
 * Implemented by the activity component; fills the injected fields of a ApplicationTypesActivity.
 */
public interface ApplicationTypesActivityInjector {
    void injectApplicationTypesActivity(ApplicationTypesActivity activity);
}

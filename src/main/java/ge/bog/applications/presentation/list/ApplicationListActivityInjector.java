package ge.bog.applications.presentation.list;

/**
 * Implemented by the activity component; fills the injected fields of a ApplicationListActivity.
 */
public interface ApplicationListActivityInjector {
    void injectApplicationListActivity(ApplicationListActivity activity);
}

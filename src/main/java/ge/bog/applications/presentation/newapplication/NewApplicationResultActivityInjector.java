package ge.bog.applications.presentation.newapplication;

/**
 * Implemented by the activity component; fills the injected fields of a NewApplicationResultActivity.
 */
public interface NewApplicationResultActivityInjector {
    void injectNewApplicationResultActivity(NewApplicationResultActivity activity);
}

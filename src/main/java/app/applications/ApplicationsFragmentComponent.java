package app.applications;

/**
 * Hilt entry point that injects an ApplicationsFragment's fields (the signing documents counter).
 */
public interface ApplicationsFragmentComponent {
    void injectApplicationsFragment(ApplicationsFragment applicationsFragment);
}

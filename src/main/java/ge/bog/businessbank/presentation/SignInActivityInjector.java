package ge.bog.businessbank.presentation;

/**
 * Implemented by the activity component; fills the injected fields of a SignInActivity.
 */
public interface SignInActivityInjector {
    void injectSignInActivity(SignInActivity activity);
}

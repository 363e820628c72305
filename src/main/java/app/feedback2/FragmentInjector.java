/*
 * Contract for a component that injects a FeedbackFragment; InjectableFragment casts its component
 * to it.
 */
package app.feedback2;

public interface FragmentInjector {

    void injectFragment(FeedbackFragment feedbackFragment);
}

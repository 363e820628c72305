/*
 * Cast target of BaseComponentActivity's component when it injects a BaseActivity.
 */
package ge.bog.shared.base;

public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity activity);
}

/*
 * Contract for a component that injects a StoreRedirectFragment; InjectableBottomSheetFragment
 * casts its component to it.
 */
package app.feedback2;

public interface BottomSheetInjector {

    void injectBottomSheet(StoreRedirectFragment storeRedirectFragment);
}

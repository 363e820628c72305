/*
 * Contract for a component that injects a ScreenFragment; InjectableScreenFragment casts its
 * component to it.
 */
package deliveryaddress;

public interface ScreenInjector {

    void injectScreen(ScreenFragment screen);
}

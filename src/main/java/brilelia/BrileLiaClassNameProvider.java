package brilelia;

import le.c_2;
import le.f_2;

/**
 * Supplies the view-model class name string through the c_2 provider interface.
 */
public final class BrileLiaClassNameProvider implements c_2<String> {

    public static String getInstance() {
        // Computed on every call, so no state is held.
        return f_2.d(BrileLiaClassName.getClassName());
    }

    @Override
    public String get() {
        return getInstance();
    }
}

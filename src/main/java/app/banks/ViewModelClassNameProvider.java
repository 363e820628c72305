package app.banks;

import le.c_2;
import le.f_2;

public final class ViewModelClassNameProvider implements c_2<String> {
    /**
     * Exposes the class name string as a static call, passed through f_2.d.
     */
    public static String provide() {
        return f_2.d(ViewModelClassNames.getClassName());
    }
}

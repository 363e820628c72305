package components;

/**
 * Reads a provision interface off a Dagger component: the generated component implements every
 * interface it exposes, so the component itself is returned as that type.
 */
public final class ComponentsKt {

    private ComponentsKt() {
    }

    public static <T> T get(Object component, Class<T> type) {
        return type.cast(component);
    }
}

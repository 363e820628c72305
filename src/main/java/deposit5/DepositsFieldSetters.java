package deposit5;

import app.zalbetia.ZalbetiaHelper;

/**
 * Field setters for {@link DepositsFragment}.
 */
public final class DepositsFieldSetters {
    /**
     * Injects fields into the given instance.
     */
    public static void setPresenter(final DepositsFragment instance,
            final ZalbetiaHelper analyticsEventsCollector) {
        // Stored in the zalbetiaHelper field, which must be visible within this package.
        instance.zalbetiaHelper = analyticsEventsCollector;
    }
}

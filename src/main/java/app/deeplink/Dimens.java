package app.deeplink;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int notification_icon_placeholder = ge.bog.businessbank.R.drawable.notification_icon_placeholder;
}

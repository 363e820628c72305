package chatkit;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ChatKitIds {

    private ChatKitIds() {
    }

    public static final int messageBody = ge.bog.businessbank.R.id.messageBody;
}

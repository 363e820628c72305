/*
 * Gathers the chat screen's string ids under short names in this package, each equal to the
 * matching id in the app module's generated R.
 */
package chatsdk;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    /**
     * The constructor is private because the class only holds constants and is never instantiated.
     */
    private StringRes() {
    }

    /**
     * Renaming or removing an app string resource breaks these references at compile time.
     */
    public static final int chat_bank_title = ge.bog.businessbank.R.string.chat_bank_title;
    public static final int chat_end_dialog_cancel = ge.bog.businessbank.R.string.chat_end_dialog_cancel;
    public static final int chat_end_dialog_confirm = ge.bog.businessbank.R.string.chat_end_dialog_confirm;
    public static final int chat_end_dialog_title = ge.bog.businessbank.R.string.chat_end_dialog_title;
    public static final int chat_end_tooltip_text = ge.bog.businessbank.R.string.chat_end_tooltip_text;
    public static final int chat_title = ge.bog.businessbank.R.string.chat_title;
    public static final int chat_video_banking_tooltip_default = ge.bog.businessbank.R.string.chat_video_banking_tooltip_default;
}

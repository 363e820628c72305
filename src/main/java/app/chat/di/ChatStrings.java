package app.chat.di;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ChatStrings {

    private ChatStrings() {
    }

    public static final int chat_end_dialog_cancel = ge.bog.businessbank.R.string.chat_end_dialog_cancel;
    public static final int chat_end_dialog_confirm = ge.bog.businessbank.R.string.chat_end_dialog_confirm;
    public static final int chat_end_dialog_title = ge.bog.businessbank.R.string.chat_end_dialog_title;
    public static final int chat_end_tooltip_text = ge.bog.businessbank.R.string.chat_end_tooltip_text;
    public static final int chat_no_operator_title = ge.bog.businessbank.R.string.chat_no_operator_title;
    public static final int chat_other_participant_title = ge.bog.businessbank.R.string.chat_other_participant_title;
}

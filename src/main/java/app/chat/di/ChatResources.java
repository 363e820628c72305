package app.chat.di;

/**
 * Resource ids (drawable, style) used by the code of this package, as constants of the generated R.
 */
public final class ChatResources {

    private ChatResources() {
    }

    public static final int end_chat_tooltip_style = ge.bog.businessbank.R.style.end_chat_tooltip_style;
    public static final int solo_chat_icon = ge.bog.businessbank.R.drawable.solo_chat_icon;
}

package app.chat.di;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int logoSolo = ge.bog.businessbank.R.drawable.logo_solo;
    public static final int chat_header_icon = ge.bog.businessbank.R.drawable.chat_header_icon;
}

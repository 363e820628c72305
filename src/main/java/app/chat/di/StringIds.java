package app.chat.di;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int copiedText = ge.bog.businessbank.R.string.copied_text;
    public static final int maxFileSizeError = ge.bog.businessbank.R.string.max_file_size_error;
}

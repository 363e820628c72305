package app.ui;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int createDateTitle = ge.bog.businessbank.R.string.create_date_title;
    public static final int fieldCopied = ge.bog.businessbank.R.string.field_copied;
    public static final int productNameTitle = ge.bog.businessbank.R.string.product_name_title;
}

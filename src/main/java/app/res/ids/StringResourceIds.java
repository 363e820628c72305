package app.res.ids;

public final class StringResourceIds {
    /**
     * Fixed string resource id; both values here must stay in step with packaged resources.
     */
    public static final int firstResId = 2131886081;

    public static final int secondResId = 2131886086;
    public static final int dictionary = ge.bog.businessbank.R.string.dictionary;
}

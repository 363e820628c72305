/*
 * Holds int constants: four written as literals and six copied from the R.string class of another
 * package, so those six follow that class's values.
 */
package app.res;

public final class StringIds {
    public static final int loans_title = 2131951691;
    public static final int loans_subtitle = 2131951692;
    public static final int loans_error = 2131951694;
    public static final int loans_empty = 2131951695;
    /**
     * From here on each constant copies its value from an external R.string field instead of a
     * literal, so changing it means changing that resource.
     */
    public static final int accountFilterTitle = ge.bog.businessbank.R.string.account_filter_title;
    public static final int applicationCreatorFilterTitle = ge.bog.businessbank.R.string.application_creator_filter_title;
    public static final int applicationTypeFilterTitle = ge.bog.businessbank.R.string.application_type_filter_title;
    public static final int dateRangeFormat = ge.bog.businessbank.R.string.date_range_format;
    public static final int paymentTypeFilterTitle = ge.bog.businessbank.R.string.payment_type_filter_title;
    public static final int providerFilterTitle = ge.bog.businessbank.R.string.provider_filter_title;
}

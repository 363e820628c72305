package app.resources.ids2;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int feedbackTitle = ge.bog.businessbank.R.string.feedback_title;
    public static final int highRatingMessage = ge.bog.businessbank.R.string.high_rating_message;
    public static final int lowRatingMessage = ge.bog.businessbank.R.string.low_rating_message;
    public static final int ratingTitle = ge.bog.businessbank.R.string.rating_title;
    public static final int zalbetia_api_token = ge.bog.businessbank.R.string.zalbetia_api_token;
}

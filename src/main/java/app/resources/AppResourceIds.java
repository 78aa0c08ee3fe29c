/*
 * Holds three Android resource ids as constants: one string, one drawable and one layout.
 */
package app.resources;

public final class AppResourceIds {
    public static final int firstResId = R.string.feature_authorisation_action;
    public static final int secondResId = R.drawable.crm_bg_lead_status_blue;
    public static final int thirdResId = R.layout.crm_fragment_activity;
}

/*
 * Assigns a given LocationPresenter directly to the presenter field of a CrmLocationFragment.
 */
package app.crm;

public final class LocationPresenterInjector {

    public static void setPresenter(
            CrmLocationFragment instance,
            LocationPresenter loc) {
        instance.presenter = loc;
    }
}

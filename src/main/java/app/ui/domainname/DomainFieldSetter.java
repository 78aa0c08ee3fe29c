/*
 * Static setters that inject into DomainNameFragment: one stores an InputErrorHelper in
 * emailPasswordErrorSetter, the other a DomainNamePresenter in presenter. Each overwrites the
 * field with whatever it is given, null included.
 */
package app.ui.domainname;

import app.domain.DomainNamePresenter;

import app.injection3.InputErrorHelper;

public final class DomainFieldSetter {
    /**
     * setHeader sets the error helper and setFooter the injected presenter.
     */
    public static void setHeader(DomainNameFragment domainNameFragment, InputErrorHelper inputErrorHelper) {
        domainNameFragment.emailPasswordErrorSetter = inputErrorHelper;
    }

    public static void setFooter(DomainNameFragment domainNameFragment, DomainNamePresenter domainPresenter) {
        domainNameFragment.presenter = domainPresenter;
    }
}

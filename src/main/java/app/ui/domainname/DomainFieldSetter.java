package app.ui.domainname;

import app.domain.DomainNamePresenter;

import app.injection3.InputErrorHelper;

public final class DomainFieldSetter {
    /**
     * The names do not match the fields: setHeader sets errorSetter and setFooter sets presenter.
     */
    public static void setHeader(DomainNameFragment domainNameFragment, InputErrorHelper inputErrorHelper) {
        domainNameFragment.errorSetter = inputErrorHelper;
    }

    public static void setFooter(DomainNameFragment domainNameFragment, DomainNamePresenter domainPresenter) {
        domainNameFragment.presenter = domainPresenter;
    }
}

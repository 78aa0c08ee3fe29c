/*
 * Moxy presenter binder for DomainNameFragment. Its single binding takes the presenter from
 * getPresenterAlias and stores it, cast to DomainNamePresenter, in the domainPresenter field.
 */
package app.ui.domainname;

import app.domain.DomainNamePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DomainViewStateBinder extends PresenterBinder<DomainNameFragment> {

    @Override
    public List<PresenterField<? super DomainNameFragment>> getPresenterFields() {
        List<PresenterField<? super DomainNameFragment>> bindings = new ArrayList<>(1);
        bindings.add(new DomainPresenterBinding());
        return bindings;
    }

    public class DomainPresenterBinding extends PresenterField<DomainNameFragment> {
        public DomainPresenterBinding() {
            // Registers the field name "domainPresenter" and the required presenter class.
            super("domainPresenter", null, DomainNamePresenter.class);
        }

        @Override
        public void bind(DomainNameFragment target, MvpPresenter presenter) {
            // This writes domainPresenter, which is a different field from the presenter field
            // that DomainFieldSetter sets.
            target.domainPresenter = ((DomainNamePresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(DomainNameFragment target) {
            return target.getPresenterAlias();
        }
    }
}

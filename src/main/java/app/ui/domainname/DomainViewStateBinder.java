package app.ui.domainname;

import app.domain.DomainNamePresenter;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

public class DomainViewStateBinder extends k_2<DomainNameFragment> {

    /**
     * Lists exactly one binding, so the list is sized to 1.
     */
    @Override
    public List<p1.a_2<DomainNameFragment>> a() {
        List<p1.a_2<DomainNameFragment>> bindings = new ArrayList<>(1);
        bindings.add(new DomainPresenterBinding());
        return bindings;
    }

    /**
     * Named "domainPresenter" with a null second argument; a casts to DomainNamePresenter, so any
     * other g_2 throws ClassCastException.
     */
    public class DomainPresenterBinding extends p1.a_2<DomainNameFragment> {
        public DomainPresenterBinding() {
            super("domainPresenter", null, DomainNamePresenter.class);
        }

        @Override
        public void a(DomainNameFragment target, g_2 presenter) {
            target.domainPresenter = ((DomainNamePresenter) presenter);
        }

        @Override
        public g_2<?> d(DomainNameFragment target) {
            return target.getPresenterAlias();
        }
    }
}

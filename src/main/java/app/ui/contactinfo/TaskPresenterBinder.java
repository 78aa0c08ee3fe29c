package app.ui.contactinfo;

import java.util.ArrayList;
import java.util.List;

import o1.k_2;

public class TaskPresenterBinder extends k_2<ContactInfoFragment> {

    /**
     * Exactly one binding, so the list is sized to 1.
     */
    @Override
    public List<p1.a_2<ContactInfoFragment>> a() {
        List<p1.a_2<ContactInfoFragment>> bindings = new ArrayList<>(1);
        bindings.add(new TaskPresenterBinding());
        return bindings;
    }

    /**
     * Named "presenter"; a casts to ContactInfoPresenter, and d returns whatever requirePresenter
     * gives.
     */
    public class TaskPresenterBinding extends p1.a_2<ContactInfoFragment> {
        public TaskPresenterBinding() {
            super("presenter", null, ContactInfoPresenter.class);
        }

        @Override
        public void a(ContactInfoFragment target, o1.g_2 presenter) {
            target.presenter = ((ContactInfoPresenter) presenter);
        }

        @Override
        public o1.g_2<?> d(ContactInfoFragment target) {
            return target.requirePresenter();
        }
    }
}

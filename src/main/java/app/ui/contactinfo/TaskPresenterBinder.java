/*
 * Moxy presenter binder for ContactInfoFragment with a single binding. The fragment's
 * requirePresenter supplies the instance, and bind casts it to ContactInfoPresenter and stores it
 * in the fragment's presenter field.
 */
package app.ui.contactinfo;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class TaskPresenterBinder extends PresenterBinder<ContactInfoFragment> {

    @Override
    public List<PresenterField<? super ContactInfoFragment>> getPresenterFields() {
        List<PresenterField<? super ContactInfoFragment>> bindings = new ArrayList<>(1);
        bindings.add(new TaskPresenterBinding());
        return bindings;
    }

    public class TaskPresenterBinding extends PresenterField<ContactInfoFragment> {
        public TaskPresenterBinding() {
            // Names the target field "presenter" and the expected presenter class.
            super("presenter", null, ContactInfoPresenter.class);
        }

        @Override
        public void bind(ContactInfoFragment target, MvpPresenter presenter) {
            // A presenter of any other type throws ClassCastException here.
            target.presenter = ((ContactInfoPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactInfoFragment target) {
            return target.requirePresenter();
        }
    }
}

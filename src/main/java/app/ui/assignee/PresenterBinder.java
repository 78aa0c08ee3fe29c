/*
 * Tells Moxy how to fill AssigneeFragment's mPresenter field. Its single binding gets the
 * presenter from the fragment's getPresenterAlias and writes it back into the field with a cast.
 */
package app.ui.assignee;

import java.util.ArrayList;
import java.util.List;

import createtask.AssigneeListPresenter;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PresenterBinder extends moxy.PresenterBinder<AssigneeFragment> {

    @Override
    public List<PresenterField<? super AssigneeFragment>> getPresenterFields() {
        List<PresenterField<? super AssigneeFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterFieldBinding());
        return bindings;
    }

    /**
     * Any presenter that is not an AssigneeListPresenter throws ClassCastException.
     */
    public class PresenterFieldBinding extends PresenterField<AssigneeFragment> {
        public PresenterFieldBinding() {
            // Passes the field name, a null second argument, and the class the presenter must
            // have.
            super("mPresenter", null, AssigneeListPresenter.class);
        }

        @Override
        public void bind(AssigneeFragment target, MvpPresenter presenter) {
            target.mPresenter = ((AssigneeListPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(AssigneeFragment target) {
            // The fragment chooses which presenter instance is used; this binding only passes it
            // on.
            return target.getPresenterAlias();
        }
    }
}

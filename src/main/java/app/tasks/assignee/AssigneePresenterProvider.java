/*
 * Gives Moxy one field descriptor for the assignee fragment. Moxy gets the presenter from the
 * fragment's currentPresenter method and passes it back to bind, which writes it into the
 * fragment's presenter field.
 */
package app.tasks.assignee;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Binds the "presenter" field of the assignee screen to its presenter instance.
public class AssigneePresenterProvider extends PresenterBinder<AssigneeFragment> {

    @Override
    public List<PresenterField<? super AssigneeFragment>> getPresenterFields() {
        // Sized for the one descriptor added next.
        List<PresenterField<? super AssigneeFragment>> list = new ArrayList<>(1);
        list.add(new AssigneePresenterBinder());
        return list;
    }

    public class AssigneePresenterBinder extends PresenterField<AssigneeFragment> {
        public AssigneePresenterBinder() {
            super("presenter", null, AssigneePresenter.class);
        }

        @Override
        public void bind(AssigneeFragment delegate, MvpPresenter presenter) {
            // A presenter of any other type fails here with ClassCastException.
            delegate.presenter = (AssigneePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AssigneeFragment delegate) {
            return delegate.currentPresenter();
        }
    }
}

package app.tasks.assignee;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

// Binds the "presenter" field of the assignee screen to its presenter instance.
public class AssigneePresenterProvider extends k_2<AssigneeFragment> {

    /**
     * Returns a one-element list because the fragment has exactly one bound field, "presenter".
     */
    @Override
    public List<p1.a_2<AssigneeFragment>> a() {
        List<p1.a_2<AssigneeFragment>> list = new ArrayList<>(1);
        list.add(new AssigneePresenterBinder());
        return list;
    }

    public class AssigneePresenterBinder extends p1.a_2<AssigneeFragment> {
        public AssigneePresenterBinder() {
            // The tag "presenter" must match the field name that the binder writes in a(), and the
            // type must match the cast below.
            super("presenter", null, AssigneePresenter.class);
        }

        @Override
        public void a(AssigneeFragment delegate, g_2 presenter) {
            // The cast fails if something other than an AssigneePresenter is handed in under this
            // binding.
            delegate.presenter = (AssigneePresenter) presenter;
        }

        @Override
        public g_2<?> d(AssigneeFragment delegate) {
            // Hands the fragment's current presenter back to the caller.
            return delegate.currentPresenter();
        }
    }
}

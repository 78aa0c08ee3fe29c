package app.ui.assignee;

import java.util.ArrayList;
import java.util.List;

import createtask.AssigneeListPresenter;

import o1.g_2;
import o1.k_2;

public class PresenterBinder extends k_2<AssigneeFragment> {

    /**
     * Exactly one binding, so the list is sized to 1.
     */
    @Override
    public List<p1.a_2<AssigneeFragment>> a() {
        List<p1.a_2<AssigneeFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterFieldBinding());
        return bindings;
    }

    /**
     * Named "mPresenter", yet a writes the presenter field; any g_2 that is not an
     * AssigneeListPresenter throws ClassCastException.
     */
    public class PresenterFieldBinding extends p1.a_2<AssigneeFragment> {
        public PresenterFieldBinding() {
            super("mPresenter", null, AssigneeListPresenter.class);
        }

        @Override
        public void a(AssigneeFragment target, g_2 presenter) {
            target.presenter = ((AssigneeListPresenter) presenter);
        }

        @Override
        public g_2<?> d(AssigneeFragment target) {
            return target.getPresenterAlias();
        }
    }
}

package app.contact.edit;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;

/**
 * Declares the single presenter field binding that EditContactFragment needs.
 */
public class PresenterModule extends o1.k_2<EditContactFragment> {
    @Override
    public List<p1.a_2<EditContactFragment>> a() {
        List<p1.a_2<EditContactFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends p1.a_2<EditContactFragment> {
        public PresenterBinding() {
            // "presenter" is the tag for this binding; the concrete type is EditContactPresenter.
            super("presenter", null, EditContactPresenter.class);
        }

        @Override
        public void a(EditContactFragment target, g_2 presenter) {
            // The cast requires that the presenter handed in is an EditContactPresenter.
            target.presenter = (EditContactPresenter) presenter;
        }

        @Override
        public g_2<?> d(EditContactFragment target) {
            // The fragment supplies its own presenter through requirePresenter.
            return target.requirePresenter();
        }
    }
}

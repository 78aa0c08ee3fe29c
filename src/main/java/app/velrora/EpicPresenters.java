package app.velrora;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of EpicDescriptionFragment that the base class binds.
 */
public class EpicPresenters extends o1.k_2<EpicDescriptionFragment> {

    @Override
    public List<p1.a_2<EpicDescriptionFragment>> a() {
        // Capacity 1 matches the single binding added below.
        List<p1.a_2<EpicDescriptionFragment>> list = new ArrayList<>(1);
        list.add(new EpicPresenterBinding());
        return list;
    }

    public class EpicPresenterBinding extends p1.a_2<EpicDescriptionFragment> {

        public EpicPresenterBinding() {
            // The tag "epicDescriptionPresenter" differs from the field name presenter set in a().
            super("epicDescriptionPresenter", null, EpicDescriptionPresenter.class);
        }

        @Override
        public void a(EpicDescriptionFragment target, o1.g_2 presenter) {
            // The cast relies on the instance matching EpicDescriptionPresenter.class.
            target.presenter = (EpicDescriptionPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(EpicDescriptionFragment target) {
            // The presenter instance comes from the fragment's own accessor.
            return target.presenterAccessor();
        }
    }
}

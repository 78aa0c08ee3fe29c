package app.epic;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Registers one presenter binder for VelroRaFragment under the tag "velroRaPresenter".
 */
public class VelroRaPresenterProvider extends k_2<VelroRaFragment> {

    @Override public List<a_2<VelroRaFragment>> a() {
        List<a_2<VelroRaFragment>> binders = new ArrayList<>(1);

        binders.add(new PresenterBinder());

        return binders;
    }

    public class PresenterBinder extends a_2<VelroRaFragment> {

        public PresenterBinder() {
            // The tag must stay the same across releases to keep the same presenter tied to the
            // fragment.
            super("velroRaPresenter", null, EpicPresenter.class);
        }

        @Override
        public void a(VelroRaFragment view, g_2 presenter) {
            // The cast relies on the presenter being an EpicPresenter, as declared in the
            // constructor.
            view.presenter = ((EpicPresenter) presenter);
        }

        @Override
        public g_2<?> d(VelroRaFragment target) {
            // The fragment supplies its presenter through getDetailPresenter.
            return target.getDetailPresenter();
        }
    }
}

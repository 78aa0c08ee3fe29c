package addresses;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of AddressFragment that the base class binds.
 */
public class ProgressPresenters extends o1.k_2<AddressFragment> {

    @Override
    public List<p1.a_2<AddressFragment>> a() {
        // Capacity 1 matches the single binding added below.
        List<p1.a_2<AddressFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends p1.a_2<AddressFragment> {

        public PresenterBinding() {
            // The tag "presenter" identifies this binding, and the null second argument is passed
            // as is.
            super("presenter", null, AddressPresenter.class);
        }

        @Override
        public void a(AddressFragment target, o1.g_2 presenter) {
            // The cast relies on the instance coming from d() below or matching
            // AddressPresenter.class.
            target.presenter = (AddressPresenter) presenter;
        }

        @Override
        public o1.g_2<?> d(AddressFragment target) {
            // The fragment supplies its own presenter instance for this binding.
            return target.getPresenterInstance();
        }
    }
}

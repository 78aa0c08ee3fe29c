package app.crm.list2;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/** Binds the presenter field of {@link CrmSearchFragment}. */
public class ListPresenterProvider extends k_2<CrmSearchFragment> {
  @Override public List<a_2<CrmSearchFragment>> a() {
    // Capacity 1 because exactly one field binding is registered for this fragment.
    List<a_2<CrmSearchFragment>> bindingFields = new ArrayList<>(1);
    bindingFields.add(new PresenterBinding());
    return bindingFields;
  }

  public class PresenterBinding extends a_2<CrmSearchFragment> {
    public PresenterBinding() {
      // The string must match the target's field name "presenter"; the value passed as null is
      // left unset for this binding.
      super("presenter", null, CrmSearchPresenter.class);
    }

    @Override public void a(CrmSearchFragment target, g_2 value) {
      // Unchecked cast: the value handed in must be a CrmSearchPresenter or this throws
      // ClassCastException.
      target.presenter = (CrmSearchPresenter) value;
    }

    /**
     * Returns whatever the fragment's proxy accessor supplies; the binding does no building of its
     * own.
     */
    @Override public g_2<?> d(CrmSearchFragment target) {
      return target.getPresenterProxy();
    }
  }
}

package app.crm.detail;

import java.util.ArrayList;
import java.util.List;

import createtask.CreateTaskPresenter;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/** Binds the presenter field of {@link CreateTaskContactFragment}. */
public class DetailPresenterProvider extends k_2<CreateTaskContactFragment> {
  /**
   * Capacity 1 because only the mPresenter field is bound.
   */
  @Override public List<a_2<CreateTaskContactFragment>> a() {
    List<a_2<CreateTaskContactFragment>> bindingFields = new ArrayList<>(1);
    bindingFields.add(new DetailPresenterBinding());
    return bindingFields;
  }

  public class DetailPresenterBinding extends a_2<CreateTaskContactFragment> {
    public DetailPresenterBinding() {
      // The string must match the field name "mPresenter" on CreateTaskContactFragment, which
      // differs from the "presenter" used by the other screens.
      super("mPresenter", null, CreateTaskPresenter.class);
    }

    @Override public void a(CreateTaskContactFragment target, g_2 value) {
      // Unchecked cast: the value must be a CreateTaskPresenter or this throws ClassCastException.
      target.mPresenter = (CreateTaskPresenter) value;
    }

    @Override public g_2<?> d(CreateTaskContactFragment target) {
      // Delegates to the fragment's presenterAccessor, so the fragment decides which presenter is
      // supplied.
      return target.presenterAccessor();
    }
  }
}

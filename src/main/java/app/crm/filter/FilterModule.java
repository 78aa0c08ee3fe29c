package app.crm.filter;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

/**
 * Binds the presenter field of CrmFiltersFragment through a single injector.
 */
public class FilterModule extends k_2<CrmFiltersFragment> {
  @Override
  public List<p1.a_2<CrmFiltersFragment>> a() {
    List<p1.a_2<CrmFiltersFragment>> result =
          new java.util.ArrayList<>(1);
    result.add(new FilterPresenterFieldInjector());
    return result;
  }

  public class FilterPresenterFieldInjector
        extends p1.a_2<CrmFiltersFragment> {
    public FilterPresenterFieldInjector() {
      // Registers the field named "presenter" with the type CrmFilterPresenter.
      super("presenter", null, CrmFilterPresenter.class);
    }

    @Override
    public void a(CrmFiltersFragment object,
          g_2 presenterHolder) {
      // The cast throws ClassCastException if the holder is not a CrmFilterPresenter.
      object.presenter = (CrmFilterPresenter) presenterHolder;
    }

    @Override
    public g_2<?> d(CrmFiltersFragment object) {
      // The fragment's getPresenterProxy supplies the holder.
      return object.getPresenterProxy();
    }
  }
}

/*
 * Tells Moxy how to fill the fragment's presenter field: getPresenterFields returns a single field
 * descriptor, whose providePresenter asks the fragment for its presenter and whose bind casts
 * whatever presenter Moxy hands back and stores it in that field.
 */
package app.crm.filter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FilterModule extends PresenterBinder<CrmFiltersFragment> {
  @Override
  public List<PresenterField<? super CrmFiltersFragment>> getPresenterFields() {
    List<PresenterField<? super CrmFiltersFragment>> result =
          new java.util.ArrayList<>(1);
    result.add(new FilterPresenterFieldInjector());
    return result;
  }

  public class FilterPresenterFieldInjector
        extends PresenterField<CrmFiltersFragment> {
    public FilterPresenterFieldInjector() {
      super("presenter", null, CrmFilterPresenter.class);
    }

    @Override
    public void bind(CrmFiltersFragment object,
          MvpPresenter presenterHolder) {
      // The cast throws ClassCastException if the holder is not a CrmFilterPresenter.
      object.presenter = (CrmFilterPresenter) presenterHolder;
    }

    @Override
    public MvpPresenter<?> providePresenter(CrmFiltersFragment object) {
      return object.getPresenterProxy();
    }
  }
}

/*
 * Registers the one presenter field of CrmSearchFragment. providePresenter leaves creation to the
 * fragment's getPresenterProxy, and bind casts whatever presenter it receives to
 * CrmSearchPresenter and stores it in the fragment's presenter field.
 */
package app.crm.list2;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/** Binds the presenter field of {@link CrmSearchFragment}. */
public class ListPresenterProvider extends PresenterBinder<CrmSearchFragment> {
  @Override public List<PresenterField<? super CrmSearchFragment>> getPresenterFields() {
    List<PresenterField<? super CrmSearchFragment>> bindingFields = new ArrayList<>(1);
    bindingFields.add(new PresenterBinding());
    return bindingFields;
  }

  public class PresenterBinding extends PresenterField<CrmSearchFragment> {
    public PresenterBinding() {
      super("presenter", null, CrmSearchPresenter.class);
    }

    @Override public void bind(CrmSearchFragment target, MvpPresenter value) {
      // A presenter that is not a CrmSearchPresenter fails here with ClassCastException.
      target.presenter = (CrmSearchPresenter) value;
    }

    @Override public MvpPresenter<?> providePresenter(CrmSearchFragment target) {
      return target.getPresenterProxy();
    }
  }
}

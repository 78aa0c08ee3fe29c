/*
 * Tells Moxy how to fill the presenter field of CompanyEditFragment. getPresenterFields returns a
 * list containing a single binding. That binding's providePresenter asks the fragment for its
 * presenter through getPresenterAccessor. Its bind method casts the presenter Moxy hands back and
 * stores it in the fragment's field.
 */
package app.company.edit;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PresenterBindings extends PresenterBinder<CompanyEditFragment> {
   @Override
   public List<PresenterField<? super CompanyEditFragment>> getPresenterFields() {
      List<PresenterField<? super CompanyEditFragment>> bindings = new ArrayList<>(1);
      bindings.add(new PresenterBindings.PresenterBinding());
      return bindings;
   }

   public class PresenterBinding extends PresenterField<CompanyEditFragment> {
      public PresenterBinding() {
         super("presenter", null, EditCompanyPresenter.class);
      }

      @Override
      public void bind(CompanyEditFragment target, MvpPresenter presenter) {
         target.presenter = (EditCompanyPresenter)presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(CompanyEditFragment target) {
         return target.getPresenterAccessor();
      }
   }
}

package app.company.edit;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;

public class PresenterBindings extends o1.k_2<CompanyEditFragment> {
   @Override
   public List<p1.a_2<CompanyEditFragment>> a() {
      // Exactly one binding is created, so the list capacity is 1.
      List<p1.a_2<CompanyEditFragment>> bindings = new ArrayList<>(1);
      bindings.add(new PresenterBindings.PresenterBinding());
      return bindings;
   }

   public class PresenterBinding extends p1.a_2<CompanyEditFragment> {
      public PresenterBinding() {
         // Binds the field named "presenter"; the second argument is null.
         super("presenter", null, EditCompanyPresenter.class);
      }

      @Override
      public void a(CompanyEditFragment target, g_2 presenter) {
         // Cast fails if the presenter given is not an EditCompanyPresenter.
         target.presenter = (EditCompanyPresenter)presenter;
      }

      @Override
      public g_2<?> d(CompanyEditFragment target) {
         // The fragment supplies its own presenter through this accessor.
         return target.getPresenterAccessor();
      }
   }
}

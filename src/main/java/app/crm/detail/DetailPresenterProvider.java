/*
 * Gives the presenter library one binding for CreateTaskContactFragment. getPresenterFields
 * returns a single DetailPresenterBinding. Its providePresenter asks the fragment for a
 * CreateTaskPresenter, and its bind writes the presenter it is handed into the fragment's
 * mPresenter field.
 */
package app.crm.detail;

import java.util.ArrayList;
import java.util.List;

import createtask.CreateTaskPresenter;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/** Binds the presenter field of {@link CreateTaskContactFragment}. */
public class DetailPresenterProvider extends PresenterBinder<CreateTaskContactFragment> {
  @Override public List<PresenterField<? super CreateTaskContactFragment>> getPresenterFields() {
    List<PresenterField<? super CreateTaskContactFragment>> bindingFields = new ArrayList<>(1);
    bindingFields.add(new DetailPresenterBinding());
    return bindingFields;
  }

  public class DetailPresenterBinding extends PresenterField<CreateTaskContactFragment> {
    public DetailPresenterBinding() {
      // The string equals the target field name. bind casts to this same class, so a presenter of
      // any other type raises ClassCastException there.
      super("mPresenter", null, CreateTaskPresenter.class);
    }

    @Override public void bind(CreateTaskContactFragment target, MvpPresenter value) {
      target.mPresenter = (CreateTaskPresenter) value;
    }

    @Override public MvpPresenter<?> providePresenter(CreateTaskContactFragment target) {
      return target.presenterAccessor();
    }
  }
}

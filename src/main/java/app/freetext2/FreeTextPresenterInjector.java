/*
 * Field injection: assigns the FreeTextPresenter directly to the dialog's freeTextPresenter field.
 */
package app.freetext2;

import app.freetext.FreeTextPresenter;

public final class FreeTextPresenterInjector {
  public static void injectPresenter(FilledFormDialog target, FreeTextPresenter presenter) {
    target.freeTextPresenter = presenter;
  }
}

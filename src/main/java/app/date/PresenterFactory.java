/*
 * Builds an EpicDateLocalizer around a DateFormatter. get() asks the provider for a formatter on
 * each call and passes it to the static createEpicDateLocalizer, and create wraps a provider in a
 * new factory.
 */
package app.date;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final Provider<DateFormatter> dateFormatterProvider;

  public PresenterFactory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public EpicDateLocalizer get() {
    return createEpicDateLocalizer(dateFormatterProvider.get());
  }

  public static PresenterFactory create(Provider<DateFormatter> dateFormatterProvider) {
    return new PresenterFactory(dateFormatterProvider);
  }

  public static EpicDateLocalizer createEpicDateLocalizer(DateFormatter dateFormatter) {
    return new EpicDateLocalizer(dateFormatter);
  }
}

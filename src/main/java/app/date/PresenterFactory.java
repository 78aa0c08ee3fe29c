package app.date;

/**
 * Provider that wraps a DateFormatter in a new EpicDateLocalizer on each call.
 */
public final class PresenterFactory implements m9.a_2 {
  private final m9.a_2<DateFormatter> dateFormatterProvider;

  public PresenterFactory(m9.a_2<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public EpicDateLocalizer get() {
    return createEpicDateLocalizer(dateFormatterProvider.get());
  }

  public static PresenterFactory create(m9.a_2<DateFormatter> dateFormatterProvider) {
    return new PresenterFactory(dateFormatterProvider);
  }

  /**
   * Direct construction path without the provider.
   */
  public static EpicDateLocalizer createEpicDateLocalizer(DateFormatter dateFormatter) {
    return new EpicDateLocalizer(dateFormatter);
  }
}

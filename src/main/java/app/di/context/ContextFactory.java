package app.di.context;

import android.content.Context;

/**
 * Supplies a new FusedLocationSource on each get(), built from the Context the wrapped provider
 * returns at that moment.
 */
public final class ContextFactory implements m9.a_2<FusedLocationSource> {
  private final m9.a_2<Context> contextProvider;

  public ContextFactory(m9.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(m9.a_2<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  /**
   * Static so callers can build the store without a provider; it does no caching.
   */
  public static FusedLocationSource createStore(Context context) {
      return new FusedLocationSource(context);
  }

  @Override
  public FusedLocationSource get() {
    return createStore(contextProvider.get());
  }
}

/*
 * Returns the FieldValidator built by ContextModule.createLocaleProvider, throwing
 * NullPointerException if it is null.
 */
package app.di2;

import validation.FieldValidator;
import dagger.internal.Preconditions;

public final class ClientProvider {
  public static FieldValidator provide(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLocaleProvider());
  }
}

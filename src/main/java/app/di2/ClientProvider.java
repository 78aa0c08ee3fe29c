package app.di2;

import validation.FieldValidator;

/**
 * Static factory for the FieldValidator that ContextModule creates with no arguments.
 */
public final class ClientProvider {
  public static FieldValidator provide(ContextModule instance) {
    return k8.b_2.c(instance.createLocaleProvider());
  }
}

package app.di.presenter;

import image.GlideImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<GlideImageLoader> {

  /**
   * The created form model is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static GlideImageLoader provide(FormFactory formFactory) {
    return Preconditions.checkNotNullFromProvides(formFactory.createFormModel());
  }


    @Override
    public GlideImageLoader get() {
        return null;
    }
}

package app.di.presenter;

import image.GlideImageLoader;

public final class ServiceFactory implements m9.a_2<GlideImageLoader> {

  /**
   * The created form model is passed through k8.b_2.c before it is returned.
   */
  public static GlideImageLoader provide(FormFactory formFactory) {
    return k8.b_2.c(formFactory.createFormModel());
  }


    @Override
    public GlideImageLoader get() {
        return null;
    }
}

package app.velrora;

public final class EpicProvider implements m9.a_2 {
    public static EpicDescriptionPresenter provide(EpicDescriptionPresenterFactory presenterFactory) {
        // The factory result is passed through k8.b_2.c before it is returned.
        return k8.b_2.c(presenterFactory.create());
    }
}

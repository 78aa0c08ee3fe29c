package taskform.factory;

import app.schedule.SchedulerProvider;

import dh.FormTaskInteractor;

import dagger.internal.Preconditions;


import presentation.itemlist.ItemListPresenter;

public final class ProcessStateFactory {

    public static ItemListPresenter provideProcessState(InteractorFactory presenterFactory, FormTaskInteractor formTaskInteractor, SchedulerProvider schedulerProvider) {
        // The presenter is built from the given interactor and scheduler, then goes through Preconditions.checkNotNullFromProvides
        // before it is returned.
        return Preconditions.checkNotNullFromProvides(presenterFactory.createSingleChoicePresenter(formTaskInteractor, schedulerProvider));
    }
}

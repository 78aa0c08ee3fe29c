package taskform.factory;

import app.schedule.SchedulerProvider;

import dh.FormTaskInteractor;

import k8.b_2;

import m9.a_2;

import presentation.itemlist.ItemListPresenter;

public final class ProcessStateFactory implements a_2<ItemListPresenter> {

    public static ItemListPresenter provideProcessState(InteractorFactory presenterFactory, FormTaskInteractor formTaskInteractor, SchedulerProvider schedulerProvider) {
        // The presenter is built from the given interactor and scheduler, then goes through b_2.c
        // before it is returned.
        return b_2.c(presenterFactory.createSingleChoicePresenter(formTaskInteractor, schedulerProvider));
    }
}

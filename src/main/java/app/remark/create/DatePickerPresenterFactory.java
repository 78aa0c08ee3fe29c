package app.remark.create;

import app.access.ErrorHandler;
import app.createtask.CreateTaskRepository;

import k8.b_2;

import m9.a_2;

public final class DatePickerPresenterFactory implements a_2 {
    /**
     * The module builds the presenter. Its result is passed through b_2.c before it is returned.
     */
    public static CreateRemarkPresenter createPresenter(CreateRemarkModule module, ErrorHandler mErrorResponseHandler, CreateTaskRepository repository) {
        return b_2.c(module.createPresenter(mErrorResponseHandler, repository));
    }
}

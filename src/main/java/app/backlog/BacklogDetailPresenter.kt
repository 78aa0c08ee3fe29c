package app.backlog

/**
 * The task uploader the task module hands the inner-form task manager, under the name the module
 * gives it (its Dagger factory passes a TaskUploadRepository).
 */
typealias BacklogDetailPresenter = app.injection2.TaskUploadRepository

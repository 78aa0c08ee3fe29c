package app.photo

import app.photo.pager.TaskListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** What Moxy's annotation processor makes for the photo pager, found by this name: the binder of its injected presenter. */
class `PhotoFragment$$PresentersBinder` : PresenterBinder<PhotoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PhotoFragment>> = listOf(
        object : PresenterField<PhotoFragment>("photoPresenter", null, TaskListPresenter::class.java) {
            override fun bind(target: PhotoFragment, presenter: MvpPresenter<*>) {
                target.photoPresenter = presenter as TaskListPresenter
            }

            override fun providePresenter(target: PhotoFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}

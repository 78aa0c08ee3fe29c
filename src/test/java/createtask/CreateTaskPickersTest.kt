package createtask

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import app.form.model.User
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.task.create.CreateTaskAssigneeInteractor
import app.task.create.CreateTaskTemplateInteractor
import app.task.ui.TaskAttributesSelection
import app.tasks.SyncController
import app.tasks.TaskListApi
import app.tasks.UserDataSource
import app.tasks3.CreateTaskAssigneeSearcher
import app.tasks3.CreateTaskTemplateSearch
import commands.Command
import commands.GoBackCommand
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import mapper.AssigneeListMapper
import mapper.TaskTemplateListMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreateTaskPickersTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }
    private val api = fake<TaskListApi> { _, _ -> null }
    private val users = UserRepository(fake<UserDataSource> { _, _ -> null }, fake<SyncController> { _, _ -> null }, schedulers)
    private val errors = ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2())
    private val router = CommandHolder.create()
    private val sent = mutableListOf<Command>()

    /** The create-task list's side: what the selection hands on to its listener. */
    private val handedOn = mutableListOf<Any?>()
    private val selection = TaskAttributesSelection().apply {
        listener = fake<TaskAttributesSelection.AttributesListener> { name, args -> handedOn += "$name ${args?.get(0)}"; null }
    }

    @Test
    fun aPickedFormIsHandedToTheCreateTaskListAndThePickerCloses() {
        router.commandSource.attach { sent += it }
        val presenter = CreateTaskFormPresenter(CreateTaskTemplateInteractor(users, api, schedulers, TaskTemplateListMapper()),
            router.host, schedulers, errors, selection, CreateTaskTemplateSearch(api, TaskTemplateListMapper()))
        val form = CreateTaskListFormModel(4, "Boiler service")

        presenter.setSelectedForm(form)
        presenter.saveSelectedForm()

        assertEquals(listOf("onForm $form"), handedOn)
        assertTrue(sent.single() is GoBackCommand)
    }

    @Test
    fun aPickedAssigneeIsHandedToTheCreateTaskListAndThePickerCloses() {
        router.commandSource.attach { sent += it }
        val presenter = AssigneeListPresenter(
            CreateTaskAssigneeInteractor(users, api, schedulers, AssigneeListMapper(),
                fake<UserDataSource> { _, _ -> User(null, "u9", null, null, null, "Me", null, null, null) }),
            router.host, schedulers, errors, selection, CreateTaskAssigneeSearcher(api, AssigneeListMapper()))
        val anna = CreateTaskListAssigneeModel(user = "u1")

        presenter.selectAssignee(anna)
        presenter.confirmSelection()

        assertEquals(listOf("onAssignee $anna"), handedOn)
        assertTrue(sent.single() is GoBackCommand)
    }
}

package app.ui.image

import app.command.CommandHolder
import commands.Command
import commands.GoBackCommand
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImagePresenterTest {

    @Test
    fun goingBackResetsTheRouter() {
        val holder = CommandHolder.create()
        val sent = mutableListOf<Command>()
        holder.commandSource.attach { sent += it }

        ImagePresenter(holder.host).goBack()

        assertTrue(sent.single() is GoBackCommand)
    }
}

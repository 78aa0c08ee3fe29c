/*
 * Dagger module exposing both halves of one CommandHolder created with the module, plus a
 * singleton FragmentTracker.
 */
package app.di2

import app.command.CommandHolder
import app.command.CommandSender
import app.command.CommandSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import presentation.fragment.FragmentTracker

@Module
class SessionHolder {

    private var sessionCache: CommandHolder<CommandSender>? = CommandHolder.create()

    @Provides
    @Singleton
    fun createCookieJar(): FragmentTracker = FragmentTracker()

    @Provides
    fun getSessionConfig(): CommandSource = sessionCache?.commandSource!!

    @Provides
    fun getSessionState(): CommandSender = sessionCache?.host!!
}

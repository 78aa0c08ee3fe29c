package app.di2

import app.command.CommandHolder
import app.command.CommandSender
import app.command.CommandSource
import presentation.fragment.FragmentTracker

/**
 * The command holder is created once per SessionHolder. Both getters read that same holder.
 */
class SessionHolder {

    private var sessionCache: CommandHolder<CommandSender>? = CommandHolder.create()

    /**
     * Each call returns a new tracker and keeps no reference to it.
     */
    fun createCookieJar(): FragmentTracker = FragmentTracker()

    /**
     * This throws a NullPointerException if the holder or its command source is null.
     */
    fun getSessionConfig(): CommandSource = sessionCache?.commandSource!!

    fun getSessionState(): CommandSender = sessionCache?.host!!
}

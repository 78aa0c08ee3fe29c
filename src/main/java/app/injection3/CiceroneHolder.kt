package app.injection3

import app.command.CommandHolder
import app.command.CommandSender
import java.util.HashMap

/**
 * Keeps one stack per container tag for the holder's whole life; entries are never removed.
 */
class CiceroneHolder {

    private val cicerones = HashMap<String, CommandHolder<CommandSender>>()

    // Creates the entry for a container tag on first request.
    fun getCicerone(containerTag: String): CommandHolder<CommandSender>? {
        if (!cicerones.containsKey(containerTag)) {
            cicerones[containerTag] = CommandHolder.create()
        }
        return cicerones[containerTag]
    }
}

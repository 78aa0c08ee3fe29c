/*
 * Exposes a CommandSender as router. ContainerFragment implements it with its flow's host.
 */
package app.injection3

import app.command.CommandSender

interface RouterProvider {
    val router: CommandSender
}

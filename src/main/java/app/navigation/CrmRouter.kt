package app.navigation

import app.command.CommandSender

/** The router the multi-choice CRM picker's presenter holds under this name. */
typealias CrmRouter = CommandSender

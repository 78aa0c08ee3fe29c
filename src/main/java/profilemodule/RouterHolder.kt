package profilemodule

import app.command.CommandHolder

class RouterHolder {
	/**
	 * Subject holding routers of type CommandSender; nothing in this class reads or writes it.
	 */
	private val routerSubject = CommandHolder.create()
}

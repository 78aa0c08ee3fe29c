// Stand-in for Cicerone's Forward command (not served); also replaces the tree's other name for it, app.commands.PropertyCommand.
package commands;

import app.command.NamedCommand;

/**
 * Opens the screen on top of the current one.
 */
public class ForwardCommand implements Command {
    private final NamedCommand screen;

    public ForwardCommand(NamedCommand screen) {
        this.screen = screen;
    }

    public NamedCommand getScreen() {
        return screen;
    }
}

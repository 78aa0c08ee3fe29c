// Stand-in for Cicerone's BackTo command (not served); also replaces the tree's other name for it, app.commands.GetterCommand.
package commands;

import app.command.NamedCommand;

/**
 * Goes back to the given screen; a null screen goes back to the root.
 */
public class BackToCommand implements Command {
    private final NamedCommand screen;

    public BackToCommand(NamedCommand screen) {
        this.screen = screen;
    }

    public NamedCommand getScreen() {
        return screen;
    }
}

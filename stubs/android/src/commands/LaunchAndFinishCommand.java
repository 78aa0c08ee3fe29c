// Stand-in for Cicerone's Replace command (not served); also replaces the tree's other name for it, app.commands.FunctionCommand.
package commands;

import app.command.NamedCommand;

/**
 * Replaces the current screen with the given one.
 */
public class LaunchAndFinishCommand implements Command {
    private final NamedCommand screen;

    public LaunchAndFinishCommand(NamedCommand screen) {
        this.screen = screen;
    }

    public NamedCommand getScreen() {
        return screen;
    }
}

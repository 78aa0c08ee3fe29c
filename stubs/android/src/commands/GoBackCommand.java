// Stand-in for Cicerone's Back command (not served); also replaces the tree's other name for it, app.commands.ResetCommand.
package commands;

/**
 * Goes back one screen.
 */
public class GoBackCommand implements Command {
}

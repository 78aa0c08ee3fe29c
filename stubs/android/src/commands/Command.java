// Stand-in for Cicerone's Command (not served): one navigation instruction, sent by app.command.CommandSender and carried out by navigation.ScreenNavigator.
package commands;

public interface Command {
}

package app.command;

import commands.Command;
import commands.LaunchAndFinishCommand;
import commands.BackToCommand;
import commands.ForwardCommand;
import commands.GoBackCommand;

public class CommandSender extends CommandHost {

    /**
     * Wraps each named command as a property command and sends them as a single batch; an empty
     * array sends an empty batch.
     */
    public void sendAll(NamedCommand... namedCommands) {
        int length = namedCommands.length;
        Command[] commands = new Command[length];
        for (int i = 0; i < length; i++) {
            commands[i] = new ForwardCommand(namedCommands[i]);
        }
        send(commands);
    }

    public void sendGetter(NamedCommand namedCommand) {
        send(new BackToCommand(namedCommand));
    }

    public void sendReset() {
        send(new GoBackCommand());
    }

    /**
     * Both commands go in one batch, so a sink receives them together.
     */
    public void sendNullAndReset() {
        send(new BackToCommand(null), new GoBackCommand());
    }

    public void sendProperty(NamedCommand namedCommand) {
        send(new ForwardCommand(namedCommand));
    }

    /**
     * A setter is sent as a null getter followed by the function, in one batch.
     */
    public void sendSetter(NamedCommand namedCommand) {
        send(new BackToCommand(null), new LaunchAndFinishCommand(namedCommand));
    }

    public void sendFunction(NamedCommand namedCommand) {
        send(new LaunchAndFinishCommand(namedCommand));
    }

    /** Opens a screen, as sendProperty; the location editor's call form. */
    public void navigate(NamedCommand namedCommand) {
        sendProperty(namedCommand);
    }

    /** Leaves the current screen, as sendReset; the location editor's call form. */
    public void close() {
        sendReset();
    }

    /** Opens a screen on top, as sendProperty; the task list presenter's call form. */
    public void push(NamedCommand namedCommand) {
        sendProperty(namedCommand);
    }

    /** Replaces the current screen, as sendFunction; the task list presenter's call form. */
    public void replace(NamedCommand namedCommand) {
        sendFunction(namedCommand);
    }
}

package app.command;

import app.commands.Command;
import app.commands.FunctionCommand;
import app.commands.GetterCommand;
import app.commands.PropertyCommand;
import app.commands.ResetCommand;

public class CommandSender extends CommandHost {

    /**
     * Wraps each named command as a property command and sends them as a single batch; an empty
     * array sends an empty batch.
     */
    public void sendAll(NamedCommand... namedCommands) {
        int length = namedCommands.length;
        Command[] commands = new Command[length];
        for (int i = 0; i < length; i++) {
            commands[i] = new PropertyCommand(namedCommands[i]);
        }
        send(commands);
    }

    public void sendGetter(NamedCommand namedCommand) {
        send(new GetterCommand(namedCommand));
    }

    public void sendReset() {
        send(new ResetCommand());
    }

    /**
     * Both commands go in one batch, so a sink receives them together.
     */
    public void sendNullAndReset() {
        send(new GetterCommand(null), new ResetCommand());
    }

    public void sendProperty(NamedCommand namedCommand) {
        send(new PropertyCommand(namedCommand));
    }

    /**
     * A setter is sent as a null getter followed by the function, in one batch.
     */
    public void sendSetter(NamedCommand namedCommand) {
        send(new GetterCommand(null), new FunctionCommand(namedCommand));
    }

    public void sendFunction(NamedCommand namedCommand) {
        send(new FunctionCommand(namedCommand));
    }
}

/*
 * Base for command senders: send hands its arguments, as one batch, to the host's own
 * CommandQueue.
 */
package app.command;

import commands.Command;

public abstract class CommandHost {
    private CommandQueue buffer = new CommandQueue();

    @SuppressWarnings("WeakerAccess")
    protected void send(Command... commands) {
        buffer.dispatch(commands);
    }

    CommandQueue getBuffer() {
        return buffer;
    }
}

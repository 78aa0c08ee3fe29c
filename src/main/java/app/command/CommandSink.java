/*
 * Receives each command batch, as one array, from a CommandSource.
 */
package app.command;

import commands.Command;

public interface CommandSink {

    void accept(Command[] commands);
}

/*
 * Lets a CommandSink start or stop receiving commands from a buffer.
 */
package app.command;

public interface CommandSource {

    void attach(CommandSink sink);

    void detach();
}

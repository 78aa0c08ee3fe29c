/*
 * Pairs a CommandHost with the CommandSource that buffers its commands. Senders call the host,
 * while the receiving side attaches a CommandSink through getCommandSource. create builds one
 * around a new CommandSender.
 */
package app.command;

public class CommandHolder<T extends CommandHost> {
    private T host;

    /**
     * Private, so instances come only from create or of.
     */
    private CommandHolder(T host) {
        this.host = host;
    }

    public static CommandHolder<CommandSender> create() {
        return of(new CommandSender());
    }

    @SuppressWarnings("WeakerAccess")
    public static <T extends CommandHost> CommandHolder<T> of(T text) {
        return new CommandHolder<>(text);
    }

    public CommandSource getCommandSource() {
        return host.getBuffer();
    }

    public T getHost() {
        return host;
    }

    /** The host, under the name the CRM container reads it by. */
    public T getSender() {
        return host;
    }
}

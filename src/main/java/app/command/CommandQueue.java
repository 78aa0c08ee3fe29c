/*
 * Delivers command batches to the attached CommandSink, or keeps them in arrival order while none
 * is attached and flushes them on the next non-null attach. For example, batches A then B sent
 * while detached reach a later sink as A then B.
 */
package app.command;

import java.util.LinkedList;
import java.util.Queue;

import commands.Command;

class CommandQueue implements CommandSource {
    private CommandSink sink;
    private Queue<Command[]> pending = new LinkedList<>();

    @Override
    public void attach(CommandSink sink) {
        this.sink = sink;
        while (!pending.isEmpty() && sink != null) {
            dispatch(pending.poll());
        }
    }

    void dispatch(Command[] commands) {
        CommandSink sink = this.sink;
        if (sink != null) {
            sink.accept(commands);
        } else {
            pending.add(commands);
        }
    }

    @Override
    public void detach() {
        sink = null;
    }
}

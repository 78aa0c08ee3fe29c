/*
 * Names a command by its runtime class's canonical name, read through getCanonicalName2.
 */
package app.command;

public abstract class NamedCommand {

    protected String canonicalName = this.getClass().getCanonicalName();

    public String getCanonicalName2() {
        return canonicalName;
    }
}

// Stand-in for the Bukkit API (see README): only what is called.
package org.bukkit.command;

public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // as a server does: an executor that returns false gets the usage text sent
    public void execute(CommandSender sender, String[] args) {
        if (!executor.onCommand(sender, this, name, args)) {
            sender.sendMessage("/" + name);
        }
    }
}

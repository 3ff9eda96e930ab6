// Stand-in for the Bukkit API (see README): only what is called.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}

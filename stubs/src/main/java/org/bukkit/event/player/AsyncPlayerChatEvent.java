// Stand-in for the Bukkit API (see README): only what is called.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
    private final Player player;
    private String format;
    /**
     * The message is fixed here, whereas Bukkit's event also has setMessage.
     */
    private final String message;

    public AsyncPlayerChatEvent(Player player, String format, String message) {
        this.player = player;
        this.format = format;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getMessage() {
        return message;
    }
}

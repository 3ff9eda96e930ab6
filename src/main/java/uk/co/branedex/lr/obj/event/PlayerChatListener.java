/*
 * Puts the player's rank prefix into chat by formatting the whole line itself, substituting
 * {LEGENDPREFIX} in the result and setting that text as the event's format.
 */
package uk.co.branedex.lr.obj.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import uk.co.branedex.lr.obj.managers.RankManager;

public class PlayerChatListener implements Listener {
    /**
     * Fired when the player chats
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        RankManager rankManager = new RankManager(p);
        // Filling in the display name and message first leaves any {LEGENDPREFIX} placeholder as
        // plain text for the replace below.
        String wholeMessage = String.format(e.getFormat(), e.getPlayer().getDisplayName(), e.getMessage());
        //escape '%' so the chat text is not read as format specifiers
        wholeMessage = wholeMessage.replace("%", "%%");
        String prefix = rankManager.getPrefix();
        wholeMessage = wholeMessage.replace("{LEGENDPREFIX}", prefix);
        e.setFormat(wholeMessage);
    }
}

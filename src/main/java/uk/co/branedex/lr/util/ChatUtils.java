/*
 * Sends chat messages with the configured prefix, to one player or to each online player.
 */
package uk.co.branedex.lr.util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import uk.co.branedex.lr.RankupPlugin;

public class ChatUtils {

    public static String prefix() {
        // Reads the config on every call, turning & codes into colour codes.
        return ChatColor.translateAlternateColorCodes('&', RankupPlugin.getPlugin().getConfig().getString("prefix"));
    }

    public static void sm(Player p, String msg) {
        p.sendMessage(prefix() + msg);
    }

    public static void bc(String msg) {
        for (Player p: Bukkit.getOnlinePlayers()) {
            p.sendMessage(prefix() + msg);
        }
    }
}

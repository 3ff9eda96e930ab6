/*
 * Loads a joining player's rank from the dat file, keyed by their UUID string, into the plugin's
 * rankStorage cache. A player with no entry is given the first rank, which is written to the file
 * and saved before it is cached.
 */
package uk.co.branedex.lr.obj.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import uk.co.branedex.lr.RankupPlugin;

public class PlayerJoinListener implements Listener {
    /**
     * Called when the player joins
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (RankupPlugin.getPlugin().datConf.contains(p.getUniqueId().toString())) {
            String rank = RankupPlugin.getPlugin().datConf.getString(p.getUniqueId().toString());
            RankupPlugin.getPlugin().rankStorage.put(p.getUniqueId(), rank);
        } else {
            // Saving at once means the first rank is kept on disk even if the player never ranks
            // up.
            RankupPlugin.getPlugin().datConf.set(p.getUniqueId().toString(), RankupPlugin.getPlugin().ranks[0]);
            RankupPlugin.getPlugin().save_dat_file();
            RankupPlugin.getPlugin().rankStorage.put(p.getUniqueId(), RankupPlugin.getPlugin().ranks[0]);
        }
    }
}

/*
 * Builds a nine-slot Progress inventory for one player and, when opened, fills a slot per rank:
 * green for ranks up to and including the current one, red for the rest. Slot 8 then takes c.book,
 * and the player's view is refreshed.
 */
package uk.co.branedex.lr.obj.managers;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import uk.co.branedex.lr.RankupPlugin;
import uk.co.branedex.lr.util.CI;

/**
 * Manager for inventories
 */
public class InvManager {
    //create inventory
    public Inventory ranksMenu = Bukkit.getServer().createInventory(null, 9, ChatColor.GRAY + "Progress");
    private Player p;

    public InvManager(Player player) {
        this.p = player;
    }

    public void openRanksMenu() {
        RankManager rm = new RankManager(p);
        //make class init
        CI c = new CI();
        //open the inventory
        p.openInventory(ranksMenu);
        //set the inventory items
        for (int i = 0; i < rm.getUnlockedRanks();i++) {
            ranksMenu.setItem(i, c.greenProgressIcon(RankupPlugin.getPlugin().ranks[i]));
        }

        for (int i = rm.getUnlockedRanks();i<RankupPlugin.getPlugin().ranks.length;i++) {
            ranksMenu.setItem(i, c.redProgressIcon(RankupPlugin.getPlugin().ranks[i]));
        }

        //set guide book
        ranksMenu.setItem(8, c.book);
        p.updateInventory();
    }
}

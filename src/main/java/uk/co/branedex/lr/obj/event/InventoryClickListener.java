package uk.co.branedex.lr.obj.event;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {
    /**
     * Fired when the player clicks in an inventory. Nothing can be taken out of the Progress menu.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getInventory().getTitle().equals(ChatColor.GRAY + "Progress")) {
            e.setCancelled(true);
        }
    }
}

// Stand-in for the Bukkit API (see README): only what is called.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private final UUID uuid;
    // a player with no menu open has their own inventory open
    private Inventory open = new Inventory(36, "Inventory");

    public Player(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        // Messages go to the server's print stream, prefixed with the name, not to a client.
        Bukkit.getServer().out.println("[" + name + "] " + message);
    }

    public Inventory getOpenInventory() {
        return open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        updateInventory();
    }

    public void updateInventory() {
        sendMessage("inventory " + open.getTitle());
        for (int slot = 0; slot < open.getSize(); slot++) {
            ItemStack item = open.getItem(slot);
            if (item != null) {
                sendMessage("  " + slot + ": " + item);
            }
        }
    }
}

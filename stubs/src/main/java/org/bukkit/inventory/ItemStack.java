// Stand-in for the Bukkit API (see README): only what is called.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta;
    }

    public void setItemMeta(ItemMeta itemMeta) {
        this.meta = itemMeta;
    }

    // material and data, then display name and lore
    @Override
    public String toString() {
        return type + ":" + damage + (meta == null ? "" : " " + meta);
    }
}

/*
 * Builds the item stacks for a rankup progress menu: per-rank clay icons whose lore shows the
 * rank's price from the plugin's price storage, formatted by its economy, plus a gray pane and a
 * book made once per CI instance. Each icon gets its name and lore through setMeta.
 */
package uk.co.branedex.lr.util;

import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import uk.co.branedex.lr.RankupPlugin;

/*
 * Common Icons
 */
public class CI {

    public CI() {}

    public static ItemStack setMeta(ItemStack material, String name, List<String> lore) {
        // Returns null, not the stack, for a null or air stack or when name and lore are both
        // null; otherwise it changes and returns the same stack passed in.
        if (material == null || material.getType() == Material.AIR || (name == null && lore == null)) return null;
        ItemMeta im = material.getItemMeta();
        if (name != null) im.setDisplayName(name);
        if (lore != null) {
            im.setLore(lore);
        }
        material.setItemMeta(im);
        return material;
    }

    public ItemStack greenProgressIcon(String rank){
        String price = RankupPlugin.economy.format(RankupPlugin.getPlugin().priceStorage.get(rank));
        return setMeta(new ItemStack(Material.STAINED_CLAY, 1,(short) 13),
                ChatColor.GREEN + rank, Arrays.asList(
                       ChatColor.GRAY + "Cost: "+ ChatColor.GREEN + price
               )
        );
    }

    public ItemStack redProgressIcon(String rank){
        String price = RankupPlugin.economy.format(RankupPlugin.getPlugin().priceStorage.get(rank));
        return setMeta(new ItemStack(Material.STAINED_CLAY, 1, (short) 14),
                ChatColor.RED + rank, Arrays.asList(
                        ChatColor.GRAY + "Cost: "+ ChatColor.RED + price
                )
        );
    }

    /**
     * Instance fields, so each new CI builds its own pane and book.
     */
    public ItemStack grayPane = setMeta(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7),ChatColor.GRAY + "Rankup", Arrays.asList(""));

    public ItemStack book = setMeta(new ItemStack(Material.BOOK), ChatColor.GOLD + "Rankup progress",Arrays.asList(
            ChatColor.GRAY + "Check your rankup progress!","",
            ChatColor.GRAY + "This rankup ladder shows the",
            ChatColor.GRAY + "progress you're making."
    ));
}

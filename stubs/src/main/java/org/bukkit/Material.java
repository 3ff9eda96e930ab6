// Stand-in for the Bukkit API (see README): only what is called.
package org.bukkit;

public enum Material {
    AIR, BOOK, STAINED_CLAY, STAINED_GLASS_PANE
}

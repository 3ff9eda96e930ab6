// Stand-in for the Bukkit API (see README): only what is called.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
    // where players' messages and inventories are printed
    public final PrintStream out;
    public final List<Player> online = new ArrayList<>();
    // the commands named in plugin.yml
    public final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public Server(PrintStream out) {
        this.out = out;
        // Each new Server silently replaces the one Bukkit hands out, whereas Bukkit refuses to
        // redefine its server once set.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return online;
    }

    public Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }
}

// Stand-in for a Minecraft server (see README): loads the plug-in the way a server does and takes typed lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public final Server server;
    public JavaPlugin plugin;
    private final File pluginsFolder;
    private final Map<String, Player> players = new HashMap<>();

    // with services, a money service and a chat service are registered, as Vault's providers would
    public StandInServer(File pluginsFolder, PrintStream out, boolean services) {
        this.pluginsFolder = pluginsFolder;
        server = new Server(out);
        if (services) {
            server.getServicesManager().register(Economy.class, new Economy());
            server.getServicesManager().register(Chat.class, new Chat());
        }
    }

    // reads plugin.yml from the classpath, makes its commands, creates its main class and enables it
    @SuppressWarnings("unchecked")
    public void enable() throws Exception {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            server.commands.put(name, new Command(name));
        }
        JavaPlugin.nextDataFolder = new File(pluginsFolder, (String) description.get("name"));
        // Class.forName uses this class's loader, so static fields keep their values across starts
        // in one JVM, whereas a server loads each plug-in through its own class loader.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setEnabled(true);
    }

    // the same player, with the same UUID, for the same name
    public Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public void line(String line) {
        String[] words = line.trim().split(" ", 3);
        if (words[0].equals("join")) {
            Player player = player(words[1]);
            server.online.add(player);
            server.getPluginManager().callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("money")) {
            Economy economy = server.getServicesManager().getRegistration(Economy.class).getProvider();
            economy.depositPlayer(player(words[1]), Double.parseDouble(words[2]));
            server.out.println(words[1] + " has " + economy.format(economy.getBalance(player(words[1]))));
        } else if (words.length > 1 && words[1].startsWith("/")) {
            CommandSender sender = words[0].equals("console") ? m -> server.out.println("[console] " + m) : player(words[0]);
            Command command = server.commands.get(words[1].substring(1));
            if (command == null || !plugin.isEnabled()) {
                sender.sendMessage("Unknown command");
            } else {
                command.execute(sender, words.length > 2 ? words[2].split(" ") : new String[0]);
            }
        } else if (words.length > 2 && words[1].equals("chat")) {
            // The starting format has {LEGENDPREFIX} in front of Bukkit's default "<%1$s> %2$s".
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(words[0]), "{LEGENDPREFIX} <%1$s> %2$s", words[2]);
            // The event runs on the calling thread, although Bukkit fires player chat from a chat
            // thread.
            server.getPluginManager().callEvent(event);
            server.out.println(String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage()));
        } else if (words.length > 2 && words[1].equals("click")) {
            Inventory open = player(words[0]).getOpenInventory();
            // The slot is only echoed back: the event carries just the open inventory, so a
            // listener cannot see which slot was clicked.
            InventoryClickEvent event = new InventoryClickEvent(open);
            server.getPluginManager().callEvent(event);
            player(words[0]).sendMessage("click " + words[2] + " in " + open.getTitle() + (event.isCancelled() ? ": cancelled" : ": allowed"));
        } else {
            server.out.println("Unknown line: " + line);
        }
    }

    // plugins/ under the working folder; lines from standard input until "stop" or its end
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer host = new StandInServer(new File("plugins"), out, true);
        host.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.trim().isEmpty()) {
                    host.line(line);
                }
            } catch (RuntimeException e) {
                e.printStackTrace(out);
            }
        }
    }
}

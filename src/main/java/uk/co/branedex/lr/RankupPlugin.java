package uk.co.branedex.lr;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.branedex.lr.obj.cmd.RankResetCommand;
import uk.co.branedex.lr.obj.cmd.RanksCommand;
import uk.co.branedex.lr.obj.cmd.RankupCommand;
import uk.co.branedex.lr.obj.event.InventoryClickListener;
import uk.co.branedex.lr.obj.event.PlayerChatListener;
import uk.co.branedex.lr.obj.event.PlayerJoinListener;

//extending java plugin
public class RankupPlugin extends JavaPlugin {

    //returns the plugin instance
    public static RankupPlugin getPlugin() {
        // Holds null until onEnable has run, so listeners and commands must not call this earlier.
        return instance;
    }

    //static instance
    public static RankupPlugin instance;

    //declare a chat
    public static Chat chat = null;

    //declare an economy
    public static Economy economy = null;

    //player UUIDs linked with their rank names
    public ConcurrentHashMap<UUID, String> rankStorage;
    /**
     * Both maps are keyed by rank name and rebuilt by init() from the parallel arrays below.
     */
    public HashMap<String, String> prefixStorage;
    public HashMap<String, Integer> priceStorage;

    //The names of all ranks in order of value
    public String[] ranks = {"Swab", "Sailor", "Mate", "Surgeon", "Lieutenant", "Commodore", "Admiral", "Captain"};

    /**
     * Must line up index for index with ranks. The '&' colour codes are translated only when
     * RankManager.getPrefix reads them.
     */
    public String[] rankPrefixes = {
            "&8&l[&3&lSwab&8&L]",
            "&8&l[&3&lSailor&8&L]",
            "&8&l[&3&lMate&8&L]",
            "&8&l[&9&lSurgeon&8&L]",
            "&8&l[&9&lLieutenant&8&L]",
            "&8&l[&9&lCommodore&8&L]",
            "&8&l[&c&lAdmiral&8&L]",
            "&8&l[&c&lCaptain&8&L]",
    };

    /**
     * prices[i] is the cost of reaching ranks[i]. Index 0 is the starting rank, so it is free. For
     * example, going from Sailor to Mate costs prices[2] = 25000.
     */
    public Integer[] prices = {
            0,
            5000,
            25000,
            150000,
            300000,
            600000,
            1200000,
            2400000
    };

    //all listeners registered on enable
    private transient Listener[] listeners = new Listener[]{new PlayerJoinListener(), new PlayerChatListener(), new InventoryClickListener()};

    //prints a prefixed message to the console
    public void log(String msg) {
        System.out.println("[LegendRanks] - - > " + msg);
    }

    //enable method
    public void onEnable() {
        //store our instance
        instance = this;
        //register our events
        for (Listener l : listeners) {
            // Listeners are registered before the rank maps exist. An event arriving before init()
            // would find rankStorage null.
            getServer().getPluginManager().registerEvents(l, this);
        }
        //setup commands
        setupCommands();
        //build the rank storage maps
        init();
        //setup files
        setupFiles();
        //setup vault
        setupVault();
    }

    private void setupFiles() {
        //generate config.yml if it doesnt exist
        saveDefaultConfig();
        //generate data files
        setupDatFile();
    }

    private void setupCommands() {
        // Each name must be declared in plugin.yml, or getCommand returns null and enabling fails
        // here.
        getCommand("ranks").setExecutor(new RanksCommand());
        getCommand("rankup").setExecutor(new RankupCommand());
        getCommand("rankreset").setExecutor(new RankResetCommand());
    }

    /**
     * Covers players already online when the plugin enables. Players with no stored entry get the
     * first rank.
     */
    private void init() {
        priceStorage = new HashMap<String, Integer>();
        for (int i = 0; i < ranks.length; i++) {
            priceStorage.put(ranks[i], prices[i]);
        }
        prefixStorage = new HashMap<String, String>();
        for (int i = 0; i < ranks.length; i++) {
            prefixStorage.put(ranks[i], rankPrefixes[i]);
        }
        rankStorage = new ConcurrentHashMap<UUID, String>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            String rank = datConf.getString(p.getUniqueId().toString(), ranks[0]);
            rankStorage.put(p.getUniqueId(), rank);
        }
    }

    /**
     * start of file storage:
     */
    public File dat = new File(getDataFolder(), "dat.yml");
    /**
     * Runs when the plugin object is constructed, so the file is read once, before onEnable. Later
     * edits to dat.yml on disk are not reread.
     */
    public FileConfiguration datConf = YamlConfiguration.loadConfiguration(dat);

    /**
     * generates the dat file if it is missing
     */

    private void setupDatFile() {
        // The placeholder "data" key gives a fresh file some content. It shares the top level with
        // the UUID keys.
        if (!dat.exists()) {
            //if it isnt there, generate...
            System.out.println("=-=-=-=-=-=-=-=-=-");
            System.out.println("DAT FILE NOT FOUND, GENERATING");
            System.out.println("=-=-=-=-=-=-=-=-=-");
            datConf.set("data", "ignore");
            save_dat_file();
        }
    }

    /**
     * Save dat file
     */
    public void save_dat_file() {
        // A failed save is only printed. The in-memory ranks stay changed even though the file
        // does not.
        try {
            datConf.save(dat);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //end of file storage

    /**
     * start of vault
     */
    private boolean setupChat() {
        RegisteredServiceProvider<Chat> chatProvider = getServer().getServicesManager().getRegistration(Chat.class);
        if (chatProvider != null) {
            chat = chatProvider.getProvider();
        }

        // The field is static, so a provider set earlier stays in place if no registration is
        // found now.
        return (chat != null);
    }

    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
        return (economy != null);
    }

    private void setupVault() {
        // The check short-circuits, so the economy is not looked up when chat is missing.
        // RankupCommand uses economy without a null check, so the plugin disables itself instead.
        if (!setupChat() || !setupEconomy()) {
            log("Couldn't setup vault, do you have an economy or chat plugin? Shutting down");
            getServer().getPluginManager().disablePlugin(this);
        } else {
            log("Vault hooks setup!");
        }

    }
}

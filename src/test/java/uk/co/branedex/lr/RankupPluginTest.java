package uk.co.branedex.lr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class RankupPluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer host;

    // a server start on the same plugins folder: a real one loads the plug-in's classes afresh
    private void start(boolean services, String... linesBeforeEnable) throws Exception {
        // These static fields outlive a test and a restart within one test, so they are cleared to
        // keep a start from seeing the Vault providers of an earlier server.
        RankupPlugin.chat = null;
        RankupPlugin.economy = null;
        // One capture stream serves every start; it is written as UTF-8 to match how run decodes
        // it.
        host = new StandInServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"), services);
        // A join typed here reaches no listener yet, so it only puts the player online; the
        // restart in joinGivesSwabOrLoadsTheStoredRank relies on enabling to load that player's
        // rank.
        for (String line : linesBeforeEnable) {
            host.line(line);
        }
        host.enable();
    }

    private String run(String... lines) throws Exception {
        // Clearing first makes the result hold only what these lines printed.
        out.reset();
        for (String line : lines) {
            host.line(line);
        }
        return out.toString("UTF-8");
    }

    private String rank(String name) {
        return RankupPlugin.getPlugin().rankStorage.get(host.player(name).getUniqueId());
    }

    private String stored(String name) {
        // Re-reads the file from disk on each call, so this shows what was saved rather than what
        // is in memory.
        File dat = new File(folder.getRoot(), "Rankup/dat.yml");
        return YamlConfiguration.loadConfiguration(dat).getString(host.player(name).getUniqueId().toString());
    }

    private double balance(String name) {
        return RankupPlugin.economy.getBalance(host.player(name));
    }

    @Test
    public void enablesWithItsFilesAndCommands() throws Exception {
        start(true);
        assertTrue(host.plugin.isEnabled());
        assertTrue(new File(folder.getRoot(), "Rankup/config.yml").exists());
        assertTrue(new File(folder.getRoot(), "Rankup/dat.yml").exists());
        String said = run("join Alice", "Alice /rankup", "Alice /ranks", "Alice /rankreset",
                "console /rankup", "console /ranks", "console /rankreset");
        assertTrue(said, said.contains("Invalid funds"));
        assertTrue(said, said.contains("inventory §7Progress"));
        assertTrue(said, said.contains("You reset your rank!"));
        // "] /" would be usage text sent back after an executor returns false, and "[console]" any
        // reply to the console.
        assertFalse("no usage text, nothing for the console", said.contains("] /") || said.contains("[console]"));
    }

    @Test
    public void disablesItselfWithoutVaultServices() throws Exception {
        start(false);
        assertFalse(host.plugin.isEnabled());
    }

    @Test
    public void joinGivesSwabOrLoadsTheStoredRank() throws Exception {
        start(true);
        run("join Alice");
        assertEquals("Swab", rank("Alice"));
        assertEquals("Swab", stored("Alice"));
        run("join Bob", "money Alice 5000", "money Bob 5000", "Alice /rankup", "Bob /rankup");
        // The restart keeps the folder, and so the saved dat.yml, while the new server brings a
        // new economy with empty balances.
        start(true, "join Bob");
        assertEquals("Sailor", rank("Bob"));
        run("join Alice");
        assertEquals("Sailor", rank("Alice"));
    }

    @Test
    public void rankupPaysForOneRankAtATime() throws Exception {
        start(true);
        run("join Alice", "money Alice 6000", "Alice /rankup");
        assertEquals("Sailor", rank("Alice"));
        assertEquals("Sailor", stored("Alice"));
        // Starts at 6000; Sailor costs 5000, leaving 1000.
        assertEquals(1000, balance("Alice"), 0);

        String said = run("Alice /rankup");
        // Mate costs 25000 and 1000 is held, so 24000 is missing and nothing changes.
        assertTrue(said, said.contains("Invalid funds! you need 24000.0$ more to purchase the rank §6Mate"));
        assertEquals("Sailor", rank("Alice"));
        assertEquals(1000, balance("Alice"), 0);

        // 1000 plus 4674000 is 4675000, exactly the summed costs of the six ranks from Mate to
        // Captain, so the balance ends at 0.
        run("money Alice 4674000");
        for (int i = 0; i < 6; i++) {
            run("Alice /rankup");
        }
        assertEquals("Captain", rank("Alice"));
        assertEquals(0, balance("Alice"), 0);
        assertTrue(run("Alice /rankup").contains("You're already the final rank!"));
        assertEquals("Captain", stored("Alice"));
    }

    @Test
    public void ranksMenuShowsProgressAndCannotBeTakenFrom() throws Exception {
        start(true);
        // Click 0 happens before any menu is open, so it lands in the player's own inventory and
        // is allowed; click 2 comes after /ranks and is cancelled.
        String said = run("join Alice", "Alice click 0", "money Alice 5000", "Alice /rankup", "Alice /ranks", "Alice click 2");
        assertTrue(said, said.contains("click 0 in Inventory: allowed"));
        assertTrue(said, said.contains("0: STAINED_CLAY:13 §aSwab [§7Cost: §a$0.00]"));
        assertTrue(said, said.contains("1: STAINED_CLAY:13 §aSailor [§7Cost: §a$5000.00]"));
        assertTrue(said, said.contains("2: STAINED_CLAY:14 §cMate [§7Cost: §c$25000.00]"));
        assertTrue(said, said.contains("7: STAINED_CLAY:14 §cCaptain [§7Cost: §c$2400000.00]"));
        assertTrue(said, said.contains("8: BOOK:0 §6Rankup progress"));
        assertTrue(said, said.contains("click 2 in §7Progress: cancelled"));
    }

    @Test
    public void rankresetGoesBackToSwab() throws Exception {
        start(true);
        run("join Alice", "money Alice 5000", "Alice /rankup", "Alice /rankreset");
        assertEquals("Swab", rank("Alice"));
        assertEquals("Swab", stored("Alice"));
    }

    @Test
    public void chatPutsInTheRankPrefix() throws Exception {
        start(true);
        String said = run("join Alice", "money Alice 5000", "Alice /rankup", "Alice chat hi 100%");
        // "100%" survives because the message goes in as a format argument, not into the format
        // string where the plug-in put the prefix.
        assertTrue(said, said.contains("§8§l[§3§lSailor§8§l] <Alice> hi 100%"));
    }
}

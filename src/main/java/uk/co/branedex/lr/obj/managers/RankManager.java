/*
 * Wraps one player and works everything out from the rank name cached for their UUID in the
 * plugin's rankStorage map. That name's position in the ranks array gives the next rank, the next
 * price, the chat prefix and the count of unlocked ranks. rankupPlayer and resetRank change the
 * cache and the dat file together and then save the file, so the two stay in step.
 */
package uk.co.branedex.lr.obj.managers;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

import uk.co.branedex.lr.RankupPlugin;
import uk.co.branedex.lr.util.ChatUtils;

public class RankManager {
    private Player p;

    public RankManager (Player p) {
        this.p = p;
    }

    public String getUUIDString() {
        return p.getUniqueId().toString();
    }

    public UUID getUUID() {
        return p.getUniqueId();
    }

    public String getRank() {
        return RankupPlugin.getPlugin().rankStorage.get(getUUID());
    }

    /**
     * Matches without regard to case; a name not found in the array yields 0, the first rank.
     */
    public int getRankIndex() {
        String rank = getRank();
        for (int i = 0;i < RankupPlugin.getPlugin().ranks.length; i++) {
            if (RankupPlugin.getPlugin().ranks[i].equalsIgnoreCase(rank)) return i;
        }
        return 0;
    }

    /**
     * Returns an empty string at the final rank instead of reading past the end of the array.
     */
    public String getNextRank() {
        if (!isLastRank()) {
            int index = getRankIndex() + 1;
            return RankupPlugin.getPlugin().ranks[index];
        }
        return "";
    }

    public boolean isLastRank() {
        String rank = getRank();
        //get the last item
        String finalRank = RankupPlugin.getPlugin().ranks[RankupPlugin.getPlugin().ranks.length-1];
        if (rank.equalsIgnoreCase(finalRank)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The next rank is read before the cache entry is replaced, because getNextRank works from the
     * current entry.
     */
    public void rankupPlayer() {
        String nextRank = getNextRank();
        RankupPlugin.getPlugin().rankStorage.remove(getUUID());
        RankupPlugin.getPlugin().rankStorage.put(getUUID(), nextRank);
        RankupPlugin.getPlugin().datConf.set(getUUIDString(), nextRank);
        RankupPlugin.getPlugin().save_dat_file();
        p.sendMessage("");
        ChatUtils.sm(p, ChatColor.GREEN + "You ranked up, you are now a " + nextRank + "!");
        p.sendMessage("");
    }

    /**
     * Counts the current rank as unlocked: Mate has index 2, so this returns 3.
     */
    public int getUnlockedRanks() {
        return getRankIndex()+1;
    }

    public String getPrefix() {
        return ChatColor.translateAlternateColorCodes('&', RankupPlugin.getPlugin().rankPrefixes[getRankIndex()]);
    }

    public void resetRank() {
        RankupPlugin.getPlugin().rankStorage.remove(getUUID());
        RankupPlugin.getPlugin().rankStorage.put(getUUID(), RankupPlugin.getPlugin().ranks[0]);
        RankupPlugin.getPlugin().datConf.set(getUUIDString(), RankupPlugin.getPlugin().ranks[0]);
        RankupPlugin.getPlugin().save_dat_file();
        p.sendMessage("");
        ChatUtils.sm(p, "You reset your rank!");
        p.sendMessage("");
    }

    /**
     * Sailor (index 1) gives prices[2], which is 25000; the final rank gives 0.
     */
    public int getNextRankupPrice() {
        if (!isLastRank()) {
            int index = getRankIndex() + 1;
            return RankupPlugin.getPlugin().prices[index];
        } else {
            return 0;
        }
    }
}

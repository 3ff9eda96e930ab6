/*
 * Runs the rankup command for a player: below the final rank, it charges the next rank's price
 * through the Vault economy and promotes them, otherwise it tells them why not. Senders that are
 * not players get no reply, and true is returned in every case.
 */
package uk.co.branedex.lr.obj.cmd;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.branedex.lr.RankupPlugin;
import uk.co.branedex.lr.obj.managers.RankManager;
import uk.co.branedex.lr.util.ChatUtils;

public class RankupCommand implements CommandExecutor {



    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            RankManager rankManager = new RankManager(p);
            if (!rankManager.isLastRank()) {
                int price = rankManager.getNextRankupPrice();
                // Withdraws before promoting, and the comparison uses >=, so a balance exactly
                // equal to the price is enough.
                if (RankupPlugin.economy.getBalance(p) >= price) {
                    RankupPlugin.economy.withdrawPlayer(p, price);
                    rankManager.rankupPlayer();
                } else {
                    // The balance is a double, so a 3000 balance against a 5000 price reports
                    // 2000.0 more.
                    ChatUtils.sm(p, "Invalid funds! you need " + (price-RankupPlugin.economy.getBalance(p)) + "$ more to purchase the rank " + ChatColor.GOLD + rankManager.getNextRank());
                }
            } else {
                ChatUtils.sm(p, "You're already the final rank! if you want to reset do " + ChatColor.RED + "/rankreset");
            }
        }
        return true;
    }
}

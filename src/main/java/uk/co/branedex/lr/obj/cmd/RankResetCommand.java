/*
 * Resets the sending player through a RankManager built just for that call; senders that are not
 * players get no effect and no reply.
 */
package uk.co.branedex.lr.obj.cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.branedex.lr.obj.managers.RankManager;

/**
 * Handles /rankreset by putting the player back to the first rank.
 */
public class RankResetCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            new RankManager((Player) sender).resetRank();
        }
        // Always true, so no usage text is sent back.
        return true;
    }
}

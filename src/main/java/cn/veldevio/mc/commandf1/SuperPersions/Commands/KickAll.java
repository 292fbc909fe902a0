/*
 * Kicks every online player except the one who ran it, using the single argument as the
 * color-translated kick reason, and reports how many were kicked.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import cn.veldevio.mc.commandf1.SuperPersions.Utils.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickAll implements CommandExecutor {
    // 当命令发出时
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.kickAll")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        // The reason must be a single argument, so a reason typed as several space-separated words
        // is rejected rather than joined.
        if (args.length != 1) { sender.sendMessage(Fly.addPrefix_Message("error.syntaxError")); return true; }
        String reason = StringUtils.toMinecraftColor(args[0]);
        // Stays null for a console sender, so the comparison below matches no one and every online
        // player is kicked.
        Player playerSender = null;
        if (sender instanceof Player) playerSender = (Player) sender;
        // The loop walks this array copy rather than the live online collection that the kicks
        // alter.
        Player[] players = Bukkit.getOnlinePlayers().toArray(new Player[0]);
        int playerNum = 0;
        for (Player player : players) {
            if (player != playerSender) {
                player.kickPlayer(reason);
                playerNum++;
            }
        }
        // Example: with five players online and the sender among them, playerNum is 4 and %num%
        // becomes "4".
        sender.sendMessage(Fly.addPrefix_Message("commands.kickAll.finished").replaceAll("%num%", String.valueOf(playerNum)));
        return true;
    }
}

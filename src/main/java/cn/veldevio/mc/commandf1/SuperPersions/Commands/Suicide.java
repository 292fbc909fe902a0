/*
 * Kills the player who runs it by setting health to zero, then sends the suicide.dead message;
 * console senders are refused.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Suicide implements CommandExecutor {
    // 当命令发出时
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Permission is checked before the sender type, so a console lacking the permission gets
        // noPermission rather than runByConsole.
        if (!sender.hasPermission("SuperPersions.command.suicide")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        // 判断是否是玩家
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole"));
            return true;}
        Player player = (Player) sender;
        player.setHealth(0);
        sender.sendMessage(Fly.addPrefix_Message("commands.suicide.dead"));
        return true;
    }
}

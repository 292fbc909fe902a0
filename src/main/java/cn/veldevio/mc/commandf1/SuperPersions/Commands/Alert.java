/*
 * Broadcasts an alert made from the command's arguments to every online player and the console; a
 * sender lacking the alert permission, or giving no arguments, gets an error message instead.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import cn.veldevio.mc.commandf1.SuperPersions.Utils.StringUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Alert implements CommandExecutor {
    // 当命令发出时
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.alert")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        if (args.length == 0) { sender.sendMessage(Fly.addPrefix_Message("error.syntaxError")); return true; }
        // 用空格连接参数, 加上前缀, 转换颜色代码后广播给所有在线玩家和控制台
        Bukkit.broadcastMessage(StringUtils.toMinecraftColor(StringUtils.addPrefix(String.join(" ", args))));
        // Each path returns true, so Bukkit never answers with the command's usage text.
        return true;
    }
}

/*
 * Lets a player set their own display name, with & colour codes converted, and confirms it; the
 * console, a sender without the nick permission, or a call with other than one argument gets an
 * error message.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import cn.veldevio.mc.commandf1.SuperPersions.Utils.StringUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nick implements CommandExecutor {
    // 当命令发出时
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.nick")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        // 判断是否是玩家
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole")); return true; }
        // A name with spaces arrives as several arguments and is refused here.
        if (args.length != 1) { sender.sendMessage(Fly.addPrefix_Message("error.syntaxError")); return true; }
        Player player = (Player) sender;
        // 设置显示名称, 转换颜色代码
        player.setDisplayName(StringUtils.toMinecraftColor(args[0]));
        sender.sendMessage(Fly.addPrefix_Message("commands.Nick.finished"));
        return true;
    }
}

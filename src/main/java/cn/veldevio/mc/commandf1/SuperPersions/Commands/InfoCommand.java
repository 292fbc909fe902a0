/*
 * Prints a configurable list of colored lines to any sender, console included, once the command is
 * switched on in the main config and the sender holds the info permission.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import cn.veldevio.mc.commandf1.SuperPersions.Main;
import cn.veldevio.mc.commandf1.SuperPersions.Utils.ConfigUtils;
import cn.veldevio.mc.commandf1.SuperPersions.Utils.StringUtils;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class InfoCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // 判断命令是否是开启的
        if (!Main.getInstance().getConfig().getBoolean("Commands.InfoCommand.enable")) { sender.sendMessage(Fly.addPrefix_Message("error.CommandNotEnable")); return true; }
        if (!sender.hasPermission("SuperPersions.command.info")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission"));
            return true;}
        List<String> message = ConfigUtils.getConfig_Message().getStringList("commands.InfoCommand.message");
        // Each line is colored and sent separately; an empty or absent list sends nothing.
        for (String s : message) {
            sender.sendMessage(StringUtils.toMinecraftColor(s));
        }
        return true;
    }
}

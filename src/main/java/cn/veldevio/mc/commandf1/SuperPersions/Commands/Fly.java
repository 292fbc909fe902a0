/*
 * Toggles flight for the player who runs the command, and supplies the shared message helper that
 * every command class in this package calls for its replies. The permission check comes before the
 * player check, so a console without the permission sees noPermission.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import cn.veldevio.mc.commandf1.SuperPersions.Utils.ConfigUtils;
import cn.veldevio.mc.commandf1.SuperPersions.Utils.StringUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
    // 当命令发出时
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // 判断是否有权限
        if (!sender.hasPermission("SuperPersions.command.fly")) { sender.sendMessage(addPrefix_Message("error.noPermission"));
            return true;}
        // 判断是否是玩家
        if (!(sender instanceof Player)) { sender.sendMessage(addPrefix_Message("error.runByConsole"));
            return true;}
        Player player = (Player) sender;
        // 判断是否在飞行
        if (!player.isFlying() && !player.getAllowFlight()) {
            player.setAllowFlight(true);
            player.setFlying(true);
            // 给予消息
            sender.sendMessage(addPrefix_Message("commands.fly.enable"));
        } else {
            player.setAllowFlight(false);
            player.setFlying(false);
            sender.sendMessage(addPrefix_Message("commands.fly.disable"));
        }
        return true;
    }

    /**
     * Looks up configPath in the message configuration and passes the text through
     * StringUtils.toMinecraftColor before returning it.
     */
    public static String addPrefix_Message(String configPath) {
        return StringUtils.toMinecraftColor(ConfigUtils.getConfig_Message().getString(configPath));
    }
}

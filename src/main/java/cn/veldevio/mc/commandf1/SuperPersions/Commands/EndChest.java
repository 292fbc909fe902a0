/*
 * Opens the sender's own ender chest inventory for them, after checking the permission and that
 * the sender is a player.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EndChest implements CommandExecutor {
    // 当命令发出时
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.EndErChest")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        // Console and other non-player senders have no inventory to open, so they get the
        // runByConsole message before the cast on the next line can fail.
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole")); return true; }
        Player player = (Player) sender;
        // 关闭背包
        player.closeInventory();
        // 打开末影箱
        player.openInventory(player.getEnderChest());
        return true;
    }
}

/*
 * Restores the player who runs it: health to its maximum, fire cleared, food to 20 and air to its
 * maximum, then confirms with the heal.finished message.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

    // 当命令发出时
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.heal")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission"));
            return true;}
        // 判断是否是玩家
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole"));
            return true;}
        Player player = (Player) sender;
        // Health comes from getMaxHealth rather than a fixed number, so a player whose maximum
        // differs from the default is still filled completely.
        player.setHealth(player.getMaxHealth());
        player.setFireTicks(0);
        player.setFoodLevel(20);
        player.setRemainingAir(player.getMaximumAir());
        player.sendMessage(Fly.addPrefix_Message("commands.heal.finished"));
        return true;
    }
}

/*
 * Lets a player open another online player's ender chest by exact name, and suggests online player
 * names for the single argument. Checks run in a fixed order: permission, player sender, argument
 * count, target found, target not self; the first failure sends its message and stops.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

@SuppressWarnings("all")
public class OpenPlayerEndChest implements CommandExecutor, TabExecutor {
    // 当命令发出时
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.OpenEndErChest")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole")); return true; }
        // Exactly one argument, the target name, is accepted.
        if (args.length != 1) { sender.sendMessage(Fly.addPrefix_Message("error.syntaxError")); return true; }
        Player player = (Player) sender;
        Player target = Bukkit.getPlayerExact(args[0]);
        // Offline players and names that do not match a full online name give NoPlayerPoint.
        if (target == null) { sender.sendMessage(Fly.addPrefix_Message("error.NoPlayerPoint")); return true; }
        // The sender's own ender chest is refused here.
        if (target == player) { sender.sendMessage(Fly.addPrefix_Message("error.PointToSelf")); return true; }
        // 关闭背包
        player.closeInventory();
        // 打开末影箱
        player.openInventory(target.getEnderChest());
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Only the first argument gets suggestions; null elsewhere hands completion back to the
        // server.
        if (args.length != 1) return null;
        List<String> list = new ArrayList<>();
        // Names are not filtered by what the player has typed.
        for (Player player : Bukkit.getOnlinePlayers()) {
            list.add(player.getName());
        }
        return list;
    }
}

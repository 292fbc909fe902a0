/*
 * Lets a player view another online player's inventory chosen by exact name, and offers online
 * player names as tab completions for the single argument.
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
public class OpenInventory implements CommandExecutor, TabExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.OpenInventory")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole")); return true;}
        if (args.length != 1) { sender.sendMessage(Fly.addPrefix_Message("error.syntaxError")); return true; }
        Player player = (Player) sender;
        Player target = Bukkit.getPlayerExact(args[0]);
        // getPlayerExact matches only a full online name, so partial names and offline players get
        // NoPlayerPoint.
        if (target == null) { sender.sendMessage(Fly.addPrefix_Message("error.NoPlayerPoint")); return true;}
        // Opening your own inventory this way is refused with PointToSelf.
        if (target == player) { sender.sendMessage(Fly.addPrefix_Message("error.PointToSelf")); return true; }
        // The sender's current view is closed first so the target's inventory replaces it.
        player.closeInventory();
        player.openInventory(target.getInventory());
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Returning null for any other argument position leaves completion to the server's default
        // behaviour.
        if (args.length != 1) return null;
        List<String> list = new ArrayList<>();
        // Every online name is offered, the sender included; the typed prefix is not filtered
        // here.
        for (Player player : Bukkit.getOnlinePlayers()) {
            list.add(player.getName());
        }
        return list;
    }
}

/*
 * Hides the player who runs it from everyone currently online, lets them fly and starts flight,
 * then clears fire and fills food, health and air.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.vanish")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole"));
            return true;}
        Player player = (Player) sender;
        // The loop includes the sender; only players online at this moment are told to hide them.
        for (Player target : Bukkit.getOnlinePlayers()) {
            target.hidePlayer(player);
        }
        // Flight is granted and started together, so the player is airborne straight away rather
        // than merely allowed to fly.
        player.setAllowFlight(true);
        player.setFlying(true);
        player.setFireTicks(0);
        player.setFoodLevel(20);
        player.setHealth(player.getMaxHealth());
        player.setRemainingAir(player.getMaximumAir());
        // UnVanish undoes the hiding and the flight.
        sender.sendMessage(Fly.addPrefix_Message("commands.Vanish.finished"));
        return true;
    }
}

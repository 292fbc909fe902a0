/*
 * Reverses Vanish for the player who runs it: every online player is told to show the sender
 * again, flight is switched off, and the same restore of fire, food, health and air as Vanish is
 * applied.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnVanish implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Uses the same permission node as Vanish, so one grant allows both hiding and unhiding.
        if (!sender.hasPermission("SuperPersions.command.vanish")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission")); return true;}
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole"));
            return true;}
        Player player = (Player) sender;
        // Only players online now are told to show the sender.
        for (Player target : Bukkit.getOnlinePlayers()) {
            target.showPlayer(player);
        }
        // Flight is turned off outright, not returned to whatever it was before Vanish.
        player.setAllowFlight(false);
        player.setFlying(false);
        player.setFireTicks(0);
        player.setFoodLevel(20);
        player.setHealth(player.getMaxHealth());
        player.setRemainingAir(player.getMaximumAir());
        sender.sendMessage(Fly.addPrefix_Message("commands.Vanish.goBack"));
        return true;
    }
}

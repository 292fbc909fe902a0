/*
 * Sets the sender's game mode from exactly one argument, which may be a number, a short form or
 * the full mode name, each matched without regard to case. A wrong argument count and an unknown
 * mode both answer with syntaxError.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameMode implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("SuperPersions.command.gameMode")) { sender.sendMessage(Fly.addPrefix_Message("error.noPermission"));
            return true;}
        if (!(sender instanceof Player)) { sender.sendMessage(Fly.addPrefix_Message("error.runByConsole"));
            return true;}
        // None or several arguments are rejected here, before args[0] is read, so the branches
        // below never index an empty array.
        if (args.length != 1) { sender.sendMessage(Fly.addPrefix_Message("error.syntaxError"));
            return true;}
        Player player = (Player) sender;
        String mode = args[0];
        // Example: "1", "c", "C" and "creative" all select CREATIVE.
        if (mode.equalsIgnoreCase("1") || mode.equalsIgnoreCase("c") || mode.equalsIgnoreCase("CREATIVE")) {
            player.setGameMode(org.bukkit.GameMode.CREATIVE);
            sender.sendMessage(Fly.addPrefix_Message("commands.gameMode.finished"));
        } else if (mode.equalsIgnoreCase("0") || mode.equalsIgnoreCase("s") || mode.equalsIgnoreCase("SURVIVAL")) {
            player.setGameMode(org.bukkit.GameMode.SURVIVAL);
            sender.sendMessage(Fly.addPrefix_Message("commands.gameMode.finished"));
        } else if (mode.equalsIgnoreCase("2") || mode.equalsIgnoreCase("a") || mode.equalsIgnoreCase("ADVENTURE")) {
            player.setGameMode(org.bukkit.GameMode.ADVENTURE);
            sender.sendMessage(Fly.addPrefix_Message("commands.gameMode.finished"));
        } else if (mode.equalsIgnoreCase("3") || mode.equalsIgnoreCase("spec") || mode.equalsIgnoreCase("SPECTATOR")) {
            player.setGameMode(org.bukkit.GameMode.SPECTATOR);
            sender.sendMessage(Fly.addPrefix_Message("commands.gameMode.finished"));
        } else {
            // Any text matching none of the four groups leaves the game mode unchanged.
            sender.sendMessage(Fly.addPrefix_Message("error.syntaxError"));
            return true;
        }
        return true;
    }
}

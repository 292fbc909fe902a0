/*
 * Answers every sender with a single ampersand, with no permission or argument checks.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class translateAlternateColorCodes implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage("&");
        return true;
    }
}

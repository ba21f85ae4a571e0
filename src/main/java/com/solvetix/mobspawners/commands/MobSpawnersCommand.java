/*
 * Handles the reload subcommand. It rejects command blocks, hides itself from players who lack
 * both the reload permission and operator status, and re-reads the configuration when given
 * exactly one reload argument.
 */
package com.solvetix.mobspawners.commands;

import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.util.MessageUtil;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class MobSpawnersCommand implements CommandExecutor {

	@Override
	public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, @NotNull String[] args) {
		// Command blocks can't execute this command
		if (sender instanceof BlockCommandSender) {
			// Returning false makes the server print the command's usage text.
			return false;
		}

		// Check permissions
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// Console senders skip this check. Unauthorised players get a fake unknown-command
			// reply and true, so no usage text reveals the command.
			if (!player.hasPermission("mobspawners.reload") && !player.isOp()) {
				sender.sendMessage(MessageUtil.sectionSymbol("Unknown command. Type \"/help\" for help."));
				return true;
			}
		}

		// /mobspawners reload
		if (args.length == 1 && args[0].trim().equalsIgnoreCase("reload")) {
			MobSpawners.config.reloadConfig();
			sender.sendMessage("MobSpawners configuration reloaded");
			return true;
		}

		return false;
	}

}

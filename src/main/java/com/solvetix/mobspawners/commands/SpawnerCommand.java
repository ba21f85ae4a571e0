/*
 * Implements /spawner give, which hands an online player spawner items through the shared
 * server-internals adapter. The mob argument is lower-cased, stripped of the minecraft: prefix and
 * resolved through aliases. The argument count then picks the form: five or more arguments with
 * mob_spawner pass raw NBT text, three or four give a typed spawner with an optional count, and
 * exactly five give a typed spawner with a multiplier. Unparseable numbers return false so the
 * server shows usage.
 */
package com.solvetix.mobspawners.commands;

import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.modules.Entity;
import com.solvetix.mobspawners.util.MessageUtil;
import com.solvetix.mobspawners.util.PlayerUtil;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class SpawnerCommand implements CommandExecutor {

	@Override
	public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, @NotNull String[] args) {
		// Command blocks can't execute this command
		if (sender instanceof BlockCommandSender) {
			return false;
		}

		// Check permissions
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (!player.hasPermission("mobspawners.spawner") && !player.isOp()) {
				sender.sendMessage(MessageUtil.sectionSymbol("Unknown command. Type \"/help\" for help."));
				return true;
			}
		}

		// /spawner give <player> <mob>
		if (args.length > 2) {
			if (!args[0].trim().equalsIgnoreCase("give")) {
				return false;
			}

			String name = args[1].trim();
			OfflinePlayer op = PlayerUtil.getOfflinePlayerByName(name);
			// Offline players are refused because the give calls below receive getPlayer(), which
			// yields no Player for someone offline.
			if (op == null || !op.isOnline()) {
				sender.sendMessage(MessageUtil.sectionSymbol(String.format("&e%s is not in the game", name)));
				return true;
			}

			String mob = args[2].trim().toLowerCase();

			// Remove "minecraft:" from entity name
			if (mob.contains("minecraft:")) {
				// replace removes every occurrence, and the prefix is added back once before each
				// id2type lookup.
				mob = mob.replace("minecraft:", "");
			}

			// Compare mob to aliases and replace with actual name
			for (String key : Entity.aliases.keySet()) {
				if (mob.equalsIgnoreCase(key)) {
					mob = Entity.aliases.get(key);
				}
			}

			// /spawner give player mob_spawner amount nbt
			if (mob.equalsIgnoreCase("mob_spawner") && args.length > 4) {
				int count;
				try {
					count = Integer.parseInt(args[3].trim());
				}
				catch (NumberFormatException e) {
					return false;
				}

				StringBuilder nbtString = new StringBuilder();

				// Joins the remaining arguments with single spaces, e.g. give p mob_spawner 2
				// {A:1} {B:2} yields the NBT text {A:1} {B:2}.
				for (int j = 4; j < args.length; j++) {
					if (j > 4) nbtString.append(" ");
					nbtString = new StringBuilder(nbtString.toString().concat(args[j]));
				}

				// The count is narrowed to short, so 70000 becomes 4464. The confirmation is sent
				// only when the adapter reports success, but true is returned either way.
				if (MobSpawners.nms.giveCustomSpawner(op.getPlayer(), (short)count, nbtString.toString())) {
					sender.sendMessage(MessageUtil.sectionSymbol(String.format("%s &fwas given &a%d &eCustom &fSpawner%s",
							op.getName(), count, count > 1 ? "s" : ""
					)));
				}

				return true;
			}

			// /spawner give player type amount
			else if (args.length <= 4) {
				mob = "minecraft:" + mob;
				String typeName = Entity.id2type.get(mob);
				if (typeName == null) {
					sender.sendMessage(MessageUtil.sectionSymbol(String.format("&eUnknown mob type %s", mob)));
					return true;
				}

				int count = 1;
				if (args.length == 4) {
					try {
						count = Integer.parseInt(args[3].trim());
					} catch (NumberFormatException e) {
						return false;
					}
				}

				MobSpawners.nms.giveSpawner(op.getPlayer(), typeName, (short)count);

				// The plural s is added only for counts above 1, so a count of 0 or a negative
				// count reads as singular.
				sender.sendMessage(MessageUtil.sectionSymbol(String.format("%s &fwas given &a%d &e%s &fSpawner%s",
					op.getName(), count, Entity.type2name.get(typeName), count > 1 ? "s" : ""
				)));

				return true;
			}

			// /spawner give <player> <type> <amount> <multiplier>
			else if (args.length == 5) {
				mob = "minecraft:" + mob;
				String typeName = Entity.id2type.get(mob);
				if (typeName == null) {
					sender.sendMessage(MessageUtil.sectionSymbol(String.format("&eUnknown mob type %s", mob)));
					return true;
				}

				int count = 1;
				int multiplier = 1;

				try {
					count = Integer.parseInt(args[3].trim());
				}
				catch (NumberFormatException e) {
					return false;
				}

				try {
					multiplier = Integer.parseInt(args[4].trim());
				}
				catch (NumberFormatException e) {
					return false;
				}

				// Multipliers outside 1 to 16 are refused with a message and true, so no usage
				// text is shown.
				if (multiplier > 16 || multiplier < 1) {
					sender.sendMessage(MessageUtil.sectionSymbol("&eInvalid multipler"));
					return true;
				}

				MobSpawners.nms.giveSpawner(op.getPlayer(), typeName, (short)count, (short)multiplier);

				sender.sendMessage(MessageUtil.sectionSymbol(String.format("%s &fwas given &a%d &c%dx &e%s &fSpawner%s",
					op.getName(), count, multiplier, Entity.type2name.get(typeName), count > 1 ? "s" : ""
				)));

				return true;
			}
		}

		return false;
	}

}

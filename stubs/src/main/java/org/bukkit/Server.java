/* Stand-in of the Spigot server's API, for running MobSpawners here: the server and its host (plugins, one world, players, console lines). */
package org.bukkit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import me.ryanhamshire.GriefPrevention.GriefPrevention;

import net.brcdev.shopgui.ShopGuiPlugin;
import net.brcdev.shopgui.provider.spawner.SpawnerProvider;
import net.kyori.adventure.nbt.TagStringIO;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * An abstract server that also runs a scripted session. start() installs it as Bukkit's server,
 * enables the named imitation plugins in order, then enables the plugin from the classpath's
 * plugin.yml and registers its commands. console() feeds each text line to line(), which turns it
 * into joins, block placing and breaking, clicks, drags, region, claim and shop set-up, or player
 * and console commands. Each step fires its event through the plugin manager and prints the
 * outcome. Bukkit's Server is an interface, but this is an abstract class: subclasses supply the
 * spawner block state and its SNBT data.
 */
public abstract class Server {

	/* A console line that cannot be carried out: printed as "error: <message>" */
	private static class BadLine extends RuntimeException {
		BadLine(String message) {
			super(message);
		}
	}

	/* What a player's console line may do after the player's name (besides /COMMAND) */
	private static final List<String> PLAYER_VERBS = Arrays.asList("xp", "hold", "place", "break", "use", "click", "drag", "show");

	/* Experience a broken spawner leaves (the game's least: 15) */
	private static final int SPAWNER_EXP = 15;

	private static final int MAX_STACK = 64;

	private final File folder;
	private final PrintStream out;
	private final Logger logger;
	private final PluginManager pluginManager;
	private final ItemFactory itemFactory = new ItemFactory();
	private final World world;
	private final ConsoleCommandSender console;
	/* Plugin commands by lower-case name and alias */
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Player> players = new ArrayList<>();

	protected Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.logger = newLogger("");
		this.pluginManager = new PluginManager(this);
		this.world = new World(this);
		this.console = new ConsoleCommandSender(this);
	}

	/* A CraftCreatureSpawner for a spawner block, else a CraftBlockState */
	public abstract BlockState getState(Block block);

	/* The spawner's data as SNBT */
	public abstract String getSpawnerData(Block block);

	// *** The API *** \\

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ItemFactory getItemFactory() {
		return itemFactory;
	}

	public Logger getLogger() {
		return logger;
	}

	public OfflinePlayer[] getOfflinePlayers() {
		// Gives only the players added by join lines in this run; Bukkit's getOfflinePlayers also
		// returns every player who has played on the server before.
		return players.toArray(new OfflinePlayer[0]);
	}

	/* The plugin command of that name or alias, or null */
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	/* The player in the game of that name (any case), or null */
	public Player getPlayer(String name) {
		// Matches only whole names, ignoring case. Bukkit's getPlayer also falls back to the
		// online player whose name starts with the given text (the closest such match), so a
		// prefix such as "ste" finds nobody here.
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public World getWorld() {
		// The server has one world with no name; Bukkit has no such call, only getWorld by name or
		// UUID and getWorlds.
		return world;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/* Runs "name args..." as the sender: the plugin command of that name, else "Unknown command" */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		String label = parts[0].toLowerCase(Locale.ROOT);
		PluginCommand command = commands.get(label);
		// A command whose plugin is disabled counts as unknown here; in Bukkit,
		// PluginCommand.execute throws a CommandException for it.
		if (command == null || !command.getPlugin().isEnabled()) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable t) {
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "' in plugin "
					+ command.getPlugin().getName(), t);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			return false;
		}
	}

	// *** The host *** \\

	/* Becomes Bukkit's server, enables the named stand-in plugins in order, then the plugin of the classpath's plugin.yml */
	public void start(String... pluginNames) {
		Bukkit.setServer(this);
		for (String name : pluginNames) {
			JavaPlugin plugin;
			switch (name) {
			case "WorldGuard":
				plugin = new WorldGuardPlugin();
				break;
			case "WorldEdit":
				plugin = new WorldEditPlugin();
				break;
			case "GriefPrevention":
				plugin = new GriefPrevention();
				break;
			case "ShopGUIPlus":
				plugin = new ShopGuiPlugin();
				break;
			default:
				throw new IllegalArgumentException("No stand-in plugin named " + name);
			}
			plugin.init(this, name, new File(folder, "plugins/" + name));
			pluginManager.enablePlugin(plugin);
		}
		loadPluginYml();
	}

	@SuppressWarnings("unchecked")
	private void loadPluginYml() {
		Map<String, Object> yml;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IllegalStateException("No plugin.yml on the classpath");
			}
			yml = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String name = String.valueOf(yml.get("name"));
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) Class.forName(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make the main class of " + name, e);
		}
		plugin.init(this, name, new File(folder, "plugins/" + name));
		Map<String, Object> declared = (Map<String, Object>) yml.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Object> entry : declared.entrySet()) {
				Map<String, Object> fields = entry.getValue() instanceof Map ? (Map<String, Object>) entry.getValue() : new HashMap<String, Object>();
				Object usage = fields.get("usage");
				PluginCommand command = new PluginCommand(entry.getKey(), usage == null ? null : usage.toString(), plugin);
				// Only the bare name and its aliases are registered; Bukkit's command map also
				// registers each command under a prefixed form such as plugin:command, which
				// cannot be used here.
				commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
				Object aliases = fields.get("aliases");
				for (Object alias : aliases instanceof List ? (List<Object>) aliases : aliases == null
						? new ArrayList<Object>() : Arrays.asList(aliases)) {
					commands.put(alias.toString().toLowerCase(Locale.ROOT), command);
				}
			}
		}
		pluginManager.enablePlugin(plugin);
	}

	/* Reads console lines until the input ends, echoing each as "> line" (blank lines are skipped) */
	public void console(InputStream in) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			for (String text; (text = reader.readLine()) != null;) {
				if (!text.trim().isEmpty()) {
					print("> " + text.trim());
					line(text);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/* Carries out one console line and prints what it causes */
	public void line(String line) {
		String text = line.trim();
		String[] words = text.split("\\s+");
		if (text.isEmpty()) {
			return;
		}
		try {
			switch (words[0]) {
			case "join":
				join(words);
				return;
			case "block":
				block(words);
				return;
			case "drops":
				drops();
				return;
			case "region":
				region(words);
				return;
			case "claim":
				claim(words);
				return;
			case "shop":
				shop(words, text);
				return;
			default:
				break;
			}
			if (words.length > 1 && (PLAYER_VERBS.contains(words[1]) || words[1].startsWith("/"))) {
				playerLine(player(words[0]), words, text);
			} else {
				dispatchCommand(console, text);
			}
		} catch (BadLine e) {
			print("error: " + e.getMessage());
		} catch (RuntimeException e) {
			logger.log(Level.SEVERE, "Could not carry out '" + text + "'", e);
		}
	}

	private void join(String[] words) {
		if (words.length < 2 || words.length > 3 || words.length == 3 && !words[2].equals("op")) {
			throw new BadLine("usage: join NAME [op]");
		}
		if (getPlayer(words[1]) != null) {
			throw new BadLine(words[1] + " is already in the game");
		}
		boolean op = words.length == 3;
		players.add(new Player(this, words[1], op));
		print(words[1] + " joined the game" + (op ? " (op)" : ""));
	}

	private void playerLine(Player player, String[] words, String text) {
		if (words[1].startsWith("/")) {
			dispatchCommand(player, text.substring(words[0].length()).trim().substring(1));
			return;
		}
		String name = player.getName();
		PlayerInventory inventory = player.getInventory();
		switch (words[1]) {
		case "xp":
			expect(words, 3, "NAME xp LEVELS");
			player.setLevel(number(words[2]));
			print(name + " is at level " + player.getLevel());
			break;
		case "hold":
			hold(player, words);
			print(name + " holds slot " + inventory.getHeldItemSlot() + ": " + describe(inventory.getItem(inventory.getHeldItemSlot())));
			break;
		case "place":
			expect(words, 5, "NAME place X Y Z");
			place(player, block(words, 2));
			break;
		case "break":
			expect(words, 5, "NAME break X Y Z");
			breakBlock(player, block(words, 2));
			break;
		case "use":
			expect(words, 5, "NAME use X Y Z");
			use(player, block(words, 2));
			break;
		case "click":
			click(player, words);
			break;
		case "drag":
			drag(player, words);
			break;
		default:
			expect(words, 2, "NAME show");
			show(player);
			break;
		}
	}

	private void hold(Player player, String[] words) {
		PlayerInventory inventory = player.getInventory();
		if (words.length == 3 && words[2].matches("-?\\d+")) {
			inventory.setHeldItemSlot(slot(words[2], inventory.getSize()));
			return;
		}
		if (words.length < 3 || words.length > 4 || words.length == 4 && !words[3].equals("silk_touch")) {
			throw new BadLine("usage: NAME hold MATERIAL [silk_touch] | NAME hold SLOT");
		}
		Material material = Material.matchMaterial(words[2]);
		if (material == null) {
			throw new BadLine("unknown material " + words[2]);
		}
		ItemStack item = new ItemStack(material, 1);
		if (words.length == 4) {
			item.addEnchantment(Enchantment.SILK_TOUCH, 1);
		}
		inventory.setItemInMainHand(item);
	}

	/* The hand's item becomes the block; cancelled, the block is AIR again, else the hand loses one item */
	private void place(Player player, Block block) {
		PlayerInventory inventory = player.getInventory();
		ItemStack hand = inventory.getItem(inventory.getHeldItemSlot());
		if (hand == null) {
			throw new BadLine(player.getName() + " has nothing in hand to place");
		}
		if (block.getType() != Material.AIR) {
			throw new BadLine("there is " + block.getType() + " at " + at(block));
		}
		Material type = hand.getType();
		block.setType(type);
		BlockPlaceEvent event = new BlockPlaceEvent(block, player, hand);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			block.setType(Material.AIR);
			print(player.getName() + " could not place " + type + " at " + at(block) + ": cancelled");
			return;
		}
		ItemStack used = inventory.getItem(inventory.getHeldItemSlot());
		if (used != null) {
			used.setAmount(used.getAmount() - 1);
			if (used.getAmount() <= 0) {
				inventory.setItem(inventory.getHeldItemSlot(), null);
			}
		}
		print(player.getName() + " placed " + type + " at " + at(block));
	}

	/* BlockDamageEvent, then BlockBreakEvent; the server drops no item, only the event's experience */
	private void breakBlock(Player player, Block block) {
		Material type = block.getType();
		if (type == Material.AIR) {
			throw new BadLine("there is nothing at " + at(block));
		}
		BlockDamageEvent damage = new BlockDamageEvent(block, player, player.getInventory().getItemInMainHand());
		pluginManager.callEvent(damage);
		if (damage.isCancelled()) {
			print(player.getName() + " could not break " + type + " at " + at(block) + ": damage cancelled");
			return;
		}
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		event.setExpToDrop(type == Material.SPAWNER ? SPAWNER_EXP : 0);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print(player.getName() + " could not break " + type + " at " + at(block) + ": cancelled");
			return;
		}
		block.setType(Material.AIR);
		if (event.getExpToDrop() > 0) {
			world.dropExperience(block.getLocation(), event.getExpToDrop());
		}
		print(player.getName() + " broke " + type + " at " + at(block) + (damage.getInstaBreak() ? " instantly" : ""));
	}

	private void use(Player player, Block block) {
		PlayerInventory inventory = player.getInventory();
		PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK,
				inventory.getItem(inventory.getHeldItemSlot()), block);
		pluginManager.callEvent(event);
		print(player.getName() + " used " + block.getType() + " at " + at(block) + ": " + outcome(event.isCancelled()));
	}

	/* As in the game: an empty cursor picks up (left all, right half), a full one places (left all, right one; onto another item they swap);
	   a shift click moves the item to the other inventory */
	private void click(Player player, String[] words) {
		if (words.length < 3 || words.length > 4 || words.length == 4 && !words[3].matches("left|right|shift")) {
			throw new BadLine("usage: NAME click SLOT [left|right|shift]");
		}
		InventoryView view = openView(player);
		int raw = slot(words[2], view.countSlots());
		boolean right = words.length == 4 && words[3].equals("right");
		InventoryAction action;
		if (words.length == 4 && words[3].equals("shift")) {
			action = view.getItem(raw) == null ? InventoryAction.NOTHING : InventoryAction.MOVE_TO_OTHER_INVENTORY;
		} else if (view.getCursor() != null && view.getItem(raw) != null && !view.getItem(raw).isSimilar(view.getCursor())) {
			action = InventoryAction.SWAP_WITH_CURSOR;
		} else if (view.getCursor() == null) {
			action = view.getItem(raw) == null ? InventoryAction.NOTHING : right ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL;
		} else {
			action = right ? InventoryAction.PLACE_ONE : InventoryAction.PLACE_ALL;
		}
		InventoryClickEvent event = new InventoryClickEvent(view, raw, action);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			carryOut(view, raw, action);
		}
		print(player.getName() + " clicked raw " + raw + " (" + action + "): " + outcome(event.isCancelled()));
	}

	private void carryOut(InventoryView view, int raw, InventoryAction action) {
		ItemStack cursor = view.getCursor();
		ItemStack current = view.getItem(raw);
		if (action == InventoryAction.PICKUP_ALL || action == InventoryAction.PICKUP_HALF) {
			if (current == null || cursor != null) {
				return;
			}
			int take = action == InventoryAction.PICKUP_ALL ? current.getAmount() : (current.getAmount() + 1) / 2;
			ItemStack taken = current.clone();
			taken.setAmount(take);
			current.setAmount(current.getAmount() - take);
			if (current.getAmount() <= 0) {
				view.setItem(raw, null);
			}
			view.setCursor(taken);
		} else if (action == InventoryAction.PLACE_ALL || action == InventoryAction.PLACE_ONE) {
			if (cursor == null) {
				return;
			}
			int wanted = action == InventoryAction.PLACE_ALL ? cursor.getAmount() : 1;
			if (current == null) {
				ItemStack put = cursor.clone();
				put.setAmount(wanted);
				view.setItem(raw, put);
			} else {
				// Every item stacks to 64 here, while in the game the limit depends on the
				// material (16 or 1 for some). For example, 60 in the slot and 10 on the cursor
				// gives wanted = min(10, 4) = 4, leaving 64 in the slot and 6 on the cursor.
				wanted = Math.max(0, Math.min(wanted, MAX_STACK - current.getAmount()));
				current.setAmount(current.getAmount() + wanted);
			}
			cursor.setAmount(cursor.getAmount() - wanted);
			if (cursor.getAmount() <= 0) {
				view.setCursor(null);
			}
		} else if (action == InventoryAction.SWAP_WITH_CURSOR) {
			view.setItem(raw, cursor);
			view.setCursor(current);
		} else if (action == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
			/* To the first empty slot of the other inventory, if it has one */
			Inventory other = raw < view.getTopInventory().getSize() ? view.getBottomInventory() : view.getTopInventory();
			// Tries only the first empty slot, while the game's shift click first fills stacks of
			// the same item in the other inventory.
			int slot = other.firstEmpty();
			if (slot >= 0) {
				other.setItem(slot, current);
				view.setItem(raw, null);
			}
		}
	}

	/* The cursor's amount is shared out evenly over the slots (empty ones or ones of the same item); the rest stays on the cursor */
	private void drag(Player player, String[] words) {
		if (words.length < 3) {
			throw new BadLine("usage: NAME drag SLOT...");
		}
		InventoryView view = openView(player);
		ItemStack cursor = view.getCursor();
		if (cursor == null) {
			throw new BadLine(player.getName() + " has nothing on the cursor");
		}
		Set<Integer> slots = new LinkedHashSet<>();
		for (int i = 2; i < words.length; i++) {
			int raw = slot(words[i], view.countSlots());
			if (view.getItem(raw) != null && !view.getItem(raw).isSimilar(cursor)) {
				throw new BadLine("raw slot " + raw + " holds another item");
			}
			slots.add(raw);
		}
		int share = cursor.getAmount() / slots.size();
		if (share == 0) {
			throw new BadLine("not enough items on the cursor for " + slots.size() + " slots");
		}
		Map<Integer, ItemStack> newItems = new LinkedHashMap<>();
		for (int raw : slots) {
			ItemStack item = cursor.clone();
			item.setAmount(share + (view.getItem(raw) == null ? 0 : view.getItem(raw).getAmount()));
			newItems.put(raw, item);
		}
		InventoryDragEvent event = new InventoryDragEvent(view, newItems);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			for (Map.Entry<Integer, ItemStack> entry : newItems.entrySet()) {
				view.setItem(entry.getKey(), entry.getValue());
			}
			cursor.setAmount(cursor.getAmount() - share * slots.size());
			if (cursor.getAmount() <= 0) {
				view.setCursor(null);
			}
		}
		StringBuilder list = new StringBuilder();
		for (int raw : slots) {
			list.append(' ').append(raw);
		}
		print(player.getName() + " dragged over raw" + list + ": " + outcome(event.isCancelled()));
	}

	/* The player's inventory, the open view (title, raw slot by raw slot) and the cursor; empty slots are left out */
	private void show(Player player) {
		String name = player.getName();
		PlayerInventory inventory = player.getInventory();
		print(name + "'s inventory (held slot " + inventory.getHeldItemSlot() + "):");
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				print("  slot " + i + ": " + describe(inventory.getItem(i)));
			}
		}
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			print(name + " has no open view");
			return;
		}
		Inventory top = view.getTopInventory();
		print(name + "'s view \"" + view.getTitle() + "\" (" + top.getSize() + " slots):");
		for (int i = 0; i < top.getSize(); i++) {
			if (top.getItem(i) != null) {
				print("  raw " + i + ": " + describe(top.getItem(i)));
			}
		}
		print(name + "'s cursor: " + describe(view.getCursor()));
	}

	private void block(String[] words) {
		expect(words, 4, "block X Y Z");
		Block block = block(words, 1);
		print("block " + at(block) + ": " + block.getType()
				+ (block.getType() == Material.SPAWNER ? " " + getSpawnerData(block) : ""));
	}

	private void drops() {
		List<String> drops = world.takeDrops();
		if (drops.isEmpty()) {
			print("no drops");
		}
		for (String drop : drops) {
			print(drop);
		}
	}

	private void region(String[] words) {
		if (words.length != 7 && words.length != 8) {
			throw new BadLine("usage: region X1 Y1 Z1 X2 Y2 Z2 [OWNER]");
		}
		WorldGuardPlugin plugin = (WorldGuardPlugin) loaded("WorldGuard");
		plugin.addRegion(number(words[1]), number(words[2]), number(words[3]), number(words[4]), number(words[5]), number(words[6]),
				words.length == 8 ? words[7] : null);
		print("region " + join(words, 1) + " added");
	}

	private void claim(String[] words) {
		expect(words, 6, "claim OWNER X1 Z1 X2 Z2");
		GriefPrevention plugin = (GriefPrevention) loaded("GriefPrevention");
		plugin.addClaim(words[1], number(words[2]), number(words[3]), number(words[4]), number(words[5]));
		print("claim of " + words[1] + " at " + join(words, 2) + " added");
	}

	private void shop(String[] words, String text) {
		if (words.length >= 4 && words[1].equals("give")) {
			SpawnerProvider provider = spawnerProvider();
			Player player = player(words[2]);
			/* The custom name is the rest of the line, as typed */
			String customName = text.replaceFirst("^shop\\s+give\\s+\\S+\\s+\\S+\\s*", "");
			ItemStack item = provider.getSpawnerItem(words[3], customName);
			int slot = player.getInventory().firstEmpty();
			if (slot < 0) {
				throw new BadLine(player.getName() + "'s inventory is full");
			}
			player.getInventory().setItem(slot, item);
			print("shop gave " + player.getName() + " slot " + slot + ": " + describe(player.getInventory().getItem(slot)));
		} else if (words.length == 3 && words[1].equals("check")) {
			SpawnerProvider provider = spawnerProvider();
			Player player = player(words[2]);
			ItemStack item = player.getInventory().getItemInMainHand();
			print("shop check " + player.getName() + ": id " + provider.getSpawnerEntityId(item)
					+ ", name " + provider.getSpawnerEntityName(item));
		} else {
			throw new BadLine("usage: shop give NAME TYPE [CUSTOM NAME] | shop check NAME");
		}
	}

	private SpawnerProvider spawnerProvider() {
		loaded("ShopGUIPlus");
		SpawnerProvider provider = ShopGuiPlugin.getInstance().getSpawnerProvider();
		if (provider == null) {
			throw new BadLine("no spawner provider registered");
		}
		return provider;
	}

	// *** Printing *** \\

	/* Prints a line to the server's output, without Minecraft colour codes */
	public void print(String line) {
		out.println(line.replaceAll("§.", ""));
		out.flush();
	}

	/* Stand-in internals: a logger that prints "[LEVEL] <prefix>message" (and any exception's stack trace) */
	public Logger newLogger(final String prefix) {
		Logger newLogger = Logger.getAnonymousLogger();
		newLogger.setUseParentHandlers(false);
		final SimpleFormatter formatter = new SimpleFormatter();
		newLogger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel().getName() + "] " + prefix + formatter.formatMessage(record));
				if (record.getThrown() != null) {
					StringWriter trace = new StringWriter();
					record.getThrown().printStackTrace(new PrintWriter(trace));
					print(trace.toString().trim());
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return newLogger;
	}

	/* An item as printed: AMOUNT MATERIAL "display name" SNBT-tag (name and tag when it has them), or "empty" */
	public static String describe(ItemStack item) {
		if (item == null || item.getType() == Material.AIR) {
			return "empty";
		}
		StringBuilder text = new StringBuilder(item.getAmount() + " " + item.getType());
		ItemMeta meta = item.getItemMeta();
		if (meta.hasDisplayName()) {
			text.append(" \"").append(meta.getDisplayName()).append('"');
		}
		if (item.getTag() != null) {
			try {
				text.append(' ').append(TagStringIO.get().asString(item.getTag()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return text.toString();
	}

	// *** Reading console lines *** \\

	private Player player(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new BadLine("no player " + name);
		}
		return player;
	}

	private Object loaded(String pluginName) {
		Object plugin = pluginManager.getPlugin(pluginName);
		if (plugin == null) {
			throw new BadLine(pluginName + " is not loaded");
		}
		return plugin;
	}

	private static InventoryView openView(Player player) {
		if (player.getOpenInventory() == null) {
			throw new BadLine(player.getName() + " has no open view");
		}
		return player.getOpenInventory();
	}

	private Block block(String[] words, int first) {
		return world.getBlockAt(number(words[first]), number(words[first + 1]), number(words[first + 2]));
	}

	private static void expect(String[] words, int count, String usage) {
		if (words.length != count) {
			throw new BadLine("usage: " + usage);
		}
	}

	private static int number(String word) {
		try {
			return Integer.parseInt(word);
		} catch (NumberFormatException e) {
			throw new BadLine("not a number: " + word);
		}
	}

	private static int slot(String word, int count) {
		int slot = number(word);
		if (slot < 0 || slot >= count) {
			throw new BadLine("no slot " + slot + " (0 to " + (count - 1) + ")");
		}
		return slot;
	}

	private static String join(String[] words, int first) {
		return String.join(" ", Arrays.copyOfRange(words, first, words.length));
	}

	private static String at(Block block) {
		return block.getX() + " " + block.getY() + " " + block.getZ();
	}

	private static String outcome(boolean cancelled) {
		return cancelled ? "cancelled" : "done";
	}

}

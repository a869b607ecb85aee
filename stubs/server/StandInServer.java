// Stand-in for a Minecraft server: the host that loads iQuestion here. Not a real server; see README.md.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final Logger logger = Logger.getLogger("Minecraft");
	private final CommandSender console = new Sender("CONSOLE");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public StandInServer(PrintStream out) {
		this.out = out;
	}

	/** Starts the server with the plug-in on the class path, then handles the lines typed on standard input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		server.load();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
		reader.start();
		long next = System.currentTimeMillis();
		while (reader.isAlive() || !lines.isEmpty()) {
			String line = lines.poll(50, TimeUnit.MILLISECONDS);
			if (line != null)
				server.handle(line);
			for (; System.currentTimeMillis() >= next; next += 50)
				server.tick();
		}
	}

	/** Reads plugin.yml, creates its main class with the commands it declares, and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) name, new PluginCommand((String) name));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, commands);
		plugin.onEnable();
		return plugin;
	}

	/** One typed line: "join NAME", "NAME /command args", or else a console command. */
	public void handle(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ", 2);
		if (words[0].equals("join") && words.length > 1)
			join(words[1]);
		else if (words.length > 1 && players.containsKey(words[0]) && words[1].startsWith("/"))
			dispatchCommand(players.get(words[0]), words[1].substring(1));
		else
			dispatchCommand(console, line);
	}

	private void join(String name) throws ReflectiveOperationException {
		Player player = new OnlinePlayer(name);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * A command with no executor falls through to say or the unknown-command reply here, while in
	 * Bukkit a plug-in command with no executor runs its plug-in's own onCommand.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command != null && command.getExecutor() != null)
			return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		if (words[0].equals("say") && words.length > 1) {
			for (Player player : players.values())
				player.sendMessage("[Server] " + commandLine.substring(4));
			return true;
		}
		sender.sendMessage("Unknown command: " + words[0]);
		return false;
	}

	public Logger getLogger() {
		return logger;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, while Bukkit ties each listener to its plug-in and
	 * throws for one that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Runs a BukkitRunnable on the main thread after the given ticks, the next tick at the earliest. */
	public BukkitTask schedule(Runnable runnable, long ticks) {
		Task task = new Task(runnable, currentTick + Math.max(1, ticks));
		tasks.add(task);
		return task;
	}

	/** One tick of the main thread, 20 a second: runs the tasks that are due. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks))
			if (task.due <= currentTick && tasks.remove(task))
				task.runnable.run();
	}

	private class Task implements BukkitTask {
		private final Runnable runnable;
		private final long due;

		Task(Runnable runnable, long due) {
			this.runnable = runnable;
			this.due = due;
		}

		public void cancel() {
			tasks.remove(this);
		}
	}

	/** Prints each message it is sent as "to NAME: message", without colour codes. */
	private class Sender implements CommandSender {
		private final String name;

		Sender(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			out.println("to " + name + ": " + message.replaceAll("\u00a7.", ""));
		}

		public String getName() {
			return name;
		}
	}

	private class OnlinePlayer extends Sender implements Player {
		OnlinePlayer(String name) {
			super(name);
		}
	}
}

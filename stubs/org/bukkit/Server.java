// Stand-in for the Bukkit API, only what iQuestion calls; a real server supplies the real one.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public interface Server {
	Logger getLogger();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	CommandSender getConsoleSender();

	PluginManager getPluginManager();
}

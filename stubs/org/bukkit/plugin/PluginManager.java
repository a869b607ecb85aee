// Stand-in for the Bukkit API, only what iQuestion calls; a real server supplies the real one.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}

// Stand-in for the Bukkit API, only what iQuestion calls; a real server supplies the real one.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
}

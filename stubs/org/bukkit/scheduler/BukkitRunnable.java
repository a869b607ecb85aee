// Stand-in for the Bukkit API, only what iQuestion calls; a real server supplies the real one.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import server.StandInServer;

public abstract class BukkitRunnable implements Runnable {
	public BukkitTask runTask(Plugin plugin) {
		return runTaskLater(plugin, 1);
	}

	/**
	 * Scheduling twice is allowed here; Bukkit throws IllegalStateException.
	 */
	public BukkitTask runTaskLater(Plugin plugin, long ticks) {
		return ((StandInServer) plugin.getServer()).schedule(this, ticks);
	}
}

// Stand-in for the Bukkit API, only what iQuestion calls; a real server supplies the real one.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();
}

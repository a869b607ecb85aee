// Stand-in for the Bukkit API, only what iQuestion calls; a real server supplies the real one.
package org.bukkit;

/**
 * Only three colours here, unlike Bukkit's ChatColor, which has the full set.
 */
public enum ChatColor {
	AQUA('b'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

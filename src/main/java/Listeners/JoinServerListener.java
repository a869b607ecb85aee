package Listeners;

import net.garrerix.Answer;
import net.garrerix.AttatchPlayerData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class JoinServerListener implements Listener {
	
	private Plugin plugin;
	
	public JoinServerListener(Plugin pl) {
		plugin = pl;
	}
	
	/**
	 * Attaches null answer to player who joins, so that there is
	 * always a possibility of a non-null answer.
	 */
	
	@EventHandler
	public void onServerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		AttatchPlayerData.setPlayerAnswer(player, Answer.NULL_ANSWER);
	}
	
}

package Commands;

import net.garrerix.Answer;
import net.garrerix.AttatchPlayerData;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class AnswerCommand implements CommandExecutor {
	
	/**
	 * AnswerCommand subclasses are created per each user command possibility.
	 * This is what all answer commands inherit, and it's main job is
	 * to determine whether or not the question they're responding too
	 * have an option matching the answer command type and if so it runs
	 * the set answer commands, if not it will say "This answer is not an option.".
	 */
	
	public abstract String getCommandName();
	
	/**
	 * Returns true for any command with this name, even when rejected, so Bukkit never prints the
	 * usage text. False is returned only for a command with another name.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		if (cmd.getName().equalsIgnoreCase(getCommandName())) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				
				if (AttatchPlayerData.getPlayerQuestion(player) == null) {
					player.sendMessage(ChatColor.RED + "You aren't being asked anything.");
				} else {
					
					// The lookup is case-insensitive, and the first matching option wins.
					if (AttatchPlayerData.getPlayerQuestion(player).hasAnswerWithCommand(getCommandName())) {
						AttatchPlayerData.getPlayerQuestion(player).answerWithCommand(getCommandName()).execute();
						
						// The question is cleared only after execute(). Console commands run
						// before this point, but runnables run on a later tick.
						AttatchPlayerData.setPlayerAnswer(player, Answer.NULL_ANSWER);
						AttatchPlayerData.setPlayerQuestion(player, null);
					} else {
						player.sendMessage(ChatColor.RED + "This answer is not an option.");
					}
					
				}
				
				// The answer is reset even when no question exists or the option was rejected.
				AttatchPlayerData.setPlayerAnswer(player, Answer.NULL_ANSWER);
			} else {
				sender.sendMessage(ChatColor.RED + "You must be a player to use this command.");
			}
			return true;
		}
		return false;
	}
	
}

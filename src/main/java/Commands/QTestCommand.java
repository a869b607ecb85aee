/*
 * Builds a sample question for the calling player. It offers two answers that broadcast through
 * console say commands, shows the question with its options, and then leaves it without a running
 * timeout.
 */
package Commands;

import Exceptions.AnswerCommandInvalidException;

import Questions.Question;

import net.garrerix.Answer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class QTestCommand implements CommandExecutor {
	
	private Plugin plugin;
	
	public QTestCommand(Plugin pl) {
		plugin = pl;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		if (cmd.getName().equalsIgnoreCase("qtest")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				
				Answer decline = null;
				try {
					// Decline dispatches both strings as console commands, one after the other in
					// the order given.
					decline = new Answer(plugin, Answer.DECLINE_CMD, "say " + player.getName() + " : too bad.", "say ;) xD :) :D");
				} catch (AnswerCommandInvalidException e) {
					e.printStackTrace();
				}
				
				Answer accept = null;
				try {
					accept = new Answer(plugin, Answer.ACCEPT_CMD, "say " + player.getName());
				} catch (AnswerCommandInvalidException e) {
					e.printStackTrace();
				}
				
				// The constructor already starts the one-second timeout chain and registers this
				// question for the player.
				Question question = new Question(plugin, player, "Would you like your name broadcasted to the server?",
						accept, decline);
				question.setTimeoutSeconds(99999999);
				
				question.ask(true);
				
				question.getAnswerOptions();
				question.getQuestion();
				question.getTimeoutSeconds();
				// Cancels the pending tick, so this question never times out and stays open until
				// it is answered.
				question.stopTimeout();
				
			} else {
				sender.sendMessage(ChatColor.RED + "You must be a player to use this command. Sorry.");
			}
			
			return true;
		}
		
		return false;
	}
	
}

package Questions;

import java.util.ArrayList;

import net.garrerix.Answer;
import net.garrerix.AttatchPlayerData;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class Question {
	
	/**
	 * A question asked to a single player. The Question constructor accepts
	 * multiple user command types to be used as possible answers. When the
	 * player runs one of these commands, the matching answer is executed.
	 * The question times out after a number of seconds.
	 * 
	 * 	Note: Answers can execute console-commands, runnables or both.
	 */
	
	private Plugin plugin;
	private Player player;
	private String question;
	
	/**
	 * @param _question Well just that. Should be easy to read and understandable.
	 * @param _answerOptions You may pass as many answers as you would like. Their outcomes will
	 * come either in the form of console commands, or in the form of
	 * runnables.
	 * 
	 * Note: If an answer has both console-cmds and runnables, the console-cmds will be run first,
	 * and then the runnables. Any code that needs to run multiple times, or later than another code
	 * should be done in one runnable to ensure safe and proper code execution.
	 */
	public Question(Plugin pl, Player _player, String _question, Answer... _answerOptions) {
		plugin = pl;
		question = _question;
		player = _player;
		
		for (Answer answer : _answerOptions)
			answerOptions.add(answer);
		
		// The timer starts before the question is attached to the player. Counting begins at
		// construction, not when ask() is called.
		startTimeout();
		
		AttatchPlayerData.setPlayerQuestion(player, this);
	}
	
	public String getQuestion() {
		//Returns the question!
		return question;
	}
	
	/**
	 * Tells the server to ask the question
	 * to the user. They will have answer options
	 * @param showOptions Show or don't show player possible answers.
	 */
	
	public void ask(boolean showOptions) {
		player.sendMessage(ChatColor.AQUA + question);
		
		if (showOptions) {
			// Zero or one option both print the singular label.
			String optionsStr = (answerOptions.size() <= 1 ? "  Option: " : "  Options: ");
			player.sendMessage(ChatColor.YELLOW +  optionsStr);
			
			for (int x=0; x<answerOptions.size(); x++) 
				player.sendMessage(ChatColor.RED + "    /" + answerOptions.get(x).getUserCmd());
		}
		
		AttatchPlayerData.setPlayerAnswer(player, Answer.NULL_ANSWER);
		AttatchPlayerData.setPlayerQuestion(player, this);
	}
	
	private ArrayList<Answer> answerOptions = new ArrayList<Answer>();
	
	/**
	 * @return Outcome options.
	 */
	
	public ArrayList<Answer> getAnswerOptions() {
		//Holds the answer options passed by the user in the constructor.
		return answerOptions;
	}
	
	public boolean hasAnswerWithCommand(String cmd) {
		for (int x=0; x<answerOptions.size(); x++) {
			if (answerOptions.get(x).getUserCmd().equalsIgnoreCase(cmd))
				return true;
		}
		return false;
	}
	
	public Answer answerWithCommand(String cmd) {
		for (int x=0; x<answerOptions.size(); x++) {
			if (answerOptions.get(x).getUserCmd().equalsIgnoreCase(cmd))
				return answerOptions.get(x);
		}
		return null;
	}
	
	private int timeoutSeconds = 18;
	BukkitTask timeout;
	
	public void setTimeoutSeconds(int seconds) {
		timeoutSeconds = seconds;
	}
	
	public int getTimeoutSeconds() {
		return timeoutSeconds;
	}
	
	private int passedSeconds = 0;
	
	public void timeout() {
		// A timer belonging to a question that was answered or replaced keeps running. This check
		// stops it from clearing the player's current question or sending the message.
		if (AttatchPlayerData.getPlayerQuestion(player) != this) return;
		AttatchPlayerData.setPlayerAnswer(player, Answer.NULL_ANSWER);
		AttatchPlayerData.setPlayerQuestion(player, null);
		player.sendMessage(ChatColor.RED + "Question timed out you may no longer answer.");
	}
	
	/**
	 * Each call counts one second and reschedules itself. With the default of 18, the
	 * constructor's call makes the count 1, and the 19th call times out, after 18 scheduled
	 * seconds. Because timeoutSeconds is read on every call, setTimeoutSeconds still works after
	 * construction.
	 */
	public void startTimeout() {
		passedSeconds++;
		
		if (passedSeconds > timeoutSeconds) {
			timeout();
		} else {
			timeout = new Timeout().runTaskLater(plugin, 20L); //1 second, 20 ticks per second
		}
	}
	
	/**
	 * This cancels only the currently pending one-second task, which ends the chain.
	 */
	public void stopTimeout() {
		timeout.cancel();
	}
	
	private class Timeout extends BukkitRunnable {
		@Override
		public void run() {
			startTimeout();
		}
	}
	
}

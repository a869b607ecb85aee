package net.garrerix;

import Questions.Question;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class AttatchPlayerData {
	
	/**
	 * This class is used not only to store player data but is also
	 * used by the Question class to set the player's answer.
	 * 
	 * This serves as a meeting place between Questions
	 * and Answer Command.
	 */
	
	private static HashMap<Player, Answer> playerAnswers = new HashMap<Player, Answer>();
	
	public static void setPlayerAnswer(Player player, Answer answer) {
		playerAnswers.put(player, answer);
	}
	
	public static Answer getPlayerAnswer(Player player) {
		return playerAnswers.get(player);
	}
	
	private static HashMap<Player, Question> playerQuestions = new HashMap<Player, Question>();
	
	public static void setPlayerQuestion(Player player, Question question) {
		playerQuestions.put(player, question);
	}
	
	public static Question getPlayerQuestion(Player player) {
		return playerQuestions.get(player);
	}
	
}

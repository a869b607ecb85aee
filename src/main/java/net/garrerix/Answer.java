/*
 * Holds one possible reply to a question: a validated reply command name plus console commands or
 * runnables that execute fires. Names are checked case-insensitively against a static list that
 * setupDefaultCommands fills, so construction through the public constructors only succeeds after
 * that setup has run.
 */
package net.garrerix;

import Exceptions.AnswerCommandInvalidException;

import java.util.ArrayList;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Answer {
	
	/**
	 * This class is an outcome possibility, otherwise known as
	 * an answer.
	 * This class stores a list of console commands and runnables
	 * which are run when the answer is chosen.
	 */
	
	private static Plugin plugin;
	
	/**
	 * Each constructor overwrites the single static plugin shared by all answers, which execute
	 * and the exception both use.
	 */
	public Answer(Plugin pl, String _userCmd, String... commandStrings) throws AnswerCommandInvalidException {
		plugin = pl;
		setUserCmd(_userCmd);
		
		for (String cmd : commandStrings)
			commands.add(cmd);
	}
	
	public Answer(Plugin pl, String _userCmd, BukkitRunnable... bukkitRunnables) throws AnswerCommandInvalidException {
		plugin = pl;
		setUserCmd(_userCmd);
		
		for (BukkitRunnable run : bukkitRunnables)
			this.bukkitRunnables.add(run);
	}
	
	/**
	 * Skips name validation, and the unused flag only tells this overload apart. This lets
	 * NULL_ANSWER be built while the class is set up, before the list is filled.
	 */
	private Answer(boolean yes, Plugin pl, String _userCmd, String... commandStrings) {
		plugin = pl;
		userCmd = _userCmd;
		
		for (String cmd : commandStrings)
			commands.add(cmd);
	}
	
	private static ArrayList<String> defaultCommands = new ArrayList<String>();
	
	public static void setupDefaultCommands() {
		defaultCommands.add(Answer.ACCEPT_CMD);
		defaultCommands.add(Answer.DECLINE_CMD);
		defaultCommands.add(Answer.LATER_CMD);
		defaultCommands.add(Answer.NEVER_CMD);
		defaultCommands.add(Answer.NULL_CMD);
	}
	
	private String userCmd;
	
	public String getUserCmd() {
		return userCmd;
	}
	
	private static boolean arrayListHasIgnoreCase(ArrayList<String> al, String str) {
		for (int x=0; x<al.size(); x++) 
			if (al.get(x).equalsIgnoreCase(str)) return true;
		return false;
	}
	
	public void setUserCmd(String _userCmd) throws AnswerCommandInvalidException {
		// The match ignores case, so "ACCEPT" passes and is stored exactly as given.
		if (arrayListHasIgnoreCase(defaultCommands, _userCmd)) {
			userCmd = _userCmd;
		} else {
			throw new AnswerCommandInvalidException(plugin);
		}
	}
	
	private ArrayList<BukkitRunnable> bukkitRunnables = new ArrayList<BukkitRunnable>();
	
	public ArrayList<BukkitRunnable> getBukkitRunnables() {
		return bukkitRunnables;
	}
	
	private ArrayList<String> commands = new ArrayList<String>();
	
	public ArrayList<String> getCommands() {
		return commands;
	}
	
	public void execute() {
		// Runs commands
		for (int x=0; x<commands.size(); x++) {
			// Commands run at once as the console sender, in list order.
			plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), commands.get(x));
		}
		
		// Runs all runnables
		for (int x=0; x<bukkitRunnables.size(); x++) {
			// Runnables are scheduled for the next server tick, so they run after every command
			// above.
			bukkitRunnables.get(x).runTask(plugin);
		}
	}
	
	public static final String ACCEPT_CMD = "accept";
	public static final String DECLINE_CMD = "decline";
	public static final String LATER_CMD = "later";
	public static final String NEVER_CMD = "never";
	public static final String NULL_CMD = "-null";
	public static final Answer NULL_ANSWER = new Answer(true, plugin, NULL_CMD);
	
	public boolean isNullCmd() {
		// This comparison is case-sensitive, unlike the name check in setUserCmd.
		return userCmd.equals(NULL_CMD);
	}
	
}

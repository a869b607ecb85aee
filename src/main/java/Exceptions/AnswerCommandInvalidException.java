package Exceptions;

import org.bukkit.plugin.Plugin;

public class AnswerCommandInvalidException extends Exception {
	
	/**
	 * This exception is thrown when someone is calling either the
	 * Answer() constructor creating a user command or calling
	 * setUserCmd with an invalid user command (one not among the
	 * default commands set up in Answer.setupDefaultCommands()).
	 */
	
	private Plugin plugin;
	
	public AnswerCommandInvalidException(Plugin pl) {
		plugin = pl;
	}
	
	/**
	 * This prints no stack trace. It logs one line at info level through the given plugin, so that
	 * plugin must not be null.
	 */
	@Override
	public void printStackTrace() {
		plugin.getServer().getLogger().info("Error creating an Answer object as the command type was invalid.");
	}
	
}

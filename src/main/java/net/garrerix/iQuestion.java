/*
 * Plugin entry point that wires the four reply commands, the test command and the join listener to
 * their handlers.
 */
package net.garrerix;

import Commands.AcceptCommand;
import Commands.DeclineCommand;
import Commands.LaterCommand;
import Commands.NeverCommand;
import Commands.QTestCommand;

import Listeners.JoinServerListener;

import org.bukkit.plugin.java.JavaPlugin;

public class iQuestion extends JavaPlugin {
	
	public void onEnable() {
		// Must come first, because answers built later are validated against the list this call
		// fills.
		Answer.setupDefaultCommands();
		
		getCommand(Answer.ACCEPT_CMD).setExecutor(new AcceptCommand());
		getCommand(Answer.DECLINE_CMD).setExecutor(new DeclineCommand());
		getCommand(Answer.LATER_CMD).setExecutor(new LaterCommand());
		getCommand(Answer.NEVER_CMD).setExecutor(new NeverCommand());
		
		// nullcommand needs no executor, it's just null
		
		getCommand("qtest").setExecutor(new QTestCommand(this));
		
		getServer().getPluginManager().registerEvents(new JoinServerListener(this), this);
	}
	
}

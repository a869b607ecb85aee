package net.garrerix;

import static org.junit.jupiter.api.Assertions.*;

import Exceptions.AnswerCommandInvalidException;

import Questions.Question;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.StandInServer;

public class iQuestionTest {
	
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The stream flushes on every println, so out.toString() already holds each message sent so
	 * far.
	 */
	private StandInServer server = new StandInServer(new PrintStream(out, true));
	private Plugin plugin;
	private Player alex;
	
	@BeforeEach
	public void start() throws Exception {
		plugin = server.load();
		// Two players join so that a broadcast shows one line each, Alex before Sam, because the
		// server keeps players in join order.
		type("join Alex", "join Sam");
		alex = server.getPlayer("Alex");
	}
	
	private String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.handle(line);
		return out.toString();
	}
	
	private void ticks(int count) {
		for (int x=0; x<count; x++)
			server.tick();
	}
	
	@Test
	public void loadingBindsTheAnswerCommands() throws Exception {
		// Each answer command is bound at load, so each one gets the nothing-asked reply and not
		// the unknown-command reply.
		String said = type("Alex /accept", "Alex /decline", "Alex /later", "Alex /never");
		assertEquals("to Alex: You aren't being asked anything.\n".repeat(4), said);
	}
	
	@Test
	public void qtestAsksTheDemoQuestion() throws Exception {
		assertEquals("to Alex: Would you like your name broadcasted to the server?\nto Alex:   Options: \n"
				+ "to Alex:     /accept\nto Alex:     /decline\n", type("Alex /qtest"));
	}
	
	@Test
	public void answerRunsItsConsoleCommandsInOrderAndEndsTheQuestion() throws Exception {
		type("Alex /qtest");
		// Declining runs two say commands in order, and each is printed to Alex and then to Sam.
		assertEquals("to Alex: [Server] Alex : too bad.\nto Sam: [Server] Alex : too bad.\n"
				+ "to Alex: [Server] ;) xD :) :D\nto Sam: [Server] ;) xD :) :D\n", type("Alex /decline"));
		assertEquals("to Alex: You aren't being asked anything.\n", type("Alex /accept"));
	}
	
	@Test
	public void answerErrors() throws Exception {
		assertEquals("to Sam: You aren't being asked anything.\n", type("Sam /accept"));
		type("Alex /qtest");
		// The demo question does not offer /later, so it is rejected and the question stays open
		// for the /accept that follows.
		assertEquals("to Alex: This answer is not an option.\n", type("Alex /later"));
		assertEquals("to Alex: [Server] Alex\nto Sam: [Server] Alex\n", type("Alex /accept"));
		// The console gets a different wording for accept than for qtest.
		assertEquals("to CONSOLE: You must be a player to use this command.\n"
				+ "to CONSOLE: You must be a player to use this command. Sorry.\n", type("accept", "qtest"));
	}
	
	@Test
	public void questionFromAnotherPluginRunsItsRunnableOnTheScheduler() throws Exception {
		List<String> ran = new ArrayList<String>();
		Question question = new Question(plugin, alex, "Ready?", new Answer(plugin, Answer.NEVER_CMD, new BukkitRunnable() {
			public void run() {
				ran.add("never");
			}
		}));
		out.reset();
		// ask(false) prints only the text, while ask(true) adds the option list, which says
		// "Option" because there is a single answer.
		question.ask(false);
		question.ask(true);
		assertEquals("to Alex: Ready?\nto Alex: Ready?\nto Alex:   Option: \nto Alex:     /never\n", out.toString());
		type("Alex /never");
		// Answering only schedules the runnable, so nothing runs until the next tick.
		assertEquals(List.of(), ran);
		ticks(1);
		assertEquals(List.of("never"), ran);
	}
	
	@Test
	public void unansweredQuestionTimesOut() throws Exception {
		new Question(plugin, alex, "Quick?", new Answer(plugin, Answer.ACCEPT_CMD, "say yes")).setTimeoutSeconds(1);
		Question stopped = new Question(plugin, server.getPlayer("Sam"), "Quick?");
		stopped.setTimeoutSeconds(1);
		stopped.stopTimeout();
		out.reset();
		// A one-second timeout is 20 ticks, so 19 ticks print nothing, and Sam's stopped timeout
		// never fires.
		ticks(19);
		assertEquals("", out.toString());
		ticks(1);
		assertEquals("to Alex: Question timed out you may no longer answer.\n", out.toString());
		assertEquals("to Alex: You aren't being asked anything.\n", type("Alex /accept"));
		// Asking Alex again and answering Sam's question leave both one-second timeouts silent,
		// and Alex's accept then answers the latest question.
		new Question(plugin, alex, "Replaced?").setTimeoutSeconds(1);
		new Question(plugin, alex, "Still asked?", new Answer(plugin, Answer.ACCEPT_CMD, "say yes"));
		new Question(plugin, server.getPlayer("Sam"), "Answered?", new Answer(plugin, Answer.ACCEPT_CMD, "say ok")).setTimeoutSeconds(1);
		type("Sam /accept");
		out.reset();
		ticks(20);
		assertEquals("", out.toString());
		assertEquals("to Alex: [Server] yes\nto Sam: [Server] yes\n", type("Alex /accept"));
	}
	
	@Test
	public void invalidAnswerTypeIsLogged() {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		server.getLogger().addHandler(handler);
		// The unknown type "maybe" makes the constructor throw, and the error goes to the server
		// logger that the handler listens to.
		assertThrows(AnswerCommandInvalidException.class, () -> new Answer(plugin, "maybe", "say maybe")).printStackTrace();
		// StreamHandler buffers its output, so the log is empty until it is flushed.
		handler.flush();
		server.getLogger().removeHandler(handler);
		assertTrue(log.toString().contains("Error creating an Answer object as the command type was invalid."));
	}
	
	@Test
	public void joiningPlayerGetsTheNullAnswer() {
		// The join listener gives each new player the shared null answer.
		assertSame(Answer.NULL_ANSWER, AttatchPlayerData.getPlayerAnswer(alex));
	}
	
}

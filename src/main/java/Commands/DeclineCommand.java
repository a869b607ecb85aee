/*
 * Supplies the name "decline", so the inherited handler answers with it.
 */
package Commands;

public class DeclineCommand extends AnswerCommand {
	
	public String getCommandName() {
		return "decline";
	}
	
}

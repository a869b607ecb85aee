/*
 * Supplies the name "accept", so the inherited handler answers with it.
 */
package Commands;

public class AcceptCommand extends AnswerCommand {
	
	public String getCommandName() {
		return "accept";
	}
	
}

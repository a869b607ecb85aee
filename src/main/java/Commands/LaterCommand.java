/*
 * Supplies the name "later", so the inherited handler answers with it.
 */
package Commands;

public class LaterCommand extends AnswerCommand {
	
	public String getCommandName() {
		return "later";
	}
	
}

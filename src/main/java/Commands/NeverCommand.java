/*
 * Supplies the name "never", so the inherited handler answers with it.
 */
package Commands;

public class NeverCommand extends AnswerCommand {
	
	public String getCommandName() {
		return "never";
	}
	
}

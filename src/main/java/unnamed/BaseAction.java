/*
 * Empty abstract base for Swing actions; subclasses must implement actionPerformed.
 */
package unnamed;

import javax.swing.AbstractAction;

public abstract class BaseAction extends AbstractAction {

}

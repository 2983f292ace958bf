/*
 * Builds a dialog for choosing log categories. The constructor turns each list element into a
 * titled panel through addCategory, which uses populateCategory to fill it with one checkbox per
 * option and an All/None toolbar. The panels are stacked vertically inside a borderless scroll
 * pane.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * A dialog for selecting log categories.
 */
public final class LogCategoriesDialog extends JDialog {

	public final JPanel categoryContainer = new JPanel();

	/**
	 * Every element of categories must be a LogCategory, or the cast in the loop throws
	 * ClassCastException; an empty list gives a dialog with no panels.
	 */
	public LogCategoriesDialog(List categories) {
		setTitle("Select logging categories...");
		this.categoryContainer.setLayout(new BoxLayout(categoryContainer, BoxLayout.Y_AXIS));
		this.categoryContainer.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		for (Object category : categories) {
			addCategory((LogCategory) category);
		}

		JScrollPane scrollPane = new JScrollPane(categoryContainer);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		add(scrollPane);

		setMaximumSize(new Dimension(750, 550));
		// Resizing is turned off and pack sizes the window to its contents, so the window keeps
		// the size it is built with.
		setResizable(false);
		pack();
	}

	/**
	 * The panel must use a BorderLayout, because the options go in CENTER and the toolbar in
	 * NORTH; addCategory passes one that does.
	 */
	public static void populateCategory(LogCategory category, JPanel panel) {
		final JPanel optionPanel = new JPanel();
		optionPanel.setLayout(new BoxLayout(optionPanel, BoxLayout.Y_AXIS));

		for (LogOption option : category.getOptions()) {
			JCheckBox checkBox = new JCheckBox(option.getLabel());
			// Every checkbox starts unselected and gets its own new listener.
			checkBox.setSelected(false);
			checkBox.setFocusable(false);
			checkBox.addItemListener(new ItemChangeListener());
			optionPanel.add(checkBox);
		}

		JToolBar buttonBar = new JToolBar();
		buttonBar.setFloatable(false);
		JButton all = new JButton("All");
		all.setFocusable(false);
		all.addActionListener(new SelectAllListener());
		buttonBar.add(all);
		JButton none = new JButton("None");
		none.setFocusable(false);
		none.addActionListener(new SelectNoneListener());
		buttonBar.add(none);
		panel.add(optionPanel, BorderLayout.CENTER);
		panel.add(buttonBar, BorderLayout.NORTH);
	}

	public final void addCategory(LogCategory category) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder(category.getName()));
		populateCategory(category, panel);
		categoryContainer.add(panel);
	}

}

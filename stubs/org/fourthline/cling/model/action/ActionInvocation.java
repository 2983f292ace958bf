/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) ActionInvocation: an action with the
 * values of its input arguments.
 */
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Action;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation {
    private final Action action;
    private final Map<String, String> input = new LinkedHashMap<>();

    public ActionInvocation(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Takes any name. Cling rejects a name that is not among the action's inputs.
     */
    public void setInput(String name, Object value) {
        input.put(name, value == null ? null : value.toString());
    }

    public Map<String, String> getInput() {
        return input;
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * next and prev both start out referring to this entry; values starts null.
 */
public final class LinkedEntry {

    public final Object key;

    public LinkedEntry next = this;

    public LinkedEntry prev = this;

    public ArrayList values;

    public LinkedEntry(Object key) {

        this.key = key;

    }

}

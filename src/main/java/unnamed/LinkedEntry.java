package unnamed;

import java.util.ArrayList;

/**
 * self and alias both start out referring to this entry; items starts null.
 */
public final class LinkedEntry {

    public final Object target;

    public LinkedEntry self = this;

    public LinkedEntry alias = this;

    public ArrayList items;

    public LinkedEntry(Object target) {

        this.target = target;

    }

}

package unnamed;

/**
 * Elements held in an array; the first size slots are in use.
 */
public class ElementStack {
    public Object[] elements = new Object[10];
    public int size;
}

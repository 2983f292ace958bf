package unnamed;

/** Appends a row of a table dump to text. */
public final class RowFormatter {
    public static void append(RowCursor row, StringBuilder out) {
        // Printed in List.toString form, e.g. values 1, "a", null give [1, a, null].
        out.append(row.values).append('\n');
    }
}

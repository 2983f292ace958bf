/*
 * Immutable holder for three strings, a title, a url and a type, all set once in the constructor.
 */
package unnamed;

public final class StringTriple {
    public final String title;
    public final String url;
    public final String type;

    public StringTriple(String title, String url, String type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

}

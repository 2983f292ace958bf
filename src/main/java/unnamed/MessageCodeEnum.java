/*
 * Code constant that passes its name, ordinal and value straight to CodeBase.
 */
package unnamed;

public final class MessageCodeEnum extends CodeBase {
    public MessageCodeEnum(String name, int ordinal, int value) {
        super(name, ordinal, value);
    }
}

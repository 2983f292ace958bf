package unnamed;

/**
 * The app event under the name some posters use; a subclass, so subscribers of
 * {@link EventMessage2} receive it too.
 */
public class RefreshEvent extends EventMessage2 {
    public RefreshEvent(int type, Object data) {
        super(type, data);
    }
}

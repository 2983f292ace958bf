package unnamed;

/** Arguments of a ViewCommand. */
public class ViewCommandArguments {
}

package unnamed;

/** Information of a load. */
public class LoadInfo {
}

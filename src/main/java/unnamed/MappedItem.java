package unnamed;

/** An item that an ItemMapper maps. */
public class MappedItem {
}

package unnamed;

/**
 * Filters items based on their properties.
 */
public interface ItemFilter {
	
	/**
	 * Determines whether this filter accepts the given item.
	 * 
	 * @param item the item to filter.
	 * @return <code>true</code> if the given item passes this filter,
	 * or <code>false</code> if not.
	 */
	public boolean accept(LogItem item);

}

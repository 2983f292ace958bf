/*
 * Collects items in an ArrayBlock with default capacity 4; add returns this for chaining, and
 * build sets built and wraps items and size as an ImmutableList.
 */
package unnamed;

public final class ImmutableListBuilder extends ArrayBlock {

    public ImmutableListBuilder() {
        super( 4 );
    }

    public final ImmutableList build() {
        this.built = true;
        return ImmutableList.asImmutableList( this.items, this.size );
    }

    @Override
    public final GrowthCalculator add( Object item ) {
        this.append( item );
        return this;
    }

    public ImmutableListBuilder( int initialCapacity ) {
        super( initialCapacity );
    }
}

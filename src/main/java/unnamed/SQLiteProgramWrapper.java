/*
 * Adapts an Android SQLiteProgram to SupportProgram, passing each bind call and close straight
 * through to the wrapped program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SQLiteProgramWrapper implements SupportProgram {

    public final SQLiteProgram delegate;

    public SQLiteProgramWrapper( SQLiteProgram delegate ) {
        Preconditions.checkNotNull( delegate, "delegate" );
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    /**
     * Blob and string values are checked for null first; SQLiteProgram rejects null values there,
     * so a null parameter goes through bindNull.
     */
    @Override
    public final void bindBlob( int index, byte[] b ) {
        Preconditions.checkNotNull( b, "value" );
        this.delegate.bindBlob( index, b );
    }

    @Override
    public final void bindString( int index, String s ) {
        Preconditions.checkNotNull( s, "value" );
        this.delegate.bindString( index, s );
    }

    /**
     * Indexes are 1-based, as SQLiteProgram expects.
     */
    @Override
    public final void bindNull( int index ) {
        this.delegate.bindNull( index );
    }

    @Override
    public final void bindDouble( int index, double d ) {
        this.delegate.bindDouble( index, d );
    }

    @Override
    public final void bindLong( int index, long l ) {
        this.delegate.bindLong( index, l );
    }
}

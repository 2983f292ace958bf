/*
 * Binder interface whose descriptor is built at class load by replacing each '$' with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface UnusedAppRestrictionsBackportCallback extends IInterface {

    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace( '$', '.' );
}

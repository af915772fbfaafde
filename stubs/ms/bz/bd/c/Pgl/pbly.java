// Stand-in for the security SDK's handler table (R8 name).
package ms.bz.bd.c.Pgl;

import android.util.SparseArray;

public final class pbly {
    public static final SparseArray a = new SparseArray();
}

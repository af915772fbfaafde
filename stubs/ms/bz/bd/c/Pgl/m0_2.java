// Stand-in for the security SDK's event record (R8 name): its id (-1 for none) and its extra data.
package ms.bz.bd.c.Pgl;

public class m0_2 {
    public long a = -1L;
    public Object b;
}

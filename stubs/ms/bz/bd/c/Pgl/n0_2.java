// Stand-in for the security SDK's result callback holder (R8 name).
package ms.bz.bd.c.Pgl;

public class n0_2 {
    public interface pgla {
        void a(String str);
    }
}

// Stand-in for a Kotlin coroutines flow type named so by R8.
package kotlinx.coroutines.flow;

public interface h_2 {
}

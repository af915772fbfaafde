/*
 * Immutable holder for one int, fixed when the object is constructed.
 */
package values;

public final class ValueDefault {
    public final int value;

    public ValueDefault(int value) {
        this.value = value;
    }
}

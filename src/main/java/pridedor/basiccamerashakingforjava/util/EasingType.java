/*
 * Lists the transition names that the command offers as lower-case suggestions.
 */
package pridedor.basiccamerashakingforjava.util;

public enum EasingType {
    LINEAR,
    QUADRATIC,
    CUBIC,
    SINE,
    BOUNCE,
    ELASTIC
}

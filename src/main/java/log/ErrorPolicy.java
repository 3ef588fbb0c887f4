/*
 * Defines two error-handling choices, OnErrorDiscard and OnErrorRecover, with no further behavior.
 */
package log;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover,
}

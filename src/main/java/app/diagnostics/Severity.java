/*
 * Three severity levels; all() returns a new array of them in declaration order.
 */
package app.diagnostics;

public enum Severity {
  WARNING,
  ERROR,
  HIDDEN;

  public static final Severity[] all() {
    return new Severity[]{
        WARNING, ERROR, HIDDEN
    };
  }
}

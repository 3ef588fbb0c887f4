/*
 * A Rule whose isActive returns true unless a subclass overrides it.
 */
package app.diagnostics;

public abstract class AlwaysActiveRule extends Rule {
  @Override
  public boolean isActive() {
    return true;
  }
}

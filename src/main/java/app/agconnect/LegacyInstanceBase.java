/*
 * Empty abstract class marked deprecated, with no members for subclasses to inherit.
 */
package app.agconnect;

@Deprecated
public abstract class LegacyInstanceBase {
}

/*
 * Mutable box for an Integer that stays null until a value is stored.
 */
package app.core;

public final class IntHolder {
  public Integer value = null;
}

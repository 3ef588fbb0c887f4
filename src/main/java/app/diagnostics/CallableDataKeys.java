/*
 * Holds one shared, typed key for attaching user data to callable descriptors. The anonymous
 * subclass makes the key a distinct instance, and the getter returns that same field.
 */
package app.diagnostics;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

import org.jetbrains.annotations.NotNull;

public final class CallableDataKeys {
  @NotNull
  public static final CallableDescriptor.UserDataKey<AlwaysActiveRule> USER_DATA_KEY =
      new CallableDescriptor.UserDataKey<AlwaysActiveRule>() {};

  @NotNull
  public static final CallableDescriptor.UserDataKey<AlwaysActiveRule> getUserDataKey() {
    return USER_DATA_KEY;
  }
}

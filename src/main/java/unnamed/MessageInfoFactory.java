/*
 * Resolves schema descriptors for protobuf lite message classes by asking each class's default
 * instance to build its message info. isSupported and messageInfoFor use the same assignability
 * test, so only classes that pass isSupported avoid the IllegalArgumentException.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Resolves the message info of generated lite messages.
 */
public final class MessageInfoFactory implements MessageInfoResolver {
  public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

  @Override
  public final boolean isSupported(Class<?> clazz) {
    return GeneratedMessageLite.class.isAssignableFrom(clazz);
  }

  @Override
  public final MessageDescriptor messageInfoFor(Class<?> clazz) {
    if (!GeneratedMessageLite.class.isAssignableFrom(clazz)) {
      throw new IllegalArgumentException("Unsupported message type: " + clazz.getName());
    }

    try {
      // dynamicMethod returns a plain Object, which is cast here; any reflective or cast failure
      // is wrapped with the class name.
      return (MessageDescriptor) GeneratedMessageLite.getDefaultInstance(clazz.asSubclass(GeneratedMessageLite.class))
          .dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
    } catch (Exception e) {
      throw new RuntimeException("Unable to get message info for " + clazz.getName(), e);
    }
  }
}

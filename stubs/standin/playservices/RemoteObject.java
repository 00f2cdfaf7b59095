/*
 * Part of the stand-in for Google Play services (see PlayServicesStandIn): the base of its in-memory
 * objects. Play services hands the maps library its objects through the library's internal binder
 * interfaces (IGoogleMapDelegate, IUiSettingsDelegate, the marker and circle delegates, ...). Each
 * stand-in object is a proxy of one such interface and answers only the methods the app's calls reach;
 * any other method fails loudly, naming itself.
 */
package standin.playservices;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

abstract class RemoteObject implements InvocationHandler {
    /** The object handed to the maps library: a proxy of the interface, backed by this. */
    final Object proxy;

    RemoteObject(Class<?> remoteInterface) {
        proxy = Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class<?>[] {remoteInterface}, this);
    }

    /**
     * One method of the interface, by its name in play-services-maps 19.0.0 (the internal names are
     * obfuscated: each case says which public member of the library calls it).
     */
    abstract Object call(String method, Object[] args) throws Exception;

    @Override
    public final Object invoke(Object self, Method method, Object[] args) throws Throwable {
        Object[] a = args == null ? new Object[0] : args;
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return self == a[0];
                case "hashCode":
                    return System.identityHashCode(self);
                default:
                    return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(self));
            }
        }
        if (method.getName().equals("asBinder")) {
            return null; // in-process: no binder
        }
        return call(method.getName(), a);
    }

    UnsupportedOperationException unsupported(String method) {
        return new UnsupportedOperationException(
                "Play services stand-in: " + getClass().getSimpleName() + "." + method + " is not used by the app");
    }

    /** The stand-in object behind a proxy, or null when the object is not one of ours. */
    static <T extends RemoteObject> T behind(Object proxy, Class<T> type) {
        if (proxy == null || !Proxy.isProxyClass(proxy.getClass())) {
            return null;
        }
        InvocationHandler handler = Proxy.getInvocationHandler(proxy);
        return type.isInstance(handler) ? type.cast(handler) : null;
    }

    /** The value of the one field of the given type in a library object (its obfuscated name aside). */
    static Object fieldOfType(Object owner, Class<?> ownerClass, Class<?> fieldType) {
        for (Field field : ownerClass.getDeclaredFields()) {
            if (field.getType() == fieldType && Modifier.isStatic(field.getModifiers()) == (owner == null)) {
                try {
                    field.setAccessible(true);
                    return field.get(owner);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(ownerClass.getName() + " has no field of type " + fieldType.getName());
    }
}

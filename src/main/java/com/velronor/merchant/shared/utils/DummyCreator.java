package com.velronor.merchant.shared.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Creates do-nothing implementations of interfaces, to stand in where no real instance exists.
 */
public final class DummyCreator {

    private DummyCreator() {
        // hide constructor
    }

    /**
     * Every method of the returned instance does nothing and returns null, false or zero.
     * The type must be an interface.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createDummy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new DoNothing());
    }

    /**
     * Returns the instance itself, or a dummy of the type when it is null.
     */
    public static <T> T asNonNull(T instance, Class<T> type) {
        return instance != null ? instance : createDummy(type);
    }

    private static class DoNothing implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return invokeObjectMethod(proxy, method, args);
            }
            return defaultValue(method.getReturnType());
        }

        private Object invokeObjectMethod(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "Dummy" + proxy.getClass().getInterfaces()[0].getSimpleName();
            }
        }

        private Object defaultValue(Class<?> type) {
            if (!type.isPrimitive() || type == void.class) {
                return null;
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == char.class) {
                return '\0';
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type == double.class) {
                return 0d;
            }
            if (type == byte.class) {
                return (byte) 0;
            }
            if (type == short.class) {
                return (short) 0;
            }
            return 0;
        }
    }
}

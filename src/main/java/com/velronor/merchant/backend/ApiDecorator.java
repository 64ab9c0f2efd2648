/*
 * Dynamic proxy handler that runs each Precondition against a call, then forwards the call by
 * reflection to the wrapped object. The from method builds such a proxy for one interface. A
 * precondition that throws IllegalArgumentException is logged and rethrown, so the real method is
 * not reached. Because forwarding goes through reflection, errors from the real method arrive
 * wrapped, and isDecorated and undecorate let callers detect and unwrap them.
 */
package com.velronor.merchant.backend;

import de.jodamob.android.logging.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;

public class ApiDecorator implements InvocationHandler {
    private final Object realObject;
    private final List<Precondition> preconditions;

    public static boolean isDecorated(Throwable error) {
        return error instanceof InvocationTargetException || error instanceof UndeclaredThrowableException;
    }

    public static Throwable undecorate(Throwable error) {
        // Method.invoke wraps the real method's exception in InvocationTargetException. A proxy
        // raises UndeclaredThrowableException for a checked exception that its interface does not
        // declare.
        if (error instanceof InvocationTargetException) {
            return error.getCause();
        }

        if (error instanceof UndeclaredThrowableException) {
            return ((UndeclaredThrowableException) error).getUndeclaredThrowable();
        }

        return error;
    }

    public static <T> T from(Class<T> proxyClass, T api, List<Precondition> preconditions) {
        return (T) Proxy.newProxyInstance(
                proxyClass.getClassLoader(),
                new Class[]{ proxyClass },
                new ApiDecorator(api, preconditions)
        );
    }

    public <T> ApiDecorator(T realObject, List<Precondition> preconditions) {
        this.realObject = realObject;
        this.preconditions = preconditions;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            checkAllPreconditions(method, args);
        } catch (IllegalArgumentException e) {
            Log.wtf(e);
            throw e;
        }

        return forwardMethodCall(method, args);
    }

    private Object forwardMethodCall(Method method, Object[] args) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // The method is found on the runtime class of the real object by name and parameter types,
        // so it must be public there.
        Method methodToProxy = this.realObject.getClass().getMethod(method.getName(), method.getParameterTypes());

        return methodToProxy.invoke(this.realObject, args);
    }

    private void checkAllPreconditions(Method method, Object[] args) {
        // Preconditions run in list order; the first one that throws stops the rest.
        for (Precondition precondition : this.preconditions) {
            precondition.check(method, args);
        }
    }

    public interface Precondition {
        void check(Method method, Object[] args) throws IllegalArgumentException;
    }
}

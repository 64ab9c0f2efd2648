/*
 * Rejects a call before it is sent when any argument bound to a Retrofit @Path parameter is null
 * or prints as an empty string. Arguments are matched to parameters by index through the method's
 * parameter annotations, and RestApiFactory installs this check as a precondition by default.
 */
package com.velronor.merchant.backend.transport;

import com.velronor.merchant.backend.ApiDecorator;
import com.velronor.merchant.shared.utils.StringUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import retrofit.http.Path;

class CheckForEmptyPathElements implements ApiDecorator.Precondition {

    @Override
    public void check(final Method method, final Object[] args) throws IllegalArgumentException {
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        // Example: getDeal("de", "", uuid) fails at index 1 with a message ending "getDeal with
        // parameter 1".
        for (int i = 0; i < args.length; ++i) {
            Annotation[] annotationsForThisParameter = parameterAnnotations[i];
            check(args[i], annotationsForThisParameter, method.getName() + " with parameter " + i);
        }
    }

    private void check(final Object argument, final Annotation[] annotationsForThisParameter, final String method) {
        for (Annotation annotation : annotationsForThisParameter) {
            if (annotation instanceof Path) {
                check(argument, method);
            }
        }
    }

    private void check(final Object argument, final String method) {
        // The check uses toString(), so a non-string path value counts as empty only when it
        // prints as "".
        if (argument == null || StringUtils.nullOrEmpty(argument.toString())) {
            throw new IllegalArgumentException("empy path element not allowed for " + method);
        }
    }
}

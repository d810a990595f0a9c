/*
 * Builds the handler for one service interface method. The request factory is parsed from the
 * method's annotations first, then the return type is checked, and HttpServiceMethod builds the
 * result.
 */
package app.http;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod<T> {
    public static <T> ServiceMethod<T> parseAnnotations(Retrofit retrofit, Method method) {
        RequestFactory requestFactory = RequestFactory.parse(retrofit, method);
        Type returnType = method.getGenericReturnType();
        // Rejects return types such as List<T> or List<?>, and void returns, each with a method
        // error.
        if (Utils.hasUnresolvableType(returnType)) {
            throw Utils.methodError(
                    method,
                    "Method return type must not include a type variable or wildcard: %s",
                    returnType
            );
        }
        if (returnType == void.class) {
            throw Utils.methodError(method, "Service methods cannot return void.");
        }
        return HttpServiceMethod.parse(retrofit, method, requestFactory);
    }

    public abstract T invoke(Object[] args);
}

/*
 * Supplies the default converters for request and response bodies, chosen by the requested type.
 * requestBodyConverter passes any RequestBody subtype through unchanged. responseBodyConverter
 * streams or buffers raw ResponseBody results, discards bodies typed Void or kotlin.Unit, and
 * returns null for every other type. Each converter is a stateless shared instance.
 */
package app.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import app.http.annotation.Streaming;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class BuiltInConverters extends Converter.Factory {
    /**
     * Cleared the first time kotlin.Unit cannot be loaded, so later lookups skip the Unit check
     * instead of failing again.
     */
    public boolean converterAvailable = true;

    @Override
    public @Nullable Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit
    ) {
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return IdentityRequestBodyConverter.instance;
        }
        return null;
    }

    @Override
    public @Nullable Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // With @Streaming, the live body is returned for the caller to read and close;
            // otherwise the body is read fully into memory.
            return Utils.isAnnotationPresent(annotations, Streaming.class)
                    ? StreamingResponseBodyConverter.instance
                    : BufferingResponseBodyConverter.instance;
        }
        if (type == Void.class) {
            return VoidResponseBodyConverter.instance;
        }
        if (converterAvailable) {
            try {
                if (type == kotlin.Unit.class) {
                    return UnitResponseBodyConverter.instance;
                }
            } catch (NoClassDefFoundError ignored) {
                converterAvailable = false;
            }
        }
        return null;
    }

    public static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseBodyConverter instance = new VoidResponseBodyConverter();

        @Override
        public Void convert(ResponseBody value) {
            // The body is closed without being read, which frees the connection, and the result is
            // null.
            value.close();
            return null;
        }
    }

    public static final class StreamingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingResponseBodyConverter instance = new StreamingResponseBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    public static final class BufferingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingResponseBodyConverter instance = new BufferingResponseBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            try {
                // The finally block closes the original body whether buffering succeeds or throws;
                // the caller receives the buffered copy.
                return Utils.buffer(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class UnitResponseBodyConverter implements Converter<ResponseBody, kotlin.Unit> {
        public static final UnitResponseBodyConverter instance = new UnitResponseBodyConverter();

        @Override
        public kotlin.Unit convert(ResponseBody value) {
            value.close();
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter instance = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException.
            return value.toString();
        }
    }

    public static final class IdentityRequestBodyConverter implements Converter<RequestBody, RequestBody> {
        public static final IdentityRequestBodyConverter instance = new IdentityRequestBodyConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }
}

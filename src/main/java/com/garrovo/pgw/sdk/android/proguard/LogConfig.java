/*
 * Turns APIServices calls into HTTP POSTs through a dynamic proxy. On the caller's thread, call()
 * reads each argument's annotations and gathers headers, with the client decorator's additions,
 * into a BufferedHeaders. It also encodes the body there. The exchange then runs on a shared
 * daemon pool through the configured CallFactory. There a LogLevel applies the gathered headers to
 * a Request and speaks HttpURLConnection. Each outcome is posted back to the main looper.
 */
package com.garrovo.pgw.sdk.android.proguard;

import android.os.Handler;
import android.os.Looper;

import com.garrovo.pgw.sdk.android.core.api.APIServices;
import com.garrovo.pgw.sdk.android.core.api.retrofit.http.Body;
import com.garrovo.pgw.sdk.android.core.api.retrofit.http.Header;
import com.garrovo.pgw.sdk.android.core.api.retrofit.http.POST;
import com.garrovo.pgw.sdk.android.helper.JSONHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's HTTP client. create() gives an APIServices whose every method POSTs its @Body as JSON
 * to the base URL plus its @POST path, with its @Header value and the client's headers, decodes the
 * response JSON into the callback's type and reports it through the ApiCallback on the main thread.
 */
public final class LogConfig {
    /**
     * Shared by every LogConfig: the cached pool reuses idle threads, and daemon threads don't
     * keep the process alive during a request.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PGWSDK-http");
        thread.setDaemon(true);
        return thread;
    });

    private final String baseUrl;
    private final CallFactory callFactory;
    private final RequestDecorator client;

    private LogConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.callFactory = builder.callFactory;
        this.client = builder.client;
    }

    public interface Logger {
        void log(String message);
    }

    /**
     * Sends one request, with the headers and parameters that the decorator adds, and returns the
     * raw response.
     */
    public interface CallFactory {
        RawResponse execute(String url, RequestDecorator request, String body) throws IOException;
    }

    /**
     * Both levels send over HttpURLConnection; FULL logs each exchange through ChunkedLogger.
     */
    public enum LogLevel implements CallFactory {
        FULL,
        NONE;

        @Override
        public RawResponse execute(String url, RequestDecorator request, String body) throws IOException {
            // The decorator edits a fresh Request, so path and query parameters it adds change the
            // URL that is opened, and its headers are set on the connection below.
            Request edited = new Request(url);
            request.decorate(edited);
            Logger logger = this == FULL ? new ChunkedLogger() : null;
            HttpURLConnection connection = (HttpURLConnection) new URL(edited.url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Connect gives up after 15 s and each read after 60 s; either timeout reaches
                // call() as an IOException.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(60000);
                for (Map.Entry<String, String> header : edited.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (logger != null) {
                    logger.log("--> POST " + edited.url + "\n" + edited.headers + "\n" + body);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // Statuses 400 and up carry their body on the error stream, which can be null, so
                // the text falls back to an empty string.
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String text = in == null ? "" : readAll(in);
                if (logger != null) {
                    logger.log("<-- " + code + " " + edited.url + "\n" + text);
                }
                // A non-2xx status is still returned; call() turns it into a RequestError.
                return new RawResponse(code, text);
            } finally {
                connection.disconnect();
            }
        }
    }

    public static final class Builder {
        private String baseUrl;
        private CallFactory callFactory;
        private RequestDecorator client;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addCallFactory(CallFactory callFactory) {
            this.callFactory = callFactory;
            return this;
        }

        public Builder client(RequestDecorator client) {
            this.client = client;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }

    /**
     * The caller casts the proxy to APIServices. Its methods return null and report through their
     * ApiCallback; equals, hashCode and toString run on this LogConfig, not the proxy.
     */
    public Object create() {
        return Proxy.newProxyInstance(APIServices.class.getClassLoader(), new Class<?>[]{APIServices.class},
            (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                call(method, args);
                return null;
            });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(Method method, Object[] args) {
        BufferedHeaders request = new BufferedHeaders();
        Object body = null;
        ApiCallback callback = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        // The ApiCallback is found by type, not annotation; a later @Body or callback overrides an
        // earlier one, and a null @Header argument is sent as the text null.
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Header) {
                    request.addHeader(((Header) annotation).value(), String.valueOf(args[i]));
                } else if (annotation instanceof Body) {
                    body = args[i];
                }
            }
            if (args[i] instanceof ApiCallback) {
                callback = (ApiCallback) args[i];
            }
        }
        // The client's headers join on the calling thread, after the @Header values.
        client.decorate(request);
        Type[] types = method.getGenericParameterTypes();
        // The last parameter's type argument is the response class, e.g.
        // ApiCallback<TransactionResultResponse> gives TransactionResultResponse; anything else
        // throws ClassCastException here, before any request.
        Class responseType = (Class) ((ParameterizedType) types[types.length - 1]).getActualTypeArguments()[0];
        // Plain concatenation, with no slash added or removed where base URL and path meet.
        String url = baseUrl + method.getAnnotation(POST.class).value();
        String json = JSONHelper.toJson(body);
        // An effectively final copy, since callback is reassigned in the loop and the lambdas
        // below capture it.
        ApiCallback target = callback;
        EXECUTOR.execute(() -> {
            Runnable delivery;
            try {
                RawResponse response = callFactory.execute(url, request, json);
                // A status outside 200–299, e.g. 404, becomes a RequestError whose message holds
                // the status, URL and response body.
                if (!response.isSuccessful()) {
                    throw new RequestError("HTTP " + response.code + " from " + url + ": " + response.body, null);
                }
                // Decoding happens on the pool thread; a decode failure lands in the generic catch
                // below.
                ResponsePair pair = new ResponsePair(response, JSONHelper.fromJson(response.body, responseType));
                delivery = () -> target.onResponse(pair.response, pair.payload);
            } catch (RequestError error) {
                delivery = () -> target.onFailure(error);
            } catch (Exception e) {
                // Any other exception is wrapped with itself as cause; a message-less one yields
                // the message text null.
                RequestError error = new RequestError(String.valueOf(e.getMessage()), e);
                delivery = () -> target.onFailure(error);
            }
            // Whichever branch ran, its single delivery is posted to the main looper, so
            // ApiCallback methods run on the main thread.
            new Handler(Looper.getMainLooper()).post(delivery);
        });
    }

    /**
     * Collects all bytes before decoding, so a UTF-8 character split across two reads still
     * decodes whole.
     */
    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * The URL and headers of one request as the decorators edit them.
     */
    private static final class Request implements RequestDecorator.Editor {
        String url;
        final Map<String, String> headers = new LinkedHashMap<>();

        Request(String url) {
            this.url = url;
        }

        @Override
        public void addHeader(String name, String value) {
            headers.put(name, value);
        }

        @Override
        public void addPathParam(String name, String value) {
            addEncodedPathParam(name, encode(value));
        }

        @Override
        public void addEncodedPathParam(String name, String value) {
            url = url.replace("{" + name + "}", value);
        }

        @Override
        public void addQueryParam(String name, String value) {
            addEncodedQueryParam(encode(name), encode(value));
        }

        @Override
        public void addEncodedQueryParam(String name, String value) {
            // The first parameter starts the query with ?, later ones join with &: a=1 then b=2
            // give ?a=1&b=2.
            url += (url.contains("?") ? "&" : "?") + name + "=" + value;
        }

        /**
         * Form encoding: a space becomes + and & becomes %26.
         */
        private static String encode(String value) {
            try {
                return URLEncoder.encode(value, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

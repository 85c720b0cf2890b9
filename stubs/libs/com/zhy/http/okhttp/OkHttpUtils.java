// Stand-in for the okhttputils library (com.zhy.http.okhttp): a small replacement written for this project.
// Builds okhttp3 requests, runs them asynchronously on one plain OkHttpClient (so the JVM's default
// proxy selection applies) and delivers the callback on the main looper. A non-2xx answer is an error.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each static entry point starts a builder whose settings become one okhttp3 Request; execute runs
 * it on the shared client, parses it on OkHttp's thread and posts the outcome to the main looper.
 */
public class OkHttpUtils {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private static final OkHttpClient client = new OkHttpClient();

    /** POST of a text body (content). */
    public static RequestBuilder postString() {
        return new RequestBuilder("postString");
    }

    public static RequestBuilder get() {
        return new RequestBuilder("get");
    }

    /** Multipart POST of the params and the added file. */
    public static RequestBuilder post() {
        return new RequestBuilder("post");
    }

    public static class RequestBuilder {
        private final String kind;
        private String url;
        private String content = "";
        private final Headers.Builder headers = new Headers.Builder();
        private Map<String, String> params;
        private String fileKey;
        private String fileName;
        private File file;

        RequestBuilder(String kind) {
            this.kind = kind;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestBuilder addHeader(String key, String value) {
            headers.add(key, value);
            return this;
        }

        public RequestBuilder headers(Map<String, String> headers) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                this.headers.add(e.getKey(), e.getValue());
            }
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder addFile(String name, String filename, File file) {
            this.fileKey = name;
            this.fileName = filename;
            this.file = file;
            return this;
        }

        public RequestCall build() {
            // Params only reach a post() body; okhttputils' get() appends them to the URL as a
            // query string.
            Request.Builder builder = new Request.Builder().url(url).headers(headers.build());
            if (kind.equals("postString")) {
                builder.post(RequestBody.create(MEDIA_TYPE_PLAIN, content));
            } else if (kind.equals("post")) {
                builder.post(multipartBody());
            }
            return new RequestCall(builder.build());
        }

        private RequestBody multipartBody() {
            // The body is always multipart with an application/octet-stream file part, unlike
            // okhttputils, which sends form-encoded params when no file is added and guesses a
            // file's type from its name.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            multipart.addFormDataPart(fileKey, fileName, RequestBody.create(MEDIA_TYPE_STREAM, file));
            return multipart.build();
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final Callback callback) {
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendError(callback, call, e);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            sendError(callback, call, new IOException("request failed , response's code is : " + response.code()));
                            return;
                        }
                        final Object result = callback.parseNetworkResponse(response, 0);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, 0);
                            }
                        });
                    } catch (Exception e) {
                        sendError(callback, call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void sendError(final Callback callback, final Call call, final Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, 0);
                }
            });
        }
    }
}

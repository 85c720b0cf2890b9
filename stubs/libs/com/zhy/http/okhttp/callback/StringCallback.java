// Stand-in for the okhttputils library (com.zhy.http.okhttp): a small replacement written for this project.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Answers the response body as a String. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}

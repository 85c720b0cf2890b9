// Stand-in for the DSBridge library (wendu.dsbridge): a small replacement written for this project.
// A WebView with JavaScript on and one interface, "_dsbridge", through which the page calls the
// @JavascriptInterface methods of the objects added with addJavascriptObject:
//   _dsbridge.call("name" or "namespace.name", '{"data": arg, "_dscbstub": "callbackName"}')
// answers '{"code":0,"data":result}' ('{"code":-1,...}' when there is no such method or it throws).
// A method whose second parameter is a CompletionHandler answers later: complete(value) runs
// callbackName(value) on the page (main looper) and deletes window.callbackName.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** namespace null or "" makes the methods callable by their plain names. */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object jsb = javaScriptNamespaceInterfaces.get(namespace);
            Method method = jsb == null ? null : findMethod(jsb, methodName);
            if (method == null) {
                return error("no JavascriptInterface method " + namespace + "." + methodName);
            }
            try {
                JSONObject args = new JSONObject(argStr);
                Object arg = args.opt("data");
                final String callback = args.optString("_dscbstub", null);
                JSONObject ret = new JSONObject();
                ret.put("code", 0);
                if (method.getParameterTypes().length == 2) {
                    method.invoke(jsb, arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            callback(callback, retValue);
                        }

                        @Override
                        public void complete() {
                            callback(callback, null);
                        }
                    });
                } else {
                    ret.put("data", method.invoke(jsb, arg));
                }
                return ret.toString();
            } catch (Exception e) {
                return error(String.valueOf(e instanceof InvocationTargetException ? e.getCause() : e));
            }
        }
    }

    private static String error(String message) {
        return "{\"code\":-1,\"data\":" + JSONObject.quote(message) + "}";
    }

    private static Method findMethod(Object jsb, String name) {
        for (Method method : jsb.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                    && (types.length == 1 || (types.length == 2 && types[1] == CompletionHandler.class))) {
                return method;
            }
        }
        return null;
    }

    private void callback(String callback, Object value) {
        if (callback == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("data", value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        final String script = callback + "(" + data + ".data);delete window." + callback + ";";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }
}

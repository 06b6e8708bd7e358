// Stand-in for wendu.dsbridge.DWebView (DSBridge, X5 flavour): an X5 WebView whose page script
// reaches the methods of added objects. The script calls _dsbridge.call("namespace.method",
// '{"data": args, "_dscbstub": "callbackName"}') and gets '{"code": 0, "data": value}' back; a
// method taking (Object, CompletionHandler) answers later by calling window[callbackName](value).
// Only methods marked @JavascriptInterface are reachable.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {
    private final Map<String, Object> namespaces = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    /** Makes the object's methods reachable from script; a null namespace is the default one. */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            namespaces.put(namespace == null ? "" : namespace, object);
        }
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject reply = new JSONObject();
            try {
                reply.put("code", -1);
                int dot = methodName.lastIndexOf('.');
                String namespace = dot < 0 ? "" : methodName.substring(0, dot);
                String name = methodName.substring(dot + 1);
                Object target = namespaces.get(namespace);
                // Real DSBridge also answers its own _dsb namespace, such as hasNativeMethod;
                // nothing is registered under it here, so such calls get code -1.
                if (target == null) {
                    return reply.toString();
                }
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", "");
                Method method = find(target.getClass(), name);
                if (method == null) {
                    return reply.toString();
                }
                Object result;
                if (method.getParameterTypes().length == 2) {
                    // Each complete call runs the page callback and then deletes it, so only the
                    // first answer arrives; real DSBridge's CompletionHandler also has
                    // setProgressData for repeated answers, absent here.
                    CompletionHandler<Object> handler = value -> answer(callback, value);
                    result = method.invoke(target, data, handler);
                } else {
                    result = method.invoke(target, data);
                }
                reply.put("code", 0);
                reply.put("data", result == null ? "" : result);
            } catch (Exception e) {
                android.util.Log.w("DWebView", "call " + methodName + " failed", e);
            }
            return reply.toString();
        }
    }

    private static Method find(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length == 1 || (params.length == 2 && params[1] == CompletionHandler.class)) {
                return method;
            }
        }
        return null;
    }

    private void answer(String callback, Object value) {
        if (callback.isEmpty()) {
            return;
        }
        JSONObject wrap = new JSONObject();
        try {
            wrap.put("data", value == null ? "" : value);
        } catch (JSONException e) {
            return;
        }
        String script = "try{window." + callback + "(" + wrap + ".data);delete window." + callback + ";}catch(e){}";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }
}

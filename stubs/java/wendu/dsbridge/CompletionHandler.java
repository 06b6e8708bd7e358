// Stand-in for wendu.dsbridge.CompletionHandler (DSBridge): completes an asynchronous call from
// the page's script.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}

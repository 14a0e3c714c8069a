// Stand-in for DSBridge-Android (wendu.dsbridge): how a native API method answers a JavaScript call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void setProgressData(T value);
}

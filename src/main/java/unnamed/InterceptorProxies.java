package unnamed;

/** Interceptors that the debug kit puts in front of the app's HTTP clients. */
public class InterceptorProxies {
    public interface Proxy {
    }
}

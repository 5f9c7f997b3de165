package app.host;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * The test host: Robolectric, plus what the JVM lacks that a device has, set up inside the test's
 * sandbox before the app from the manifest starts (AppHost.beforeAppStarts) and right after
 * (AppHost.afterAppStarts); after the test, AppHost.afterTest. The machine has no network beyond
 * loopback: connections to any other host go to a closed loopback port and fail at once, as they
 * would offline.
 */
public class HostRunner extends RobolectricTestRunner {
    static {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                boolean local = host == null || host.equals("localhost") || host.startsWith("127.");
                return List.of(local ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> host = sandbox.bootstrappedClass(AppHost.class);
        host.getMethod("beforeAppStarts").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        host.getMethod("afterAppStarts").invoke(null);
    }

    /** The app's Koin stops with the test, so a later test in this sandbox may start its own. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(AppHost.class.getName())
                    .getMethod("afterTest").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}

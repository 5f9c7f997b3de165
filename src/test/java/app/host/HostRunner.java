package app.host;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * The test host: Robolectric, plus what the JVM lacks that a device has, set up inside the test's
 * sandbox before the app from the manifest starts (AppHost.beforeAppStarts) and right after
 * (AppHost.afterAppStarts).
 */
public class HostRunner extends RobolectricTestRunner {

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
}

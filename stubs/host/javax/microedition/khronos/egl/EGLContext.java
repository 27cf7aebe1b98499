// Stands in for the device's EGL driver (the GPU's EGL entry point) on the Robolectric host
// only; javax.* cannot be shadowed, so this class-path copy wins over android-all's.
// getEGL() answers with a proxy whose eglChooseConfig finds one config; all else is a no-op.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(
            EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        int[] numConfig = (int[]) args[4];
                        if (numConfig != null) {
                            numConfig[0] = 1;
                        }
                        return true;
                    case "eglGetError":
                        return EGL10.EGL_SUCCESS;
                    default:
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) {
                            // Only eglInitialize reports success; every other boolean EGL call
                            // returns false, unlike a working driver.
                            return method.getName().equals("eglInitialize");
                        }
                        return type == int.class ? 0 : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}

/*
 * Checks the behaviour of one ViewHelper instance against the Android platform under Robolectric.
 * The tests cover recognising and adapting Conscrypt TLS sockets, closing resources with failures
 * logged, taking file locks on native-library sources during link-error recovery, wrapping an
 * executor looked up from a component container, and reading display density. Each test is
 * independent apart from the shared helper and the logger handler, which the logging test removes
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.org.conscrypt.OpenSSLSocketImpl;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * All tests use this one helper instance and call a different method of it.
     */
    private final ViewHelper helper = ViewHelper.INSTANCE_MODE_3;

    /**
     * A TLS socket of no provider's.
     */
    public static class PlainSocket extends SSLSocket {
        /**
         * Every override is a no-op or a fixed value, because the socket only has to supply an
         * SSLSocket class outside OpenSSLSocketImpl's hierarchy.
         */
        public String[] getSupportedCipherSuites() { return null; }
        public String[] getEnabledCipherSuites() { return null; }
        public void setEnabledCipherSuites(String[] suites) {}
        public String[] getSupportedProtocols() { return null; }
        public String[] getEnabledProtocols() { return null; }
        public void setEnabledProtocols(String[] protocols) {}
        public SSLSession getSession() { return null; }
        public void addHandshakeCompletedListener(HandshakeCompletedListener listener) {}
        public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) {}
        public void startHandshake() {}
        public void setUseClientMode(boolean mode) {}
        public boolean getUseClientMode() { return true; }
        public void setNeedClientAuth(boolean need) {}
        public boolean getNeedClientAuth() { return false; }
        public void setWantClientAuth(boolean want) {}
        public boolean getWantClientAuth() { return false; }
        public void setEnableSessionCreation(boolean flag) {}
        public boolean getEnableSessionCreation() { return true; }
    }

    @Test
    public void matchesOnlyPlatformSockets() {
        assertTrue(helper.matchesSocket(new OpenSSLSocketImpl()));
        assertFalse(helper.matchesSocket(new PlainSocket()));
    }

    @Test
    public void createsAdapterForOpenSslSuperclass() throws Exception {
        // An anonymous subclass is passed, so the adapter's recorded class being OpenSSLSocketImpl
        // shows that createAdapter climbs to the matching superclass.
        PlatformSocketAdapter adapter = (PlatformSocketAdapter) helper.createAdapter(new OpenSSLSocketImpl() {});
        assertSame(OpenSSLSocketImpl.class, adapter.socketClass);

        // Sockets outside the hierarchy fail with an AssertionError whose message ends in the
        // socket's class.
        AssertionError error = assertThrows(AssertionError.class, () -> helper.createAdapter(new PlainSocket()));
        assertTrue(error.getMessage().endsWith(PlainSocket.class.toString()));
    }

    @Test
    public void releaseClosesAndLogsFailure() {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) { records.add(record); }
            public void flush() {}
            public void close() {}
        };
        // Records are captured straight from Closeables.logger, which release reports through.
        Closeables.logger.addHandler(handler);
        try {
            boolean[] closed = {false};
            // The flag set inside close() proves release called it.
            helper.release((Closeable) () -> closed[0] = true);
            assertTrue(closed[0]);
            // A null argument is accepted, and neither this call nor the successful close produces
            // a log record.
            helper.release(null);
            assertTrue(records.isEmpty());

            IOException failure = new IOException("broken");
            // A close that throws is not rethrown; the IOException is logged at WARNING with the
            // same exception object attached.
            helper.release((Closeable) () -> { throw failure; });
            assertEquals(Level.WARNING, records.get(0).getLevel());
            assertSame(failure, records.get(0).getThrown());
        } finally {
            // Removing the handler in finally keeps later tests' log output out of this list.
            Closeables.logger.removeHandler(handler);
        }
    }

    @Test
    public void recoverWaitsOnUnpackingLocks() throws Exception {
        File unpacked = Files.createTempDirectory("unpacked").toFile();
        File plain = Files.createTempDirectory("plain").toFile();
        File missing = new File(unpacked, "missing");
        // Three sources are used: an unpacking source with an existing directory, a plain
        // directory source, and an unpacking source whose directory does not exist.
        SharedLibrarySource[] sources = {new UnpackingLibrarySource(unpacked), new DirectoryLibrarySource(plain), new UnpackingLibrarySource(missing)};

        // The recovery result is true even though one of the sources fails.
        assertTrue(helper.recover(new UnsatisfiedLinkError(), sources));
        File lock = new File(unpacked, "dso_lock");
        assertTrue(lock.exists());
        // The lock file can be acquired again after recover returns; closing it releases it.
        FileLocks.acquire(unpacked, lock).close();
        assertFalse(new File(plain, "dso_lock").exists());
        // Exactly one message is logged under the unpacking tag, and it names the missing
        // directory, so the failing source is reported rather than stopping recovery.
        assertEquals(1, ShadowLog.getLogsForTag("fb-UnpackingSoSource").size());
        assertTrue(ShadowLog.getLogsForTag("fb-UnpackingSoSource").get(0).msg.contains(missing.toString()));
    }

    @Test
    public void createsWrapperOverContainerExecutor() {
        List<Runnable> ran = new ArrayList<>();
        Executor executor = ran::add;
        // The container answers only the Executor key qualified by ExecutorQualifier and returns
        // null for any other key.
        ComponentSource container = key -> key.equals(new QualifiedKey(ExecutorQualifier.class, Executor.class)) ? executor : null;
        Runnable task = () -> {};
        ((Executor) helper.create(container)).execute(task);
        // The task reached the container's executor exactly once and unchanged.
        assertEquals(List.of(task), ran);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void densityIsTheDisplays() {
        // Under the xhdpi qualifier Android reports a display density of 2.0, which getDensity
        // must return exactly.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(2.0f, helper.getDensity(activity), 0f);
    }
}

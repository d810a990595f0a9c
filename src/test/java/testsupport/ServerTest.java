/*
 * Gives each test method its own account server through TestEnv.startServer, kept in server, and
 * stops it afterward. The null check covers a start that failed.
 */
package testsupport;

import org.junit.After;
import org.junit.Before;

import server.AccountServer;

/** A test with its own account server replacement (TestEnv.startServer) for each test method, stopped after it. */
public abstract class ServerTest {

    protected AccountServer server;

    @Before
    public final void startTestServer() throws Exception {
        server = TestEnv.startServer();
    }

    @After
    public final void stopTestServer() {
        if (server != null) {
            server.stop();
        }
    }
}

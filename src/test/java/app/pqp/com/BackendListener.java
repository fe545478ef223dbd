package app.pqp.com;

import app.pqp.stub.backend.BackendServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the backend stand-in on a free loopback port before the first test of the run and points
 * the app at it through the "pqp.server" setting, so that every test's application (and the
 * Firestore stand-in's seed) sees the same address. Registered in the pom's surefire settings.
 */
public class BackendListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        int port = BackendServer.start(0).getPort();
        System.setProperty("pqp.server", "http://127.0.0.1:" + port + "/");
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        BackendServer.stop();
    }
}

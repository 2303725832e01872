/*
 * Starts a loopback HTTP server that, on /echo, answers a form POST with its Content-Type and
 * body, and answers 404 with no body on any other path, then drives HttpClient against it through
 * a Retrofit interface. Results land in the callback's fields, which the test polls with
 * TestBackend.await before asserting, so each request's outcome is read only after its callback
 * has run.
 */
package mlnx.com.fangutils.http.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gardalor.yun.TestBackend;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import mlnx.com.fangutils.http.callback.HttpCallback;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    interface EchoApi {
        @FormUrlEncoded
        @POST("echo")
        Call<String> echo(@Field("name") String name);

        @FormUrlEncoded
        @POST("missing")
        Call<String> missing(@Field("name") String name);
    }

    private HttpServer server;
    private HttpClient client;
    private String success;
    private Throwable error;
    private String errorCode;
    private boolean errored;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the base URL below reads back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            boolean echo = ex.getRequestURI().getPath().equals("/echo");
            // For /echo the reply is the header and the body joined by "|", such as
            // "application/x-www-form-urlencoded|name=x"; any other path gets an empty reply.
            byte[] reply = (echo ? ex.getRequestHeaders().getFirst("Content-Type") + "|" + body : "").getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, so the 404 carries none.
            ex.sendResponseHeaders(echo ? 200 : 404, reply.length == 0 ? -1 : reply.length);
            if (reply.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply);
                }
            }
            ex.close();
        });
        server.start();
        client = new HttpClient("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/", new OkHttpClient());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private final HttpCallback.CommonCallback<String> callback = new HttpCallback.CommonCallback<String>() {
        @Override
        public void onSuccess(String data) {
            success = data;
        }

        @Override
        public void onError(Throwable e, String code, String msg) {
            errored = true;
            error = e;
            errorCode = code;
        }
    };

    @Test
    public void formPostComesBackAsTextAndFailingStatusReachesOnError() {
        EchoApi api = client.create(EchoApi.class);

        client.execute(api.echo("花 a&b"), callback);
        TestBackend.await(() -> success != null || errored);
        // The field is percent-encoded as UTF-8: the Chinese character becomes three escaped
        // bytes, the space becomes %20 and & becomes %26, so it is not read as a field separator.
        assertEquals("application/x-www-form-urlencoded|name=%E8%8A%B1%20a%26b", success);

        // Cleared so that assertNull below shows the 404 call delivered no success; errored is
        // still false here because the first wait ended on success.
        success = null;
        client.execute(api.missing("x"), callback);
        TestBackend.await(() -> errored);
        assertNull(success);
        assertTrue(error instanceof HttpException);
        assertEquals(404, ((HttpException) error).code());
        assertEquals("404", errorCode);
    }
}

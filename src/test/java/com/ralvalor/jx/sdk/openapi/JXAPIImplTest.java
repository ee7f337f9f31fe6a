/*
 * Checks JXAPIImpl against the JX client installed through JXClientStub: factory sharing,
 * registration, client detection, opening the client, and how sendReq builds share intents or
 * refuses requests. The api under test is built over a ContextWrapper that records each foreground
 * service start. A handler collects every reply, so each test can compare the intents Android
 * received with the errCode delivered. JUnit creates a fresh instance for each test method, so the
 * api, the reply list and the intent list start empty every time.
 */
package com.ralvalor.jx.sdk.openapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvalor.jx.sdk.constants.ConstantsAPI;
import com.ralvalor.jx.sdk.modelbase.BaseReq;
import com.ralvalor.jx.sdk.modelbase.BaseResp;
import com.ralvalor.jx.sdk.modelmsg.IMediaObject;
import com.ralvalor.jx.sdk.modelmsg.JXAppExtendObject;
import com.ralvalor.jx.sdk.modelmsg.JXFileObject;
import com.ralvalor.jx.sdk.modelmsg.JXImageObject;
import com.ralvalor.jx.sdk.modelmsg.JXMediaMessage;
import com.ralvalor.jx.sdk.modelmsg.JXOpenJXObject;
import com.ralvalor.jx.sdk.modelmsg.JXTextObject;
import com.ralvalor.jx.sdk.modelmsg.JXVideoObject;
import com.ralvalor.jx.sdk.modelmsg.JXWebpageObject;
import com.ralvalor.jxclient.JXClientStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JXAPIImplTest implements ConstantsAPI {
    /**
     * Both registration and share intents are expected to target this component of the client
     * package.
     */
    private static final ComponentName SHARE_SERVICE = new ComponentName(JX_PACKAGE, SERVICE_SHARE);

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<BaseResp> replies = new ArrayList<>();
    private final List<Intent> foreground = new ArrayList<>();
    /**
     * Each intent is recorded before being passed on, so tests read the share intents in the order
     * they were sent.
     */
    private final JXAPIImpl api = new JXAPIImpl(new ContextWrapper(app) {
        @Override
        public ComponentName startForegroundService(Intent service) {
            foreground.add(service);
            return super.startForegroundService(service);
        }
    });
    /**
     * Ignores requests and keeps every reply in arrival order, so assertLastReply and the size
     * checks can inspect them.
     */
    private final IJXAPIEventHandler handler = new IJXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            replies.add(resp);
        }
    };

    /**
     * Leaves the scene unset; the table test expects an unset scene to go out as JXSceneSession.
     */
    private static SendMessageToJX.Req req(IMediaObject object) {
        return new SendMessageToJX.Req(new JXMediaMessage(object));
    }

    /**
     * Looks only at the newest reply and requires exactly SendMessageToJX.Resp, not a subclass. It
     * throws IndexOutOfBoundsException if no reply has arrived.
     */
    private void assertLastReply(int errCode) {
        BaseResp last = replies.get(replies.size() - 1);
        assertEquals(SendMessageToJX.Resp.class, last.getClass());
        assertEquals(errCode, last.errCode);
    }

    /**
     * The same context and id return the same instance, even when the three-argument form is
     * called with true.
     */
    @Test
    public void factoryGivesOneSharedApiThatRegistersWithTheClient() throws Exception {
        JXClientStub.install(app.getPackageManager());
        IJXAPI jx = JXAPIFactory.createJXAPI(app, "app-1");
        assertSame(jx, JXAPIFactory.createJXAPI(app, "app-1", true));

        assertTrue(jx.registerApp("app-1"));
        Intent sent = JXClientStub.nextServiceIntent(app);
        assertEquals(ACTION_REGISTERAPP, sent.getAction());
        assertEquals(SHARE_SERVICE, sent.getComponent());
        assertEquals("app-1", sent.getStringExtra("appId"));
        assertEquals("7", sent.getStringExtra(FILE_TYPE));
    }

    /**
     * Before install, the client reports as missing, without API support and with version 0. After
     * install, the version equals VERSION_CODE, which is 21.
     */
    @Test
    public void checkClientAnswersFromItsState() throws Exception {
        assertFalse(api.isJXAppInstalled());
        assertFalse(api.isJXAppSupportAPI());
        assertEquals(0, api.getJXAppSupportAPI());

        JXClientStub.install(app.getPackageManager());
        assertTrue(api.isJXAppInstalled());
        assertTrue(api.isJXAppSupportAPI());
        assertEquals(JXClientStub.VERSION_CODE, api.getJXAppSupportAPI());
    }

    @Test
    public void openJXAppStartsTheLaunchActivityAsNewTask() throws Exception {
        // With no client, openJXApp returns false and no activity intent is queued.
        assertFalse(api.openJXApp());
        assertNull(JXClientStub.nextActivityIntent(app));

        JXClientStub.install(app.getPackageManager());
        assertTrue(api.openJXApp());
        Intent started = JXClientStub.nextActivityIntent(app);
        assertEquals(JXClientStub.LAUNCHER, started.getComponent());
        // Masking tests the NEW_TASK bit alone, so other flags on the intent do not affect the
        // check.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void handleIntentDeliversEachOutcomeUntilDetach() throws Exception {
        JXClientStub.install(app.getPackageManager());
        api.handleIntent(new Intent(), handler);
        api.sendReq(req(new JXTextObject("hi")));
        assertEquals(1, replies.size());
        assertLastReply(0);

        // After detach, sendReq still runs, but the reply count stays at 1.
        api.detach();
        api.sendReq(req(new JXTextObject("hi")));
        assertEquals(1, replies.size());
    }

    @Test
    public void sendReqPutsEachMediaTypeUnderItsOwnKey() throws Exception {
        JXClientStub.install(app.getPackageManager());
        api.handleIntent(new Intent(), handler);
        JXVideoObject video = new JXVideoObject();
        video.videoPath = "/sdcard/v.mp4";
        // Each row holds the media object, its expected FILE_TYPE string, the single content key
        // that should carry a value, and that value. The JXAppExtendObject row has a null key, so
        // all three content keys must be absent.
        Object[][] cases = {
                {new JXTextObject("hello"), "1", TEXT_CONTENT, "hello"},
                {new JXImageObject("/sdcard/a.png"), "2", FILE_PATH, "/sdcard/a.png"},
                {video, "4", FILE_PATH, "/sdcard/v.mp4"},
                {new JXWebpageObject("https://example.org"), "5", FILE_PATH, "https://example.org"},
                {new JXFileObject("/sdcard/f.pdf"), "6", FILE_PATH, "/sdcard/f.pdf"},
                {new JXAppExtendObject(), "7", null, null},
                {new JXOpenJXObject("p-1"), "16", PERSON_ID, "p-1"},
        };
        for (Object[] c : cases) {
            SendMessageToJX.Req req = req((IMediaObject) c[0]);
            req.getMessage().title = "title";
            req.getMessage().description = "description";
            req.getMessage().thumbData = new byte[] {1, 2};
            req.msgFrom = new ArrayList<>(List.of("me"));
            assertTrue(api.sendReq(req));

            // Each successful share also starts the launcher activity. It is taken off the queue
            // here so the next row sees only its own.
            assertEquals(JXClientStub.LAUNCHER, JXClientStub.nextActivityIntent(app).getComponent());
            // remove(0) pops the intent from this row's send, keeping the list aligned with the
            // loop.
            Intent sent = foreground.remove(0);
            assertEquals(ACTION_SHARE, sent.getAction());
            assertEquals(SHARE_SERVICE, sent.getComponent());
            assertEquals(c[1], sent.getStringExtra(FILE_TYPE));
            for (String key : new String[] {TEXT_CONTENT, FILE_PATH, PERSON_ID}) {
                // For the image row, FILE_PATH must be "/sdcard/a.png" while TEXT_CONTENT and
                // PERSON_ID must be null. A null key matches no name, so that row expects all
                // three to be null.
                assertEquals(key.equals(c[2]) ? c[3] : null, sent.getStringExtra(key));
            }
            assertEquals("title", sent.getStringExtra(FILE_TITLE));
            assertEquals("description", sent.getStringExtra(FILE_DESCRIPTION));
            assertArrayEquals(new byte[] {1, 2}, sent.getByteArrayExtra(FILE_THUMBDATA));
            // The -1 default makes a missing SHARE_TO extra fail, rather than match a scene value
            // of 0.
            assertEquals(SendMessageToJX.Req.JXSceneSession, sent.getIntExtra(SHARE_TO, -1));
            assertEquals(List.of("me"), sent.getStringArrayListExtra(MSG_FROM));
            assertLastReply(0);
        }
    }

    @Test
    public void setThumbImageSendsTheBitmapAsJpeg() throws Exception {
        JXClientStub.install(app.getPackageManager());
        JXMediaMessage message = new JXMediaMessage(new JXWebpageObject("https://example.org"));
        message.setThumbImage(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        api.sendReq(new SendMessageToJX.Req(message));

        // Index 0 is this test's only foreground start, because registerApp is not called.
        byte[] thumb = foreground.get(0).getByteArrayExtra(FILE_THUMBDATA);
        // 0xFF 0xD8 is the JPEG start-of-image marker. Decoding back to 4 by 3 confirms the
        // bitmap's size survives.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(thumb, 2));
        Bitmap decoded = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
    }

    @Test
    public void sendReqWithoutTheClientRepliesMinus5AndStartsNothing() {
        api.handleIntent(new Intent(), handler);
        // sendReq still returns true here, so failure shows only in the reply's errCode.
        assertTrue(api.sendReq(req(new JXTextObject("hi"))));
        assertLastReply(-5);
        assertNull(JXClientStub.nextActivityIntent(app));
        assertNull(JXClientStub.nextServiceIntent(app));
    }

    @Test
    public void sendReqRefusesAMissingMessageAndBadText() throws Exception {
        JXClientStub.install(app.getPackageManager());
        api.handleIntent(new Intent(), handler);
        api.registerApp("app-1");
        // The registration intent is consumed so that the final null check covers only the refused
        // shares.
        JXClientStub.nextServiceIntent(app);

        api.sendReq(new SendMessageToJX.Req(null));
        assertLastReply(-3);
        SendMessageToJX.Req timeline = req(new JXTextObject("hi"));
        timeline.scene = SendMessageToJX.Req.JXSceneTimeline;
        for (SendMessageToJX.Req refused : List.of(
                req(new JXTextObject("")), req(new JXTextObject("x".repeat(501))), timeline)) {
            api.sendReq(refused);
            assertLastReply(-5);
        }
        // Four replies are expected: one -3 for the missing message and three -5 for the refusals,
        // with no foreground or service start.
        assertEquals(4, replies.size());
        assertTrue(foreground.isEmpty());
        assertNull(JXClientStub.nextServiceIntent(app));
    }
}

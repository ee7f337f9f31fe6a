/*
 * Runs a third-party app's share flow end to end under Robolectric. It installs the JX client into
 * the package manager and creates the API through the factory. It attaches a handler that prints
 * each reply, registers, and sends a text share, a webpage share and one empty text. It then
 * prints every service intent handed to Android for the client, with its extras.
 */
package com.ralvalor.jx.sdk.example;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ralvalor.jx.sdk.modelbase.BaseReq;
import com.ralvalor.jx.sdk.modelbase.BaseResp;
import com.ralvalor.jx.sdk.modelmsg.JXMediaMessage;
import com.ralvalor.jx.sdk.modelmsg.JXTextObject;
import com.ralvalor.jx.sdk.modelmsg.JXWebpageObject;
import com.ralvalor.jx.sdk.openapi.IJXAPI;
import com.ralvalor.jx.sdk.openapi.IJXAPIEventHandler;
import com.ralvalor.jx.sdk.openapi.JXAPIFactory;
import com.ralvalor.jx.sdk.openapi.SendMessageToJX;
import com.ralvalor.jxclient.JXClientStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TreeSet;

/**
 * Example: a third-party app's own flow on Robolectric, with the stand-in JX client installed.
 * Run it with: mvn -B test -Dtest=ShareExample
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this install the client is absent, and sendReq replies -5 and starts nothing, as
        // the unit test for that case shows.
        JXClientStub.install(app.getPackageManager());

        IJXAPI api = JXAPIFactory.createJXAPI(app, "example-app");
        // A blank Intent is enough to attach the handler, and each later sendReq outcome reaches
        // onResp until detach.
        api.handleIntent(new Intent(), new IJXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                System.out.println("reply: " + resp.getClass().getName() + " errCode " + resp.errCode);
            }
        });
        // Registration goes out as a service intent carrying the appId and a FILE_TYPE of "7".
        System.out.println("registerApp: " + api.registerApp("example-app"));

        JXMediaMessage text = new JXMediaMessage(new JXTextObject("Hello from the example app"));
        text.title = "Greeting";
        // With the client installed, this share is expected to reply 0 and to start the client's
        // launcher activity.
        api.sendReq(new SendMessageToJX.Req(text));

        JXMediaMessage page = new JXMediaMessage(new JXWebpageObject("https://example.org/news"));
        page.title = "News";
        page.description = "Today's news";
        api.sendReq(new SendMessageToJX.Req(page));

        // An empty text is refused with -5 and never reaches the client.
        api.sendReq(new SendMessageToJX.Req(new JXMediaMessage(new JXTextObject(""))));

        // Drains the queue of service intents oldest first; nextServiceIntent returns null once
        // none are left.
        Intent received = JXClientStub.nextServiceIntent(app);
        while (received != null) {
            System.out.println("client received " + received.getAction());
            Bundle extras = received.getExtras();
            // Copying the keys into a TreeSet prints the extras in sorted order, so the output
            // does not depend on the Bundle's internal ordering.
            for (String key : new TreeSet<>(extras.keySet())) {
                System.out.println("    " + key + " = " + extras.get(key));
            }
            received = JXClientStub.nextServiceIntent(app);
        }
    }
}

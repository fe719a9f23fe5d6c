/*
 * Drives the audio recorder plugin end to end under Robolectric. Each test calls public plugin
 * methods by reflection with JSON arguments, advances the main looper to fire the one-second
 * recording ticks, and checks replies and listener events collected as text. Replies to ordinary
 * calls land in one list as "code text", while the callback given to setListener keeps only event
 * text, so the two streams are asserted apart. A written file with registered MediaPlayer info
 * serves as the recording, and popup buttons are clicked directly.
 */
package com.lt.plugin.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.MediaRecorder;
import android.os.Looper;

import com.lt.plugin.CallbackContext;
import com.lt.plugin.PermissionActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    private Application app;
    private PermissionActivity activity;
    private AudioRecorder recorder;
    private File file;
    /** Every reply as "code text". */
    private final List<String> replies = new ArrayList<>();
    private final CallbackContext callback = (code, text, keep) -> replies.add(code + " " + text);
    private final List<String> events = new ArrayList<>();
    /**
     * Only setListener's callback lands here, so this list holds events alone, without codes.
     */
    private final CallbackContext listener = (code, text, keep) -> events.add(text);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // startRecord and record both refuse without RECORD_AUDIO, so every test starts with it
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        recorder = new AudioRecorder();
        // The same path the plugin reads and writes; deleting it means every test starts with no
        // recording, which the "audio not exist" replies rely on.
        file = RecordFileHelper.prepareRecordFile(activity);
        file.getParentFile().mkdirs();
        file.delete();
    }

    private void call(String method, String json) throws Exception {
        // Routes setListener to the event callback and every other method to the reply callback,
        // so one helper serves both streams.
        AudioRecorder.class.getMethod(method, JSONObject.class, PermissionActivity.class, CallbackContext.class)
                .invoke(recorder, new JSONObject(json), activity, method.equals("setListener") ? listener : callback);
    }

    private void pass(int seconds) {
        // Moves the paused main looper's clock, running each tick due in that span; pass(2) fires
        // the ticks at 1 s and 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Stands in for the microphone: the file holds these bytes, played as ms long. */
    private void mic(String bytes, int ms) throws Exception {
        Files.write(file.toPath(), bytes.getBytes(StandardCharsets.UTF_8));
        // The registered length is what playback reports; the duration call turns 2500 ms into 2.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    private void tap(int button) {
        // Clicks a button on the newest popup, which is the recorder dialog when one is showing.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    @Test
    public void startRecordWithDialogSendsTicksAndDoneKeepsTheFile() throws Exception {
        call("setListener", "{}");
        call("startRecord", "{\"maxDuration\":60}");
        // startRecord replies at once with code 0 and empty text, before any tick.
        assertEquals("0 ", replies.get(0));
        pass(2);
        // Each tick sends duration (11), duration with maximum (10), then amplitude (12), in that
        // order, so two seconds give six events.
        assertEquals("[{\"event\":11,\"data\":{\"duration\":1}}, {\"event\":10,\"data\":{\"duration\":1,\"maxDuration\":60}}, "
                + "{\"event\":12,\"data\":{\"amplitude\":0}}, {\"event\":11,\"data\":{\"duration\":2}}, "
                + "{\"event\":10,\"data\":{\"duration\":2,\"maxDuration\":60}}, {\"event\":12,\"data\":{\"amplitude\":0}}]",
                events.toString());
        // The recording file must exist before done for the assertion below to hold.
        mic("abc", 1000);
        tap(R.id.btn_done);
        // Done sends event 13 with the two ticked seconds and isCanceled false, after the six tick
        // events.
        assertEquals("{\"event\":13,\"data\":{\"duration\":2,\"isCanceled\":false}}", events.get(6));
        assertTrue(file.exists());
    }

    @Test
    public void hiddenRecordingStopsWithItsDurationAndRemovedListenerHearsNothing() throws Exception {
        call("setListener", "{}");
        call("removeListener", "{}");
        call("startRecord", "{\"maxDuration\":60,\"hiddenUI\":true}");
        // hiddenUI true shows no dialog at all.
        assertNull(shadowOf(app).getLatestPopupWindow());
        pass(3);
        call("stopRecord", "{}");
        // stopRecord replies with the seconds ticked so far, 3 after pass(3); with the listener
        // removed no event arrives.
        assertEquals("[0 , 0 {\"duration\":3}]", replies.toString());
        assertTrue(events.isEmpty());
    }

    @Test
    public void recordingStopsItselfAtMaxDuration() throws Exception {
        call("setListener", "{}");
        call("startRecord", "{\"maxDuration\":2,\"hiddenUI\":true}");
        // Ticks at 1 s and 2 s give six events; at 2 the count reaches maxDuration, so no further
        // tick is posted and the recording ends itself with event 13, leaving exactly 7 events
        // even after 5 seconds.
        pass(5);
        assertEquals(7, events.size());
        assertEquals("{\"event\":13,\"data\":{\"duration\":2,\"isCanceled\":false}}", events.get(6));
    }

    @Test
    public void recordForTheHostGivesNullOnCancelAndTheFileOnDone() throws Exception {
        List<File> results = new ArrayList<>();
        recorder.record(activity, results::add);
        mic("abc", 1000);
        // Cancel deletes the file the dialog recorded and hands the host null.
        tap(R.id.btn_cancel);
        assertFalse(file.exists());
        recorder.record(activity, results::add);
        mic("abc", 1000);
        // Done hands the host the recording file itself.
        tap(R.id.btn_done);
        assertEquals(2, results.size());
        assertNull(results.get(0));
        assertEquals(file, results.get(1));
        assertTrue(file.exists());
    }

    /** A microphone that another app holds: prepare fails. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void prepare() {
            throw new IllegalStateException("microphone busy");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void startRecordRefusesShortMaxDurationMissingPermissionAndBusyMicrophone() throws Exception {
        // 0 is refused before any recording starts.
        call("startRecord", "{\"maxDuration\":0}");
        // With the permission denied, startRecord replies with an error and record hands the host
        // null.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        call("startRecord", "{\"maxDuration\":60}");
        List<File> results = new ArrayList<>();
        recorder.record(activity, results::add);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Permission back, the failing prepare makes startRecord reply "microphone busy" and
        // record again hand null.
        call("startRecord", "{\"maxDuration\":60}");
        recorder.record(activity, results::add);
        assertEquals("[1 maxDuration less than 1, 1 no record audio permission, 1 microphone busy]", replies.toString());
        assertEquals(2, results.size());
        assertNull(results.get(0));
        assertNull(results.get(1));
    }

    @Test
    public void playbackControlsAndDuration() throws Exception {
        // Before a file exists play replies "audio not exist"; after mic it plays, and duration
        // reports whole seconds, 2 for 2500 ms.
        call("play", "{}");
        mic("abc", 2500);
        call("play", "{}");
        call("duration", "{}");
        call("pause", "{}");
        call("resume", "{}");
        call("stop", "{}");
        assertEquals("[1 audio not exist, 0 , 0 {\"duration\":2}, 0 , 0 , 0 ]", replies.toString());
    }

    @Test
    public void readGivesBase64AndRemoveDeletesTheFile() throws Exception {
        // Read with no file replies code 0 and empty text; with "hello" written it gives the
        // Base64 "aGVsbG8=".
        call("read", "{}");
        mic("hello", 1000);
        call("read", "{}");
        call("remove", "{}");
        // The first remove deleted the file, so this one replies "audio not exist".
        call("remove", "{}");
        assertEquals("[0 , 0 aGVsbG8=, 0 , 1 audio not exist]", replies.toString());
        assertFalse(file.exists());
    }

    @Test
    public void uploadPostsTheFileAndReportsProgressAndResult() throws Exception {
        // The missing file is reported before the address is used, so the unreachable port 1 is
        // never contacted.
        call("upload", "{\"url\":\"http://127.0.0.1:1/up\"}");
        mic("hello", 1000);
        // An ftp address is refused as "invalid url" once the file exists.
        call("upload", "{\"url\":\"ftp://127.0.0.1/up\"}");
        List<String> received = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/up", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "stored".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            call("setListener", "{}");
            // Upload replies "0 " at once; progress and result arrive later as events on the
            // listener callback.
            call("upload", "{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/up\",\"name\":\"voice\"}");
            // Polls up to 200 times 25 ms, about 5 seconds, idling the main looper so posted
            // events are delivered, and stops once both are in.
            for (int i = 0; i < 200 && events.size() < 2; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertEquals("[1 audio not exist, 1 invalid url, 0 ]", replies.toString());
        // The name argument becomes the form part name, and the filename is the recording file's
        // name.
        assertTrue(received.get(0).contains("name=\"voice\"; filename=\"record_audio.mp3\""));
        assertTrue(received.get(0).contains("\r\n\r\nhello\r\n"));
        // "hello" is 5 bytes, so progress reads 5 of 5; the result event carries the server's
        // response body.
        assertEquals("[{\"event\":20,\"data\":{\"uploaded\":5,\"total\":5}}, "
                + "{\"event\":21,\"data\":{\"success\":true,\"message\":\"\",\"response\":\"stored\"}}]", events.toString());
    }
}

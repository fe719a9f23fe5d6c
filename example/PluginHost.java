/*
 * Runs the audio recorder and TRTC plugins under Robolectric from a script, playing the host app's
 * part. It grants microphone and camera, then builds one PermissionActivity and one instance of
 * each plugin, all shared by every step. Each line names a step: plugin method calls go through
 * reflection, while the other steps click the recorder popup's buttons, plant a recording file,
 * toggle permissions or advance time. The main looper is idled after each step, so work a step
 * posts runs before the next line is read.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;

import com.lt.plugin.CallbackContext;
import com.lt.plugin.JsonUtils;
import com.lt.plugin.PermissionActivity;
import com.lt.plugin.audiorecorder.AudioRecorder;
import com.lt.plugin.audiorecorder.R;
import com.lt.plugin.txtrtc.TxTrtc;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: does the host app's part and no more. Runs the file named by -Dcalls one line a step
 * (see README.md), printing every reply and every android.util.Log line.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHost {
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Test
    public void run() throws Exception {
        // Sending ShadowLog to System.out interleaves every android.util.Log line with the printed
        // replies.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so early calls see both permissions held; the deny
        // and grant steps toggle the same two.
        shadowOf(app).grantPermissions(PERMISSIONS);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        TxTrtc txtrtc = new TxTrtc();
        AudioRecorder audiorecorder = new AudioRecorder();
        // Falls back to example/calls.txt when -Dcalls is not set; the whole file is read before
        // the first step runs.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A limit of 3 keeps a JSON argument whole even when it holds spaces, so "txtrtc login
            // {\"userId\": \"a\"}" splits into the plugin, the method and the JSON.
            String[] step = line.split("\\s+", 3);
            switch (step[0]) {
                case "txtrtc":
                case "audiorecorder":
                    Object plugin = step[0].equals("txtrtc") ? txtrtc : audiorecorder;
                    String method = step[1];
                    // The keep flag is ignored, so a kept listener callback prints one line per
                    // event, labelled with the method that registered it.
                    CallbackContext callback = (code, text, keep) -> System.out.println(method + " -> " + code + " " + text);
                    // Only a public method taking exactly (JSONObject, PermissionActivity,
                    // CallbackContext) can be called; with no third part the argument is "{}".
                    plugin.getClass().getMethod(method, JSONObject.class, PermissionActivity.class, CallbackContext.class)
                            .invoke(plugin, new JSONObject(step.length > 2 ? step[2] : "{}"), activity, callback);
                    break;
                case "record":
                    audiorecorder.record(activity, file -> System.out.println("record -> " + file));
                    break;
                case "tap":
                    PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
                    dialog.getContentView().findViewById(step[1].equals("done") ? R.id.btn_done : R.id.btn_cancel).performClick();
                    break;
                case "mic":
                    // Puts the given file where the recorder writes, so a later done finds a
                    // recording; a 160000-byte file registers as 10000 ms.
                    File out = JsonUtils.getPrivateFile(activity, "record_audio.mp3");
                    Files.copy(Paths.get(step[1]), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    // 128 kbit/s is 16 bytes a millisecond.
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.getPath()),
                            new ShadowMediaPlayer.MediaInfo((int) (out.length() / 16), 0));
                    break;
                case "deny":
                    shadowOf(app).denyPermissions(PERMISSIONS);
                    break;
                case "grant":
                    shadowOf(app).grantPermissions(PERMISSIONS);
                    break;
                case "wait":
                    long seconds = Long.parseLong(step[1]);
                    // The real sleep lets work on other threads run that long, while idleFor moves
                    // the main looper's clock by the same seconds so timed posts, such as the
                    // recorder's one-second ticks, fire.
                    Thread.sleep(seconds * 1000);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
                    break;
                default:
                    // An unknown step is printed and the run goes on with the next line.
                    System.out.println("unknown step: " + line);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

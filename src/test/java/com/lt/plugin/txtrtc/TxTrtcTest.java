/*
 * Tests the TRTC plugin's page methods against SDK classes whose state is shared across tests,
 * calling each method by reflection and recording every reply as "method code text". Tests check
 * SDK object state and the exact order of replies, including events that arrive on a kept listener
 * callback between ordinary replies. Error texts are the plugin's own messages, compared
 * literally. Network steps use a local HttpServer and poll the main looper until the replies
 * arrive.
 */
package com.lt.plugin.txtrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.lt.plugin.CallbackContext;
import com.lt.plugin.PermissionActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.liteav.liveroom.TUILiveRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.tuiroom.TUIRoom;
import com.tencent.liteav.tuiroom.model.TUIRoomCore;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TxTrtcTest {
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    private Application app;
    private PermissionActivity activity;
    /**
     * JUnit builds a new test object per test, so each test gets a fresh plugin while the SDK
     * state stays shared.
     */
    private final TxTrtc trtc = new TxTrtc();
    /** Every reply and event as "method code text". */
    private final List<String> replies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The SDK stand-ins are shared: start each test logged out.
        call("logout", "{}");
        // The voice room has its own login, so it needs its own logout; the replies from both
        // logouts are then cleared so tests count only their own.
        call("logoutVoiceLiveRoom", "{}");
        replies.clear();
    }

    private void call(String method, String json) throws Exception {
        // A new callback per call, labelled with its method, so events later sent on a kept
        // callback show which method registered it.
        CallbackContext callback = (code, text, keep) -> replies.add(method + " " + code + " " + text);
        TxTrtc.class.getMethod(method, JSONObject.class, PermissionActivity.class, CallbackContext.class)
                .invoke(trtc, new JSONObject(json), activity, callback);
    }

    private void login() throws Exception {
        call("login", "{\"sdkAppId\":1400000001,\"userId\":\"alice\",\"userSig\":\"sig\"}");
    }

    private void assertReplies(String... expected) {
        // Clearing after the check makes each later assertReplies see only the replies since.
        assertEquals(List.of(expected), replies);
        replies.clear();
    }

    @Test
    public void loginStatusAndLogout() throws Exception {
        // Login without userSig is refused; getLoginStatus gives "logout" before a good login and
        // after logout, "logined" between.
        call("login", "{\"sdkAppId\":1400000001,\"userId\":\"alice\"}");
        call("getLoginStatus", "{}");
        login();
        call("getLoginStatus", "{}");
        call("logout", "{}");
        call("getLoginStatus", "{}");
        assertReplies("login 1 参数不足", "getLoginStatus 0 {\"status\":\"logout\"}", "login 0 null",
                "getLoginStatus 0 {\"status\":\"logined\"}", "logout 0 null", "getLoginStatus 0 {\"status\":\"logout\"}");
    }

    @Test
    public void getSDKVersionGivesTheTrtcVersion() throws Exception {
        call("getSDKVersion", "{}");
        // The version reply is TRTCCloud's own version string passed through.
        assertReplies("getSDKVersion 0 {\"version\":\"" + TRTCCloud.getSDKVersion() + "\"}");
    }

    @Test
    public void callsNeedLoginParamsAndPermissions() throws Exception {
        // Login is checked before arguments here: the call has a userId yet is refused for not
        // being logged in.
        call("call", "{\"userId\":\"bob\"}");
        login();
        call("call", "{}");
        // An empty userIds list is refused like a missing argument.
        call("groupCall", "{\"groupId\":\"team\",\"userIds\":[]}");
        shadowOf(app).denyPermissions(PERMISSIONS);
        // With the permissions denied, a call with good arguments is refused with the permissions
        // message.
        call("call", "{\"userId\":\"bob\"}");
        assertReplies("call 1 未登录", "login 0 null", "call 1 参数不足", "groupCall 1 参数不足", "call 1 缺少录音、摄像头权限");
        shadowOf(app).grantPermissions(PERMISSIONS);
        // createInstance gives the shared kit, so its media type reflects what the plugin set.
        TUICallKit kit = TUICallKit.createInstance(activity);
        call("call", "{\"userId\":\"bob\",\"mediaType\":\"video\"}");
        assertEquals(TUICommonDefine.MediaType.VIDEO, kit.getMediaType());
        // Only lower-case "video" selects video; "Video" falls back to audio.
        call("groupCall", "{\"groupId\":\"team\",\"userIds\":[\"bob\"],\"mediaType\":\"Video\"}");
        assertEquals(TUICommonDefine.MediaType.AUDIO, kit.getMediaType());
        assertReplies("call 0 null", "groupCall 0 null");
    }

    @Test
    public void callSettingsReachTheCallKit() throws Exception {
        // Float window and mute mode are set without a login.
        call("enableFloatWindow", "{\"enable\":true}");
        call("enableMuteMode", "{\"enable\":true}");
        login();
        // A nickname without an avatar is refused; with both the nickname reaches the kit.
        call("setUserInfo", "{\"nickname\":\"Alice\"}");
        call("setUserInfo", "{\"nickname\":\"Alice\",\"avatar\":\"http://127.0.0.1/a.png\"}");
        assertReplies("enableFloatWindow 0 null", "enableMuteMode 0 null", "login 0 null",
                "setUserInfo 1 参数不足", "setUserInfo 0 null");
        TUICallKit kit = TUICallKit.createInstance(activity);
        assertTrue(kit.isFloatWindow() && kit.isMuteMode());
        assertEquals("Alice", kit.getNickname());
    }

    @Test
    public void setCallingBellDownloadsTheBellFirst() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bell.mp3", exchange -> {
            // The length 4 matches the "ring" body written below.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("ring".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // Without bellUrl the reply comes at once; the download reply comes later from the
            // server, hence awaitReplies.
            call("setCallingBell", "{}");
            call("setCallingBell", "{\"bellUrl\":\"" + base + "/bell.mp3\"}");
            awaitReplies(2);
            // The kit's bell is a local file path holding the downloaded bytes.
            String bell = TUICallKit.createInstance(activity).getCallingBell();
            assertEquals("ring", new String(Files.readAllBytes(Paths.get(bell)), StandardCharsets.UTF_8));
            // No handler serves /none.mp3, so the request fails and the error reply carries extra
            // detail after its fixed text.
            call("setCallingBell", "{\"bellUrl\":\"" + base + "/none.mp3\"}");
            awaitReplies(3);
        } finally {
            server.stop(0);
        }
        assertEquals(List.of("setCallingBell 1 参数不足", "setCallingBell 0 null"), replies.subList(0, 2));
        // The reply itself is the assertion message, so a failure shows the detail text.
        assertTrue(replies.get(2), replies.get(2).startsWith("setCallingBell 1 下载文件失败 "));
    }

    private void awaitReplies(int count) throws InterruptedException {
        // Waits up to 200 times 25 ms, about 5 seconds, idling the main looper so posted replies
        // land; on timeout it returns quietly and the assertions fail instead.
        for (int i = 0; i < 200 && replies.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void callListenerIsReplacedNotDoubled() throws Exception {
        login();
        call("setCallListener", "{}");
        call("setCallListener", "{}");
        TUICallEngine engine = TUICallEngine.createInstance(activity);
        // A second setCallListener replaces the first observer, leaving one.
        assertEquals(1, engine.getObservers().size());
        // Starting a call sends onCallBegin on the listener callback before the call's own reply;
        // the data lacks groupId because none was given.
        call("call", "{\"userId\":\"bob\"}");
        call("removeCallListener", "{}");
        assertEquals(0, engine.getObservers().size());
        assertReplies("login 0 null", "setCallListener 0 {\"event\":\"onCallBegin\",\"data\":{\"userIds\":[\"bob\"],\"mediaType\":\"audio\"}}",
                "call 0 null", "removeCallListener 0 null");
    }

    @Test
    public void chatRoomCreateEnterDestroyAndListener() throws Exception {
        // Create before login is refused; after login roomId 0 is refused as a missing argument.
        call("createChatRoom", "{\"roomId\":7}");
        login();
        call("createChatRoom", "{\"roomId\":0}");
        call("createChatRoom", "{\"roomId\":7,\"speechMode\":\"apply\"}");
        // "apply" gives apply-to-speak; any other speechMode, such as "free" below, gives free
        // speech.
        assertEquals(TUIRoomCore.SpeechMode.APPLY_SPEECH, TUIRoom.sharedInstance(activity).getSpeechMode());
        call("setChatRoomListener", "{}");
        // The listener hears onDestroyRoom before destroy's own reply; a second destroy fails with
        // the SDK's code and text, as in "-1: not in a room".
        call("destroyChatRoom", "{}");
        call("destroyChatRoom", "{}");
        call("enterChatRoom", "{\"roomId\":8}");
        assertEquals(8, TUIRoomCore.getInstance(activity).getRoomId());
        call("removeChatRoomListener", "{}");
        // With the listener removed, destroy replies with no event before it.
        call("destroyChatRoom", "{}");
        call("createChatRoom", "{\"roomId\":9,\"speechMode\":\"free\"}");
        assertEquals(TUIRoomCore.SpeechMode.FREE_SPEECH, TUIRoom.sharedInstance(activity).getSpeechMode());
        call("destroyChatRoom", "{}");
        assertReplies("createChatRoom 1 未登录", "login 0 null", "createChatRoom 1 参数不足", "createChatRoom 0 null",
                "setChatRoomListener 0 {\"event\":\"onDestroyRoom\",\"data\":{}}", "destroyChatRoom 0 null",
                "destroyChatRoom 1 失败 -1: not in a room", "enterChatRoom 0 null", "removeChatRoomListener 0 null",
                "destroyChatRoom 0 null", "createChatRoom 0 null", "destroyChatRoom 0 null");
    }

    @Test
    public void trtcRoomRoleAudioQualityAndListener() throws Exception {
        TRTCCloud cloud = TRTCCloud.sharedInstance(activity);
        // Without roomId enterRoom is refused; no login is needed for the TRTC room.
        call("enterRoom", "{\"sdkAppId\":1,\"userId\":\"alice\",\"userSig\":\"sig\"}");
        call("setListener", "{}");
        // "anchor" sets the anchor role and the audio call scene; the listener reports onEnterRoom
        // before enterRoom's reply.
        call("enterRoom", "{\"sdkAppId\":1,\"userId\":\"alice\",\"userSig\":\"sig\",\"roomId\":3,\"role\":\"anchor\"}");
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, cloud.getParams().role);
        assertEquals(TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL, cloud.getScene());
        // Role matching is exact, so "Anchor" falls back to audience.
        call("enterRoom", "{\"sdkAppId\":1,\"userId\":\"alice\",\"userSig\":\"sig\",\"roomId\":3,\"role\":\"Anchor\"}");
        assertEquals(TRTCCloudDef.TRTCRoleAudience, cloud.getParams().role);
        int[] qualities = new int[3];
        // "speech" and "music" pick their qualities, and any other name such as "loud" gives the
        // default.
        String[] names = {"speech", "music", "loud"};
        for (int i = 0; i < 3; i++) {
            call("startLocalAudio", "{\"quality\":\"" + names[i] + "\"}");
            qualities[i] = cloud.getQuality();
        }
        assertEquals(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH, qualities[0]);
        assertEquals(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC, qualities[1]);
        assertEquals(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT, qualities[2]);
        call("stopLocalAudio", "{}");
        shadowOf(app).denyPermissions(PERMISSIONS);
        // With the permissions denied, startLocalAudio is refused with a missing-microphone
        // message.
        call("startLocalAudio", "{}");
        call("exitRoom", "{}");
        call("removeListener", "{}");
        // After removeListener, exitRoom replies without an onExitRoom event before it.
        call("exitRoom", "{}");
        assertReplies("enterRoom 1 参数不足", "setListener 0 {\"event\":\"onEnterRoom\",\"data\":{\"result\":100}}", "enterRoom 0 null",
                "setListener 0 {\"event\":\"onEnterRoom\",\"data\":{\"result\":100}}", "enterRoom 0 null",
                "startLocalAudio 0 null", "startLocalAudio 0 null", "startLocalAudio 0 null", "stopLocalAudio 0 null",
                "startLocalAudio 1 缺少录音权限", "setListener 0 {\"event\":\"onExitRoom\",\"data\":{\"reason\":0}}",
                "exitRoom 0 null", "removeListener 0 null", "exitRoom 0 null");
    }

    @Test
    public void requestPermissionReportsBothFlags() throws Exception {
        // With both permissions held the reply is allowAll true, neverAsk false; with only the
        // camera denied it is allowAll false, neverAsk true.
        call("requestPermission", "{}");
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        call("requestPermission", "{}");
        assertReplies("requestPermission 0 {\"allowAll\":true,\"neverAsk\":false}",
                "requestPermission 0 {\"allowAll\":false,\"neverAsk\":true}");
    }

    @Test
    public void voiceLiveRoomLoginCreateEnterDestroyAndListener() throws Exception {
        login();
        String create = "{\"roomId\":3,\"roomName\":\"talk\",\"seatCount\":1}";
        // The main login does not log into the voice room, so create fails with the SDK's -1 until
        // loginVoiceLiveRoom, which needs userSig.
        call("createVoiceLiveRoom", create);
        call("loginVoiceLiveRoom", "{\"sdkAppId\":1,\"userId\":\"alice\"}");
        call("loginVoiceLiveRoom", "{\"sdkAppId\":1,\"userId\":\"alice\",\"userSig\":\"sig\"}");
        // A roomId alone is refused; the full arguments create the room.
        call("createVoiceLiveRoom", "{\"roomId\":3}");
        call("createVoiceLiveRoom", create);
        // seatCount 1 from the page reaches the room as 2.
        assertEquals(2, TRTCVoiceRoom.sharedInstance(activity).getRoomParam().seatCount);
        // The listener hears onRoomDestroy with the room id as the string "3" before destroy's
        // reply; a second destroy fails with -2.
        call("setVoiceLiveRoomListener", "{}");
        call("destroyVoiceLiveRoom", "{}");
        call("destroyVoiceLiveRoom", "{}");
        // roomId 0 is refused as missing; 3 enters the room.
        call("enterVoiceLiveRoom", "{\"roomId\":0}");
        call("enterVoiceLiveRoom", "{\"roomId\":3}");
        call("removeVoiceLiveRoomListener", "{}");
        call("destroyVoiceLiveRoom", "{}");
        call("logoutVoiceLiveRoom", "{}");
        assertReplies("login 0 null", "createVoiceLiveRoom 1 失败 -1: not logged in", "loginVoiceLiveRoom 1 参数不足",
                "loginVoiceLiveRoom 0 null", "createVoiceLiveRoom 1 参数不足", "createVoiceLiveRoom 0 null",
                "setVoiceLiveRoomListener 0 {\"event\":\"onRoomDestroy\",\"data\":{\"roomId\":\"3\"}}", "destroyVoiceLiveRoom 0 null",
                "destroyVoiceLiveRoom 1 失败 -2: not in a room", "enterVoiceLiveRoom 1 参数不足", "enterVoiceLiveRoom 0 null",
                "removeVoiceLiveRoomListener 0 null", "destroyVoiceLiveRoom 0 null", "logoutVoiceLiveRoom 0 null");
    }

    @Test
    public void videoLiveRoomAnswersOnceAndDetaches() throws Exception {
        login();
        // With the listener set first, each later room info change reaches the page.
        call("setVideoLiveRoomListener", "{}");
        call("createVideoLiveRoom", "{\"roomId\":5}");
        // Without roomName create is refused; with it the reply comes first, then the info event.
        call("createVideoLiveRoom", "{\"roomId\":5,\"roomName\":\"live\"}");
        // A later room event no longer reaches the answered create.
        TUILiveRoom.sharedInstance(activity).enterRoom(5);
        // roomId 0 is refused; entering room 5 replies, then the info event follows.
        call("enterVideoLiveRoom", "{\"roomId\":0}");
        call("enterVideoLiveRoom", "{\"roomId\":5}");
        call("removeVideoLiveRoomListener", "{}");
        // After removeVideoLiveRoomListener, entering replies with no info event.
        call("enterVideoLiveRoom", "{\"roomId\":5}");
        String info = "setVideoLiveRoomListener 0 {\"event\":\"onRoomInfoChange\",\"data\":{\"roomId\":5,\"roomName\":\"live\"}}";
        assertReplies("login 0 null", "createVideoLiveRoom 1 参数不足", "createVideoLiveRoom 0 null", info, info,
                "enterVideoLiveRoom 1 参数不足", "enterVideoLiveRoom 0 null", info,
                "removeVideoLiveRoomListener 0 null", "enterVideoLiveRoom 0 null");
    }
}

/*
 * Runs VRService calls through RetrofitManager against StubServer and checks the order of
 * callbacks with AppTestBase's Recorder. Refusals and missing data end in onError carrying the
 * server's message and then onFinish. Destroying the activity whose hashCode tags a call delivers
 * cancel and then finish.
 */
package com.torlara.vrfamily;

import static org.junit.Assert.assertEquals;

import com.torlara.vrfamily.activity.RegisterActivity;
import com.torlara.vrfamily.model.Game;
import com.xcheng.retrofit.Call2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The back-end stand-in through the app's own Retrofit setup, as VRApplication builds it. */
public class BackEndTest extends AppTestBase {

    @Test
    public void refusalsAndMissingDataReachOnErrorWithTheirMessage() {
        // await idles the main looper until finish is recorded, so events holds the whole callback
        // sequence.
        assertEquals(List.of("error 密码错误", "finish"), await(service().login("zhangsan", "wrong")).events);
        // With the stub's workouts emptied, the current-workout request fails with the no-data
        // message.
        server.data.workouts.clear();
        assertEquals(List.of("error 暂无数据", "finish"), await(service().getCurrentWorkout(223)).events);
        // A body that cannot be converted reports the parse-error message instead of reaching
        // onSuccess.
        assertEquals(List.of("error 解析异常", "finish"), await(service().loadApk("http://images.example/lift.png")).events);
    }

    @Test
    public void destroyedActivityCancelsItsRequests() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        Recorder<List<Game>> recorder = new Recorder<>();
        // Tagged with the activity's hashCode; after destroy, the recorder holds only cancel then
        // finish, with no success or error.
        service().getAllGames().enqueue(controller.get().hashCode(), recorder);
        controller.pause().stop().destroy();
        waitFor(() -> recorder.events.contains("finish"));
        assertEquals(List.of("cancel", "finish"), recorder.events);
    }
}

package com.torlara.vrfamily;

import static org.junit.Assert.assertEquals;

import com.torlara.vrfamily.activity.RegisterActivity;
import com.torlara.vrfamily.http.VRService;
import com.torlara.vrfamily.model.Game;
import com.xcheng.retrofit.Call2;
import com.xcheng.retrofit.Callback2;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The back-end stand-in through the app's own Retrofit setup, as VRApplication builds it. */
public class BackEndTest extends AppTestBase {

    /** Records what reaches a callback, in order. */
    static class Recorder<T> extends Callback2<T> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSuccess(Call2<T> call2, T response) {
            events.add("success");
        }

        @Override
        public void onError(Call2<T> call2, HttpError error) {
            events.add("error " + error.msg);
        }

        @Override
        public void onCancel(Call2<T> call2) {
            events.add("cancel");
        }

        @Override
        public void onFinish(Call2<T> call2) {
            events.add("finish");
        }
    }

    private static VRService service() {
        return RetrofitManager.instance().create(VRService.class);
    }

    private static <T> Recorder<T> await(Call2<T> call) {
        Recorder<T> recorder = new Recorder<>();
        call.enqueue("test", recorder);
        waitFor(() -> recorder.events.contains("finish"));
        return recorder;
    }

    @Test
    public void refusalsAndMissingDataReachOnErrorWithTheirMessage() {
        assertEquals(List.of("error 密码错误", "finish"), await(service().login("zhangsan", "wrong")).events);
        assertEquals(List.of("error 暂无数据", "finish"), await(service().getHisWorkout(223, "month", "2020-01")).events);
        assertEquals(List.of("error 解析异常", "finish"), await(service().loadApk("http://images.example/lift.png")).events);
    }

    @Test
    public void destroyedActivityCancelsItsRequests() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        Recorder<List<Game>> recorder = new Recorder<>();
        service().getAllGames().enqueue(controller.get().hashCode(), recorder);
        controller.pause().stop().destroy();
        waitFor(() -> recorder.events.contains("finish"));
        assertEquals(List.of("cancel", "finish"), recorder.events);
    }
}

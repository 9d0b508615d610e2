package com.caldedor.shortplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.bean.AiChatBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.activity.AiChatDetailsActivity;
import com.caldedor.shortplay.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tab of a signed-in user lists the sessions the backend keeps for them; a locked one opens after a video. */
@RunWith(RobolectricTestRunner.class)
public class AIChatFragmentTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void theChatTabListsTheUsersSessions() throws Exception {
        ApiFactory.getApi().add_ai(4).blockingFirst();
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 3);

        RecyclerView list = main.findViewById(R.id.rv_chat);
        LocalApi.waitFor(() -> list.getChildCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("红包群", "小雅", "林夕"), names);

        // 林夕 is locked: after the video the server unlocks it and its chat opens.
        list.getChildAt(2).findViewById(R.id.layout_content).performClick();
        AppRun.watchRewardVideo();
        LocalApi.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AiChatDetailsActivity chat = AppRun.follow(main, AiChatDetailsActivity.class);
        assertEquals("林夕", ((AiChatBean) chat.getIntent().getSerializableExtra("chatBean")).getName());
        assertEquals(List.of(0, 0, 0), ApiFactory.getApi().ai_list().blockingFirst().getData().stream()
                .map(AiChatBean::getIs_unlock).collect(Collectors.toList()));
    }
}

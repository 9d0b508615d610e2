package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.bean.AiChatBean;
import com.caldedor.basemodel.bean.RedGroupBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.fragment.RedPackGroupFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The AI chat of a signed-in user, from the launcher: each message sent (a percent sign in it too)
 * shows as the user's row, then, once the server's answer is ready (its first poll is not), the
 * answer in place of the pending row; a locked persona is unlocked by its first message, which is
 * then answered.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatDetailsActivityTest {
    private MainActivity main;

    @Rule
    public final SignedInUser user = new SignedInUser();

    @Before
    public void start() throws Exception {
        main = AppRun.openMain();
    }

    /** The texts of the chat's rows from the bottom (newest) up, laid out on a list tall enough for all; a pending row reads "…". */
    private static List<String> rows(AiChatDetailsActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Pending adapter updates run first, so rows just added are laid out and counted.
        ShadowLooper.idleMainLooper();
        // An exact 20000 px height lets every row be laid out at once;
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row not laid out ends the read, so nothing past it is counted.
            if (row == null) break;
            TextView content = row.itemView.findViewById(R.id.tv_content);
            // A row with neither tv_content nor pag_view reads as an empty string.
            rows.add(content != null ? content.getText().toString() : row.itemView.findViewById(R.id.pag_view) != null ? "…" : "");
        }
        return rows;
    }

    private static void send(AiChatDetailsActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.tv_edit)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    /** Lets the network answer and the chat's pending polls (1 s apart) run until the chat shows that many rows, none pending. */
    private static void poll(AiChatDetailsActivity chat, int rows) throws InterruptedException {
        // Up to 100 rounds: 20 ms for the network and 100 ms of looper time each, so ten rounds
        // pass one 1 s poll. No assertion here; callers check the rows afterwards.
        for (int i = 0; i < 100 && (rows(chat).size() != rows || rows(chat).contains("…")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String answer(String question, String persona) {
        // The answer text the tests expect: the question in quotes, then the persona's content.
        return "收到你说的“" + question + "”。" + persona;
    }

    /** The chat tab's persona row (小雅), its chat opened with its history shown. */
    private AiChatDetailsActivity openChat() throws Exception {
        AppRun.openTab(main, 3);
        RecyclerView sessions = main.findViewById(R.id.rv_chat);
        // Both rows must be in before child 1, the persona's row, is clicked.
        LocalApi.waitFor(() -> sessions.getChildCount() == 2);
        sessions.getChildAt(1).findViewById(R.id.layout_content).performClick();
        AiChatDetailsActivity chat = AppRun.follow(main, AiChatDetailsActivity.class);
        LocalApi.waitFor(() -> rows(chat).size() > 0);
        return chat;
    }

    @Test
    public void twoMessagesInARowEachShowTheQuestionThenItsAnswer() throws Exception {
        AiChatDetailsActivity chat = openChat();
        AiChatBean persona = (AiChatBean) chat.getIntent().getSerializableExtra(AiChatDetailsActivity.chatBean);
        List<String> history = rows(chat);

        // An empty field only raises a toast; no row is added.
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(chat, "你好");
        LocalApi.waitFor(() -> rows(chat).contains("你好"));
        // The field is cleared once the first message shows, before the second is typed.
        assertEquals("", ((EditText) chat.findViewById(R.id.tv_edit)).getText().toString());
        // The percent sign must go out and come back unchanged in the answer.
        send(chat, "电量只剩5%了");
        // Two questions and their two answers: history plus 4 rows, none pending.
        poll(chat, history.size() + 4);
        // Newest first, so each answer sits directly above its question.
        assertEquals(List.of(answer("电量只剩5%了", persona.getContent()), "电量只剩5%了", answer("你好", persona.getContent()), "你好"),
                rows(chat).subList(0, 4));
        // The history stays intact below the four new rows.
        assertEquals(history, rows(chat).subList(4, 4 + history.size()));
    }

    /** The history's locked video (104, above the newest message) tapped while a sent message is on its way plays after the reward video, though the message's rows came in below it. */
    @Test
    public void aLockedVideoTappedWhileAMessageIsOnItsWayPlaysAfterTheRewardVideo() throws Exception {
        AiChatDetailsActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Held as a view before sending, because the new rows shift the video off position 1.
        View video = list.findViewHolderForAdapterPosition(1).itemView;
        send(chat, "你好");
        // Tapped while the message's request is still in flight.
        video.performClick();
        AppRun.watchRewardVideo();
        LocalApi.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null); // after unlock_red_share's answer
        Intent played = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), played.getComponent().getClassName());
        // The played item is the one tapped (104), not whatever sits at position 1 now.
        assertEquals(104, ((RedGroupBean) played.getSerializableExtra(RedPackGroupFragment.KEY_REDGROUPBEAN)).getId());
    }

    @Test
    public void aLockedPersonasFirstMessageUnlocksItAndIsAnswered() throws Exception {
        // The address book's row for the locked persona 阿哲 (3) opens its profile; adding it opens the chat.
        AiChatInformationActivity.Companion.start("3", 1);
        AiChatInformationActivity profile = AppRun.follow(main, AiChatInformationActivity.class);
        LocalApi.waitFor(() -> ((TextView) profile.findViewById(R.id.tv_name)).getText().toString().equals("阿哲"));
        profile.findViewById(R.id.ll_send).performClick();
        LocalApi.waitFor(profile::isFinishing);
        AiChatDetailsActivity chat = AppRun.follow(profile, AiChatDetailsActivity.class);
        LocalApi.waitFor(() -> rows(chat).size() > 0);
        // Counted so that only the two new rows at the top are compared.
        int history = rows(chat).size();

        send(chat, "想吃火锅");
        poll(chat, history + 2);
        assertEquals(List.of(answer("想吃火锅", "想吃点什么？"), "想吃火锅"), rows(chat).subList(0, 2));
        // Read from the server after the first message, not from the screen.
        assertEquals(0, ApiFactory.getApi().get_ai_desc("3").blockingFirst().getData().getIs_unlock());
    }
}

/*
 * Runs the turntable screen against a JDK HttpServer on a free local port whose handlers answer
 * the prize list, the draw count, the draw and the prize record. The draws list is the state these
 * handlers share: each draw request appends its HTTP method, the count answer is 10 minus its
 * size, and the record answer has one entry per draw. The test waits for the grid and count, taps
 * the free-draw cell, then checks the single request, the new count, the highlighted cell and the
 * record popup.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.dialog.BigPrizePackPopView;
import com.caldedor.shortplay.dialog.TurntablePrizePopView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The turntable screen against a local server standing in for the app's backend: the prize grid
 * and the draws left show, a tap on the draw button (the free draw) posts draw_turntable, the
 * highlight stops on the prize and the prize pack popup opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TurntableTaskActivityTest {
    private HttpServer server;
    /**
     * A CopyOnWriteArrayList, because the server's handler thread adds to it while the test thread
     * reads it.
     */
    private final List<String> draws = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Prize types by index; index i gets id i+1, so id 8 sits at index 7 with type packamount,
        // the same type as id 5 at index 4.
        String[] types = {"points", "pack", "amount", "points", "packamount", "points", "packpoints", "packamount"};
        // Builds a JSON array of eight prizes; for example, index 0 gives id 1, type points and
        // desc 奖品1 with an empty url.
        LocalApi.reply(server, "/api/v3/date_turntable", exchange -> IntStream.range(0, 8).mapToObj(i -> String.format(
                "{\"id\":%d,\"type\":\"%s\",\"desc\":\"奖品%d\",\"url\":\"\"}", i + 1, types[i], i + 1)).collect(Collectors.joining(",", "[", "]")));
        // num falls as draws are recorded: 10 before the first draw and 9 after one.
        LocalApi.reply(server, "/api/v3/list_turntable", exchange -> "{\"amount\":250,\"num\":" + (10 - draws.size()) + "}");
        LocalApi.reply(server, "/api/v4/draw_turntable", exchange -> {
            draws.add(exchange.getRequestMethod());
            // The drawn prize has id 8, and its type packamount is shared with id 5, so only a
            // highlight chosen by id lands on grid position 8.
            return "{\"id\":8,\"type\":\"packamount\",\"amount\":250,\"points\":0}";
        });
        LocalApi.reply(server, "/api/v3/record_turntable", exchange -> draws.stream()
                .map(draw -> "{\"desc\":\"奖品8\",\"create_time\":\"2026-12-13 10:00\"}").collect(Collectors.joining(",", "[", "]")));
        server.start();
        LocalApi.pointAt(server.getAddress().getPort());
    }

    /**
     * stop(0) closes the server without waiting for exchanges still in progress.
     */
    @After
    public void stop() { server.stop(0); }

    /**
     * Throws NullPointerException if no holder is bound at that position, which is why the test
     * waits for position 8 before reading cells.
     */
    private static View cell(RecyclerView grid, int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsThePrizesDrawsFreelyOpensThePrizePackAndListsTheDraw() throws Exception {
        TurntableTaskActivity activity = Robolectric.buildActivity(TurntableTaskActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_turntable);
        TextView left = activity.findViewById(R.id.tv_residue_num);
        // Position 8 is the last of nine cells: the draw button sits at 4, with prizes at 0 to 3
        // and 5 to 8.
        LocalApi.waitFor(() -> grid.findViewHolderForAdapterPosition(8) != null && left.getText().length() > 0);
        assertEquals("奖品1", ((TextView) cell(grid, 0, R.id.tv_prize)).getText().toString());
        assertEquals("免费抽一次", ((TextView) cell(grid, 4, R.id.tv_extract_dec)).getText().toString());
        assertEquals("剩余抽奖次数：10次", left.getText().toString());

        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        LocalApi.waitFor(() -> AppRun.shows(activity.getWindow().getDecorView(), BigPrizePackPopView.class));
        // Exactly one draw request was made, and it was sent as POST.
        assertEquals(List.of("POST"), draws);
        assertEquals("剩余抽奖次数：9次", left.getText().toString());
        // The highlight stopped on the drawn prize's own cell (id 8, grid position 8), not on the
        // first cell of its type (grid position 5).
        assertEquals(View.VISIBLE, cell(grid, 8, R.id.iv_select).getVisibility());
        assertEquals(View.GONE, cell(grid, 5, R.id.iv_select).getVisibility());

        // 我的奖品 lists the draw.
        activity.findViewById(R.id.ll_prize).performClick();
        RecyclerView record = AppRun.find(activity.getWindow().getDecorView(), TurntablePrizePopView.class).findViewById(R.id.rv_prize);
        // The record list fills from record_turntable, which answers one entry per recorded draw,
        // so one row is expected.
        LocalApi.waitFor(() -> record.getChildCount() == 1);
        assertEquals("奖品8", ((TextView) record.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }
}

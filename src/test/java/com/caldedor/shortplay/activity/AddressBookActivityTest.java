/*
 * Walks a signed-in user through the app under Robolectric: the chat tab's address-book icon lists
 * personas, tapping 林夕 opens its profile, and the profile's send button finishes the profile and
 * opens its chat. Each screen is taken from the one before it by AppRun.follow, so the taps must
 * come in this order. Every wait polls because lists and texts fill in after network answers. The
 * server's own session list is then read through the API to confirm the persona was added.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.bean.AiChatBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address book of a signed-in user, from the chat tab: a persona's profile adds it, opens its chat and lists it. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookActivityTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void aPersonasProfileAddsItAndOpensItsChat() throws Exception {
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 3);
        main.findViewById(R.id.iv_address_book).performClick();
        AddressBookActivity book = AppRun.follow(main, AddressBookActivity.class);
        RecyclerView personas = book.findViewById(R.id.rv_book);
        // The click goes to the text's parent, the row view, not to the TextView itself.
        LocalApi.waitFor(() -> AppRun.withText(personas, "林夕") != null);
        ((View) AppRun.withText(personas, "林夕").getParent()).performClick();

        AiChatInformationActivity profile = AppRun.follow(book, AiChatInformationActivity.class);
        LocalApi.waitFor(() -> ((TextView) profile.findViewById(R.id.tv_name)).getText().toString().equals("林夕"));
        assertEquals("编剧", ((TextView) profile.findViewById(R.id.tv_career)).getText().toString());
        profile.findViewById(R.id.ll_send).performClick();
        // Wait until the profile finishes itself, so the chat it started is there to follow.
        LocalApi.waitFor(profile::isFinishing);
        AiChatDetailsActivity chat = AppRun.follow(profile, AiChatDetailsActivity.class);
        assertNotNull(AppRun.withText(chat.getWindow().getDecorView(), "林夕"));

        List<String> sessions = new ArrayList<>();
        for (AiChatBean s : ApiFactory.getApi().ai_list().blockingFirst().getData()) sessions.add(s.getName());
        assertTrue(sessions.toString(), sessions.contains("林夕"));
    }
}

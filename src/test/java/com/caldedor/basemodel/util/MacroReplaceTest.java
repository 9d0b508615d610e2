/*
 * Checks that MacroReplace.INSTANCE.replaceAll swaps each __NAME__ placeholder in a url for a
 * value taken from a MacroBean. It also checks which placeholders stay as written when no bean is
 * given.
 */
package com.caldedor.basemodel.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Point;

import com.caldedor.basemodel.bean.MacroBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ADX tracking urls get their macros from the MacroBean of the ad's touch and bid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MacroReplaceTest {

    @Test
    public void macrosTakeTheTouchSizeTimesAndPrice() {
        MacroBean bean = new MacroBean();
        bean.requestPoint = new Point(1080, 1920);
        bean.downPoint = new Point(10, 20);
        bean.upPoint = new Point(11, 21);
        // rawDownPoint's x of 110 becomes __SC_DOWN_X__, but its y of 0 still gives -999 for
        // __SC_DOWN_Y__. The unset raw up point gives -999 for __SC_UP_X__.
        bean.rawDownPoint = new Point(110, 0);
        bean.startTime = 1000L;
        bean.endTime = 2000L;
        bean.price = 35;
        String url = "http://t/c?w=__REQ_WIDTH__&h=__REQ_HEIGHT__&dx=__DOWN_X__&uy=__UP_Y__"
                + "&sx=__SC_DOWN_X__&sy=__SC_DOWN_Y__&ux=__SC_UP_X__&s=__UTC_TS__&e=__UTC_END_TS__"
                + "&p=__AUCTION_PRICE__&os=__OS__";
        // The price 35 shows up as the encrypted text of 3500, so it is multiplied by 100 before
        // AESUtils.encrypt. __OS__ becomes 0.
        assertEquals("http://t/c?w=1080&h=1920&dx=10&uy=21&sx=110&sy=-999&ux=-999&s=1000&e=2000"
                + "&p=" + AESUtils.encrypt("3500") + "&os=0", MacroReplace.INSTANCE.replaceAll(url, bean));
    }

    @Test
    public void withoutBeanScreenPointsAreUnknownAndBeanMacrosStay() {
        // With a null bean the screen macro still becomes -999, while bean-only macros such as
        // __REQ_WIDTH__ are left as written.
        assertEquals("x=-999&w=__REQ_WIDTH__",
                MacroReplace.INSTANCE.replaceAll("x=__SC_UP_Y__&w=__REQ_WIDTH__", null));
    }
}

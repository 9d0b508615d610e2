/*
 * Runs DramaListViewModel against the drama SDK, started with a null callback. The main looper is
 * idled after each step because results are delivered there. The first request must give ten
 * dramas beginning with id 1001. The LiveData is cleared before the next request so that the
 * compared value is a fresh delivery, not the old list left in place.
 */
package com.caldedor.shortplay.viewModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The recommended drama feed pages through the drama SDK's catalog and starts over at its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DramaListViewModelTest {
    /**
     * Collects each drama's id in list order so pages can be compared as plain lists.
     */
    private static List<Long> ids(List<DPDrama> dramas) {
        List<Long> ids = new ArrayList<>();
        for (DPDrama d : dramas) ids.add(d.id);
        return ids;
    }

    @Test
    public void pagesThroughTheCatalogAndStartsOverAtTheEnd() {
        DPSdk.init(RuntimeEnvironment.getApplication());
        DPSdk.start(null);
        shadowOf(Looper.getMainLooper()).idle();
        DramaListViewModel vm = new DramaListViewModel();
        vm.requestAllDrama(true);
        shadowOf(Looper.getMainLooper()).idle();
        List<Long> first = ids(vm.getDpDramaLiveData().getValue());
        assertEquals(10, first.size());
        assertEquals(Long.valueOf(1001), first.get(0));
        // Page 2 of 20 is empty: the feed starts over from page 1.
        vm.getDpDramaLiveData().setValue(null);
        vm.requestAllDrama(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The same ten ids in the same order show the feed went back to page 1 after the empty
        // page.
        assertEquals(first, ids(vm.getDpDramaLiveData().getValue()));
    }
}

package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import stubserver.StubServer;

/** Issue 24: the Home tab, the supermarket and the catalogue (jobs 36 to 52). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeMarketJobsTest {

    private static StubServer serve(String folder) {
        return Server.start(new File("src/test/resources/data/" + folder));
    }

    @Test
    public void browseTheHomePage() {
        StubServer s = serve("home");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Server.waitFor(() -> s.requests().stream().anyMatch(r -> r.startsWith("crv.ole.appV4.template.getNewHome")));
        RecyclerView floors = main.findViewById(R.id.recycler);
        Server.waitFor(() -> floors.getAdapter() != null && floors.getAdapter().getItemCount() > 1);
        System.out.println(s.requests());
        // one banner floor (the entry with no position is left out for city delivery), two pictures, the footer
        assertEquals(4, floors.getAdapter().getItemCount());
    }
}

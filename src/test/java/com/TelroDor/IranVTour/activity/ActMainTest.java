package com.TelroDor.IranVTour.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest {

    private ActMain main;

    @Before
    public void setUp() {
        Host.start();
        Host.login();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recyclerMain);
    }

    private String rowName(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lblRecyclerPlace)).getText().toString();
    }

    @Test
    public void listsThePlacesByName() {
        EasyPreference.with(RuntimeEnvironment.getApplication()).addBoolean("IsHelp", true);
        main = Robolectric.buildActivity(ActMain.class).setup().get();
        Host.idleUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == 4);
        assertEquals("میدان نقش جهان", rowName(list(), 0));
    }
}

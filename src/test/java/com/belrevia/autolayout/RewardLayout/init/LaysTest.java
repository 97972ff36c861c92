/*
 * Robolectric tests of the reward panel. A free, a video and a cash code are registered before
 * each test, and the panel is opened with ShowRewardList on a bare activity. Assertions go through
 * the ExpandableListView's adapter, freshly built row views and listeners that record every
 * callback as text in heard. They pin the row texts for each kind, the dropping of unknown codes,
 * the button's repeat limit and period reset, closing by the back image or on an empty registry,
 * and the getters.
 */
package com.belrevia.autolayout.RewardLayout.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belrevia.autolayout.RewardLayout.a.RewardCodes;
import com.belrevia.autolayout.RewardLayout.interfaces.CKLisenter;
import com.belrevia.autolayout.RewardLayout.interfaces.CancleLisenter;
import com.belrevia.autolayout.library.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that Datas reads Robolectric's clock, which the period test moves on.
@Config(instrumentedPackages = "com.belrevia.autolayout.RewardLayout.init")
public class LaysTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity and an
     * empty heard.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    private final CKLisenter clicks = new CKLisenter() {
        public void onClick(int reward_code) {
            heard.add("click " + reward_code);
        }

        public void onRewardEnd(int reward_code, int reward_res) {
            heard.add("end " + reward_code + " " + reward_res);
        }
    };
    private final CancleLisenter cancel = new CancleLisenter() {
        public void onCancle() {
            heard.add("cancel");
        }
    };

    @Before
    public void registerCodes() {
        // Only rows is cleared; infos keeps older entries, which does no harm here because the
        // same codes are added again right after.
        RewardCodes.rows.clear();
        // Each detail string starts with the price (0, 6 and 30); the items follow it.
        Lays.AddFreeRewardcodeInfo(1001, "Gold", "0,100 gold,2 gems", 0, 1);
        Lays.AddVideoRewardcodeInfo(1002, "Chest", "6,1 chest", 1, 1);
        Lays.AddCashRewardcodeInfo(1003, "Pack", "30,a dress,a hat", 0, 2);
    }

    private ViewGroup content() {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private View group(int position) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.elv_collocation);
        // A new group view on every call, so reads made after a callback see the updated row, not
        // an old one.
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachKindWithItsItems() {
        // 9999 is not registered and is dropped, leaving three groups in the order given.
        Lays.ShowRewardList(activity, "1001,1002,9999,1003", clicks, cancel);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.elv_collocation);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        // Per kind: title, main text, price text and button text. Chest's main text shows a value
        // of 12 yuan, twice its registered price of 6.
        String[][] expected = {{"Gold", "资源奖励 免费..", "赠送", "领取"}, {"Chest", "免费礼包 价值=12元", "免费", "»»»"},
                {"Pack", "打折礼包..30元", "30元", "购买"}};
        for (int g = 0; g < 3; g++) {
            View row = group(g);
            assertEquals(expected[g][0], text(row, R.id.tv_title));
            assertEquals(expected[g][1], text(row, R.id.tv_main));
            assertEquals(expected[g][2], text(row, R.id.tv_price));
            assertEquals(expected[g][3], text(row, R.id.btn_get));
        }
        assertEquals(2, adapter.getChildrenCount(0));
        // Child 1 of Gold is its second item, "2 gems"; the leading price field is not an item.
        assertEquals("2 gems", text(adapter.getChildView(0, 1, true, null, list), R.id.tv_item));
        assertEquals(1, adapter.getChildrenCount(1));
    }

    @Test
    public void buttonReportsItsCodeUntilTheLimitIsReachedInItsPeriod() {
        Lays.ShowRewardList(activity, "1002", clicks, cancel);
        // The first press passes the limit check and is heard as "click 1002".
        group(0).findViewById(R.id.btn_get).performClick();
        Lays.GetCKLisenter().onRewardEnd(1002, 0);
        // Result 0 leaves the button text unchanged.
        assertEquals("»»»", text(group(0), R.id.btn_get));
        Lays.GetCKLisenter().onRewardEnd(1002, 1);
        // Result 1 turns the button to "√" and uses up Chest's limit, so the press below adds
        // nothing to heard.
        Button done = (Button) group(0).findViewById(R.id.btn_get);
        assertEquals("√", done.getText().toString());
        done.performClick();
        assertEquals("[click 1002, end 1002 0, end 1002 1]", heard.toString());

        // Two minutes exceed Chest's repeat period of one minute (repeattype 1, 60000 ms in
        // Datas), so the count reads as 0 and the code is clickable again.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertTrue(Datas.IsCanClick(1002));
    }

    @Test
    public void backImageClosesThePanel() {
        Lays.ShowRewardList(activity, "1001", clicks, cancel);
        assertEquals(1, content().getChildCount());
        // The back image removes the panel from the content view and reports cancel once.
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(0, content().getChildCount());
        assertEquals("[cancel]", heard.toString());
    }

    @Test
    public void withNothingRegisteredThePanelClosesAtOnce() {
        RewardCodes.rows.clear();
        // With nothing in rows, the panel is removed at once and only cancel is heard.
        Lays.ShowRewardList(activity, "", clicks, cancel);
        assertEquals(0, content().getChildCount());
        assertEquals("[cancel]", heard.toString());
    }

    @Test
    public void gettersGiveBackTheRegisteredValues() {
        assertEquals("Pack", Lays.getRewardName(1003));
        assertEquals("30,a dress,a hat", Lays.getRewardDetail(1003));
        assertEquals(2, Lays.getRewardType(1003));
        assertEquals(1, Lays.getRewardRepeattype(1002));
        assertEquals(6, Lays.getRewardPrice(1002));
        // An unregistered code is not legal.
        assertFalse(Lays.IsLegalRewardcode(9999));
        Lays.AddFreeRewardcodeInfo(1004, "Daily", "0,x", 100, 1);
        // Being registered does not by itself make a code legal: 1004 is refused here while 1001
        // is accepted.
        assertFalse(Lays.IsLegalRewardcode(1004));
        assertTrue(Lays.IsLegalRewardcode(1001));
    }
}

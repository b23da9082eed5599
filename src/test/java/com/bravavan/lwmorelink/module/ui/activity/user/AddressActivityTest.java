/*
 * Tests the delivery address list reached from settings against the server's "addresses" records.
 * Rows are read from the SwipeRecyclerView's original adapter, and the server side is checked
 * through a filter by user id. The first test fills and validates the add form, walks the
 * three-level area list and then edits the saved row. The second seeds two records straight into
 * the server list and deletes the second row through its swipe menu and a confirm dialog.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.entry.AddressResp;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.setting.SettingBookActivity;
import com.bravavan.lwmorelink.module.ui.adapter.AddOrModifyAddressActivity;
import com.bravavan.lwmorelink.module.ui.adapter.AddressAdapter;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/** O4: delivery addresses from the settings: add one with the area picker, edit it, delete a swiped row. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /** The server's addresses of that user. */
    private static List<Map<String, Object>> addresses(Object userId) {
        // Ids are compared as strings, so a userId stored as a different boxed number type than
        // the registered id still matches.
        return TestAppApplication.server().records("addresses").stream()
                .filter(a -> String.valueOf(a.get("userId")).equals(String.valueOf(userId))).collect(Collectors.toList());
    }

    private static AddressAdapter adapter(AddressActivity list) {
        // getOriginAdapter unwraps the AddressAdapter from the swipe list's wrapping adapter.
        return (AddressAdapter) ((SwipeRecyclerView) list.findViewById(R.id.recycler_view)).getOriginAdapter();
    }

    @Test
    public void addWithTheAreaPickerThenEdit() {
        // A freshly registered user, so the list starts empty.
        Object me = TestAppApplication.register("13912000041").getId();
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_setting).performClick();
        SettingBookActivity settings = TestAppApplication.next(home, SettingBookActivity.class);
        settings.findViewById(R.id.myAddress).performClick();
        AddressActivity list = TestAppApplication.next(settings, AddressActivity.class);
        assertEquals(0, adapter(list).getCount());

        list.findViewById(R.id.btn_address).performClick();
        AddOrModifyAddressActivity add = TestAppApplication.next(list, AddOrModifyAddressActivity.class);
        add.findViewById(R.id.btn_register_commit).performClick();
        // An empty form is refused with a prompt for the recipient.
        assertEquals("请输入收件人", ShadowToast.getTextOfLatestToast());
        TestAppApplication.settle(50); // ButterKnife takes one click per turn of the main loop
        ((TextView) add.findViewById(R.id.ed_user)).setText("王小明");
        ((TextView) add.findViewById(R.id.ed_phone)).setText("13912000041");
        ((TextView) add.findViewById(R.id.ed_address)).setText("科技园1号");
        add.findViewById(R.id.tv_area).performClick();
        // Each pick reloads this one list with the next level, which is why the loop reads
        // getCount again for each name; if a name is missing, nothing is clicked and the area
        // assertion fails.
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_address_list);
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            for (int i = 0; i < areas.getCount(); i++) {
                if (name.equals(areas.getItemAtPosition(i))) {
                    areas.performItemClick(null, i, i);
                    break;
                }
            }
        }
        // The area line joins the three picked names: province, city and district.
        assertEquals("广东省深圳市南山区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        TestAppApplication.settle(50);
        add.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.await(() -> adapter(list).getCount() == 1);
        // The stored record carries the picked district's id as a Long.
        assertEquals(440305L, addresses(me).get(0).get("areaId"));

        // a tap on the row opens it for editing, filled in from the server
        ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The edit form opens filled in, with the recipient from the saved record.
        AddOrModifyAddressActivity edit = TestAppApplication.next(list, AddOrModifyAddressActivity.class);
        assertEquals("王小明", ((TextView) edit.findViewById(R.id.ed_user)).getText().toString());
        ((TextView) edit.findViewById(R.id.ed_address)).setText("科技园2号");
        edit.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.await(() -> "科技园2号".equals(adapter(list).getItem(0).getAddress()));
        // Still one record, so saving the edit updated the address instead of adding one.
        assertEquals(1, addresses(me).size());
    }

    @Test
    public void deletingASwipedRowDeletesThatRow() {
        Object me = TestAppApplication.register("13912000042").getId();
        // The two records are wrapped in HashMaps because Map.of is immutable and the server may
        // change or remove them.
        for (long id : new long[]{990421, 990422}) {
            TestAppApplication.server().records("addresses").add(new HashMap<>(Map.of("id", id, "userId", me,
                    "consignee", "收件人" + id, "mobile", "13912000042", "areaId", 110105, "areaName", "北京市北京市朝阳区",
                    "address", "建国路" + id, "isDefault", 0, "createTime", "2024-01-01 10:00:00")));
        }
        // Opened directly, after the seeding, so its first load sees both addresses.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        TestAppApplication.await(() -> adapter(list).getCount() == 2);
        // Remembers the first row so the test can check it outlives deleting the second.
        AddressResp first = adapter(list).getItem(0);

        SwipeMenuLayout second = (SwipeMenuLayout) ((RecyclerView) list.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(1).itemView;
        // Opens the right-hand menu of the second row; its first child is the button clicked next,
        // followed by the confirm dialog's button.
        second.smoothOpenRightMenu();
        ((ViewGroup) second.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestAppApplication.await(() -> adapter(list).getCount() == 1);
        // The remaining row and server record are the first one, so the delete hit the swiped row;
        // the server id is a Long, hence intValue.
        assertEquals(first.getId(), adapter(list).getItem(0).getId());
        assertEquals(1, addresses(me).size());
        assertEquals(first.getId(), ((Number) addresses(me).get(0).get("id")).intValue());
    }
}

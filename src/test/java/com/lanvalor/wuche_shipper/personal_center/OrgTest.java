/*
 * Exercises the carrier-group, company-member and general-information screens from the shipper
 * side. Each test checks both what the screens show and what ends up in the server's data lists.
 * Screens are opened through base-class helpers and driven by clicks and typing. Because requests
 * finish asynchronously, the tests wait on toasts, adapter counts or finishing activities. After a
 * child screen saves and finishes, reload returns to the list screen, which refetches, and waits
 * for its loading dialog to close before rows are read. Picks in list dialogs go through choose
 * and choosePosition, which locate the ListView inside the latest dialog.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.CarrierGroupFragment;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddDriverActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddGroupActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.CarrierGroupActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.ModifyGroupActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.GeneralInformationActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.delivery_address.DeliveryAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address.CommonAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.workes.AddWorkersActivity;
import com.lanvalor.wuche_shipper.personal_center.workes.WorkersActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 承运分组、公司成员、常用信息（登录后从各页面自己的 intent 打开）
 */
public class OrgTest extends SendGoodsTestBase {

    /** 承运分组：新建分组选两个司机，在分组信息里删一个、改名、再加一个；发布货源时可以指定这个分组 */
    @Test
    public void groupMadeHereIsOfferedWhenPublishing() throws Exception {
        // The group screen is reached from a release screen, so the group made here can later be
        // looked for on that release's designated-driver page.
        ReleaseSourceActivity release = openRelease();
        CarrierGroupActivity groups = screen(release, CarrierGroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        // The existing group must be listed before a new one is added.
        row(list, "短驳车队");

        AddGroupActivity add = started(groups, R.id.btn_add, AddGroupActivity.class);
        // The toast is read without waiting, so the empty-name check happens on the click itself.
        click(add, R.id.btn_save);
        assertEquals("请填写分组名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_groupName, "夜班车队");
        AddDriverActivity pick = open(add, R.id.ll_addDriver, AddDriverActivity.class);
        RecyclerView drivers = pick.findViewById(R.id.recyclerView);
        click(row(drivers, "王建国").findViewById(R.id.iv_select));
        click(row(drivers, "李志强").findViewById(R.id.iv_select));
        // Three drivers are offered, and two of them are picked.
        assertEquals(3, drivers.getAdapter().getItemCount());
        click(pick, R.id.btn_determine);
        back(pick);
        // After confirming, the picked names come back to the add screen comma-joined, in the
        // order they were picked.
        assertEquals("王建国,李志强", shown(add, R.id.tv_groupMember));
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());

        reload(groups);
        click(row(list, "夜班车队").findViewById(R.id.tv_modify));
        ModifyGroupActivity modify = started(groups, ModifyGroupActivity.class);
        RecyclerView members = modify.findViewById(R.id.recyclerView);
        // A member row shows these six texts in this order.
        assertEquals(Arrays.asList("王建国", "4.8", "晋A12345", "车型：半挂", "空车", "34000kg"), texts(row(members, "王建国")));
        click(row(members, "王建国").findViewById(R.id.iv_delete));
        // Deleting needs the popup's confirm button. The wait covers both the toast and the list
        // shrinking from two members to one.
        latestPopup().getContentView().findViewById(R.id.btn_determine).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && members.getAdapter().getItemCount() == 1);
        // 删除后重取的成员回来，改名时才不带回删掉的司机
        settle();

        // Tapping the name area opens an edit popup. The new name appears on the screen only after
        // the server confirms the change.
        click(modify, R.id.rl_layout);
        View edit = latestPopup().getContentView();
        ((EditText) edit.findViewById(R.id.et_content)).setText("夜班长途车队");
        edit.findViewById(R.id.btn_determine).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("夜班长途车队", shown(modify, R.id.tv_teamName));

        AddDriverActivity more = open(modify, R.id.btn_addDriver, AddDriverActivity.class);
        RecyclerView all = more.findViewById(R.id.recyclerView);
        click(row(all, "赵永军").findViewById(R.id.iv_select));
        click(more, R.id.btn_determine);
        back(more);
        // The added driver must be listed on return, bringing the member count back to two.
        row(members, "赵永军");
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        // The stored group holds the new name and the codes of the kept and added drivers,
        // comma-joined.
        Map<String, Object> group = server.carrierGroups.get(0);
        assertEquals(Arrays.asList("夜班长途车队", "D2002,D2003"), Arrays.asList(group.get("name"), group.get("driverCodes")));

        // The renamed group is offered on the designated-driver page, and picking it writes its
        // name into the release screen.
        DesignatedDriverActivity designated = open(release, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        click(row(groupList(designated), "夜班长途车队"));
        back(designated);
        assertEquals("夜班长途车队", shown(release, R.id.tv_designatedDriver));
    }

    /** 承运分组：同名的分组不能再建；删掉的分组发布货源时不再出现 */
    @Test
    public void groupNamesAreUniqueAndDeletedGroupsAreGone() throws Exception {
        ReleaseSourceActivity release = openRelease();
        CarrierGroupActivity groups = screen(release, CarrierGroupActivity.class);
        AddGroupActivity add = started(groups, R.id.btn_add, AddGroupActivity.class);
        type(add, R.id.et_groupName, "短驳车队");
        AddDriverActivity pick = open(add, R.id.ll_addDriver, AddDriverActivity.class);
        RecyclerView drivers = pick.findViewById(R.id.recyclerView);
        waitFor(() -> drivers.getAdapter() != null);
        // Searching for 晋K narrows the driver list to one row, which is then picked.
        type(pick, R.id.et_searchContent, "晋K");
        click(pick, R.id.iv_search);
        waitFor(() -> drivers.getAdapter() != null && drivers.getAdapter().getItemCount() == 1);
        click(row(drivers, "赵永军").findViewById(R.id.iv_select));
        click(pick, R.id.btn_determine);
        back(pick);
        // The server refuses a name that an existing group already uses, so the add screen stays
        // open.
        click(add, R.id.btn_save);
        waitFor(() -> "分组名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        RecyclerView list = groups.findViewById(R.id.recyclerView);
        // Deleting one of the two groups leaves one, and only that one is offered when publishing.
        click(row(list, "太原长途车队").findViewById(R.id.tv_delete));
        latestPopup().getContentView().findViewById(R.id.btn_determine).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        DesignatedDriverActivity designated = open(release, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        RecyclerView offered = groupList(designated);
        row(offered, "短驳车队");
        assertEquals(1, offered.getAdapter().getItemCount());
    }

    /** 公司成员：角色是标签，按角色列出成员；新增、修改、删除成员 */
    @Test
    public void membersAreListedByRoleAddedEditedAndDeleted() throws Exception {
        logInAsShipper();
        WorkersActivity workers = screen(WorkersActivity.class);
        RecyclerView list = workers.findViewById(R.id.recyclerView);
        row(list, "王磊");
        // The tabs are the role names, in this order.
        assertEquals(Arrays.asList("调度员", "财务", "票据专员"), texts(workers.findViewById(R.id.tab_layout)));
        click(row(list, "张明").findViewById(R.id.iv_phone));
        // The phone icon starts an activity whose data is a tel: URI with the member's number.
        assertEquals("tel:13700000101", shadowOf(workers).getNextStartedActivity().getDataString());
        // Selecting the second tab filters the list to that role, which leaves one member.
        click(((ViewGroup) workers.findViewById(R.id.tab_layout)).getChildAt(1));
        row(list, "刘芳");
        assertEquals(1, list.getAdapter().getItemCount());

        AddWorkersActivity add = started(workers, R.id.tv_right_text, AddWorkersActivity.class);
        // A new member defaults to the first role until another is chosen.
        assertEquals("调度员", shown(add, R.id.tv_workerRoles));
        click(add, R.id.tv_workerRoles);
        choose("财务");
        type(add, R.id.et_workerName, "赵丽");
        // The nine-digit number is refused at once with a toast. The eleven-digit number already
        // used by a member is refused only after the request, hence the wait.
        type(add, R.id.et_workerPhone, "137000001");
        click(add, R.id.btn_save);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_workerPhone, "13700000102");
        click(add, R.id.btn_save);
        waitFor(() -> "该手机号已是公司成员".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.et_workerPhone, "13700000105");
        type(add, R.id.et_workerPassword, "654321");
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        reload(workers);
        click(row(list, "赵丽").findViewById(R.id.tv_modify));
        AddWorkersActivity change = started(workers, AddWorkersActivity.class);
        // 修改时带去的人员类型与新增时一样是角色的 role（财务为 4），不是角色编码
        assertEquals("4", change.getIntent().getStringExtra("shipmentRoleType"));
        assertEquals(Arrays.asList("修改公司成员", "财务", "13700000105"), Arrays.asList(shown(change, R.id.tv_title),
                shown(change, R.id.tv_workerRoles), shown(change, R.id.et_workerPhone)));
        type(change, R.id.et_workerName, "赵丽华");
        click(change, R.id.btn_save);
        waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new member was appended as the fifth entry. The edit kept the role code, the role
        // type and the password set when adding, although the password was not typed again.
        Map<String, Object> member = server.employees.get(4);
        assertEquals(Arrays.asList("赵丽华", "SR02", "4", "654321"), Arrays.asList(member.get("userName"),
                member.get("roleCode"), member.get("shipmentRoleType"), member.get("password")));

        reload(workers);
        click(row(list, "赵丽华").findViewById(R.id.tv_delete));
        latestPopup().getContentView().findViewById(R.id.btn_determine).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 1);
        // Deleting the member brings the server list back to four entries.
        assertEquals(4, server.employees.size());
    }

    /** 常用信息：常用地址和常用路线；开票信息的新增（收票人是公司成员）、修改、删除 */
    @Test
    public void generalInformationKeepsInvoiceInformation() throws Exception {
        logInAsShipper();
        GeneralInformationActivity general = screen(GeneralInformationActivity.class);
        // Each row of the general-information screen opens its own screen. These steps only check
        // that each opens and shows the expected title or first row.
        DeliveryAddressActivity delivery = started(general, R.id.rl_layout1, DeliveryAddressActivity.class);
        assertEquals("常用发货地址", shown(delivery, R.id.tv_title));
        started(delivery, R.id.btn_addAddress, CommonAddressActivity.class);
        CommonSitActivity routes = started(general, R.id.rl_layout2, CommonSitActivity.class);
        assertEquals("常用路线", shown(routes, R.id.tv_title));
        row(routes.findViewById(R.id.recyclerView), 0);

        InvoiceInformationActivity invoices = started(general, R.id.rl_layout3, InvoiceInformationActivity.class);
        RecyclerView list = invoices.findViewById(R.id.recyclerView);
        // The existing invoice entry shows its bank, invoice type and default flag among its
        // texts.
        assertTrue(texts(row(list, "山西晋运煤业有限公司")).containsAll(Arrays.asList("中国工商银行", "增值税纸质普通发票", "是")));

        AddInvoiceActivity add = started(invoices, R.id.btn_addInvoice, AddInvoiceActivity.class);
        // The add screen loads behind a dialog, so typing starts only once that dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(add, R.id.et_invoiceTitle, "山西晋运煤业有限公司榆次分公司");
        // This seven-character tax number fails the length rule at the first save below.
        type(add, R.id.et_taxRegistrationNumber, "9114070");
        type(add, R.id.et_accountNumber, "6217000010002000300");
        type(add, R.id.et_registeredAddress, "山西省晋中市榆次区迎宾街8号");
        type(add, R.id.et_registeredFixedPhone, "0354-3000002");
        click(add, R.id.tv_bankName);
        choose("中国建设银行");
        click(add, R.id.tv_typeName);
        // Picking the second invoice type reveals the ll_layout section, as asserted next.
        choosePosition(1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_layout).getVisibility());
        // 收票人（财务）取到之前点开只有提示
        waitFor(() -> {
            // Until the receivers are fetched a click only shows a hint, so the click repeats
            // until a dialog is showing.
            click(add, R.id.tv_receiverUserName);
            return ShadowDialog.getLatestDialog().isShowing();
        });
        choose("刘芳");
        // Ticking the checkbox makes this entry the default.
        click(add, R.id.checkbox);
        click(add, R.id.btn_save);
        waitFor(() -> "税务登记证号应为 15、18 或 20 位数字或字母".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.et_taxRegistrationNumber, "91140702MA0L5D7E8F");
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        reload(invoices);
        View added = row(list, "山西晋运煤业有限公司榆次分公司");
        assertTrue(texts(added).containsAll(Arrays.asList("中国建设银行", "刘芳", "是")));
        // Only one entry stays default: saving the new default turns the old entry to 否.
        assertTrue(texts(row(list, "山西晋运煤业有限公司")).contains("否"));

        click(added.findViewById(R.id.tv_modify));
        AddInvoiceActivity change = started(invoices, AddInvoiceActivity.class);
        assertEquals(Arrays.asList("修改开票信息", "中国建设银行", "刘芳"), Arrays.asList(shown(change, R.id.tv_title),
                shown(change, R.id.tv_bankName), shown(change, R.id.tv_receiverUserName)));
        type(change, R.id.et_registeredFixedPhone, "0354-3000003");
        click(change, R.id.btn_save);
        waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        reload(invoices);
        click(row(list, "山西晋运煤业有限公司").findViewById(R.id.tv_delete));
        latestPopup().getContentView().findViewById(R.id.btn_determine).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 1);
        // After the original entry is deleted, the one left is the new entry. It holds the edited
        // phone, CCB for the chosen bank, type "1" from list position 1, the chosen receiver's
        // code and a default flag of 1.
        Map<String, Object> kept = server.invoiceInformation.get(0);
        // 开票类型是选中的第 2 项（纸质普通发票），修改后也还是它
        assertEquals(Arrays.asList("0354-3000003", "CCB", "1", "E0003", 1), Arrays.asList(kept.get("registeredFixedPhone"),
                kept.get("bank"), kept.get("type"), kept.get("receiverUserCode"), kept.get("isInvoiceDefault")));
    }

    /** 回到列表页：它在 onResume 里重新取列表，等加载框关掉 */
    private void reload(Activity activity) throws Exception {
        returnTo(activity);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** 在弹出的选择器里点文字为 text 的一项 */
    private static void choose(String text) {
        ListView options = options();
        // Items are compared to text with equals, so the adapter must hold the option strings
        // themselves. The first match is clicked, and no match fails the test with an
        // AssertionError.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (text.equals(options.getAdapter().getItem(i))) {
                choosePosition(i);
                return;
            }
        }
        throw new AssertionError("选择器里没有 " + text);
    }

    private static void choosePosition(int position) {
        ListView options = options();
        // Builds the row view for this position and passes the position as both position and id,
        // which is what an item-click listener receives.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
    }

    private static ListView options() {
        View root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Relies on the dialog layout: the ListView is the second child of the content view's
        // first child, and a different layout breaks this cast.
        return (ListView) ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(1);
    }

    /** 指定司机页的承运分组列表 */
    private static RecyclerView groupList(DesignatedDriverActivity activity) throws Exception {
        // The groups list sits inside a CarrierGroupFragment, so the fragment's view is found
        // first.
        return fragmentView(activity, CarrierGroupFragment.class).findViewById(R.id.recyclerView);
    }
}
